/*
 * Static settings shared across the framework: the server host, and whether a purchase is running.
 */
package com.lt.framework;

public class LTGlobal {
    public static String ServerHost = "";
    public static boolean isPurchasing = false;
}
