/*
 * Android-side helpers for the Unity game. They log under one tag, show a toast on the current
 * Unity activity, finish that activity, and forward channel-SDK outcomes to the game. Each outcome
 * goes as a Unity message whose method name is fixed here and whose single string argument carries
 * the result or error.
 */
package com.lt.framework;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

public class LTTool {
    public static void log(String message) {
        Log.v("LTFramework", message);
    }

    /**
     * Posts to the UI thread because Android toasts must be created on a looper thread.
     * UnityPlayer.currentActivity must already be set, or this throws a NullPointerException.
     */
    public static void showToastTips(final String tips) {
        final Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, tips, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only finishes the current activity; nothing else is torn down here.
     */
    public static void quitApplication() {
        UnityPlayer.currentActivity.finish();
    }

    public static void thirdpartyAuthorizeSucceed(String result) {
        sendToUnity("thirdpartyAuthorizeSucceed", result);
    }

    public static void thirdpartyAuthorizeFailed(String error) {
        sendToUnity("thirdpartyAuthorizeFailed", error);
    }

    public static void hasZeroUnFinishedPurchase(String result) {
        sendToUnity("hasZeroUnFinishedPurchase", result);
    }

    public static void sendVerifyDataToServerSucceed(String result) {
        sendToUnity("sendVerifyDataToServerSucceed", result);
    }

    public static void purchaseFailed(String error) {
        sendToUnity("purchaseFailed", error);
    }

    public static void finishViewAdVideo(String result) {
        sendToUnity("finishViewAdVideo", result);
    }

    /**
     * Every callback above targets the game object named LTFramework. The method string must match
     * a script method on that object, or Unity won't deliver it.
     */
    private static void sendToUnity(String method, String message) {
        UnityPlayer.UnitySendMessage("LTFramework", method, message);
    }
}
