// Stand-in for Xiaomi's game-service SDK.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;

public class MiCommplatform {
    public static MiAccountInfo signedInAccount;
    public static boolean paid;
    /**
     * Test switches for the login account, payment result and exit-dialog code. The real platform
     * gets these from the user's actions instead.
     */
    public static int exitDialogChoice = 10001;

    private static final MiCommplatform instance = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return instance;
    }

    public static void Init(Context context, MiAppInfo appInfo, final OnInitProcessListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onMiSplashEnd();
                listener.finishInitProcess(new ArrayList<String>(), 0);
            }
        });
    }

    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(signedInAccount != null ? 0 : -1, signedInAccount);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        listener.finishPayProcess(paid ? 0 : -1);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitDialogChoice);
    }
}
