/*
 * Holds the single registered channel service in a static field; the getter returns null until
 * setThirdpartyService runs.
 */
package com.lt.framework;

public class LTUnityCallNative {
    private static LTThirdpartyService thirdpartyService;

    public static void setThirdpartyService(LTThirdpartyService service) {
        thirdpartyService = service;
    }

    public static LTThirdpartyService getThirdpartyService() {
        return thirdpartyService;
    }
}
