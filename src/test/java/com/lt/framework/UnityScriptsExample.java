/*
 * Walks one session in script form: start the activity, agree to privacy, log in, buy, watch an ad
 * if one is ready, open the quit dialog, then print whether the activity is finishing. It asserts
 * nothing.
 */
package com.lt.framework;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityScriptsExample {
    @Test
    public void play() {
        LTXiaoMiUnityPlayerActivity activity = Robolectric.buildActivity(LTXiaoMiUnityPlayerActivity.class).setup().get();
        // Host and account are set before login, so the login can report success; the exit choice
        // is left at the stub's default.
        LTGlobal.ServerHost = "http://localhost";
        MiCommplatform.signedInAccount = new MiAccountInfo(1001, "Player");

        LTThirdpartyService service = LTUnityCallNative.getThirdpartyService();
        service.userAgreedPrivacyAgreement();
        service.login("", "");
        service.purchase("order-1", "gem_pack", "60 gems");
        if (service.isAdReady()) {
            service.showAd();
        }
        service.showNativeQuitDialog();
        System.out.println("quit dialog answered; the app quits: " + activity.isFinishing());
    }
}
