/*
 * Robolectric tests of the Xiaomi channel service. Each test starts a fresh activity, takes the
 * service it registered, steers it through the stubs' static switches and checks what reaches the
 * game. Messages to the game are read back from the log that the stubbed UnityPlayer writes.
 */
package com.lt.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XiaoMiServiceTest {
    private LTXiaoMiUnityPlayerActivity activity;
    private LTThirdpartyService service;

    /**
     * Static switches keep their values across tests, so they are reset before the activity is
     * built and before setup can read them.
     */
    @Before
    public void start() {
        LTGlobal.ServerHost = "http://localhost";
        LTGlobal.isPurchasing = false;
        MiCommplatform.signedInAccount = new MiAccountInfo(7, "Ann");
        MiCommplatform.paid = false;
        activity = Robolectric.buildActivity(LTXiaoMiUnityPlayerActivity.class).setup().get();
        service = LTUnityCallNative.getThirdpartyService();
    }

    /**
     * Joins each message logged under the Unity tag, one per line, as LTFramework.method(message),
     * then clears the log so the next call sees only newer messages. An empty result means nothing
     * was sent.
     */
    private static String sent() {
        StringBuilder messages = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.append(item.msg).append('\n');
        }
        ShadowLog.clear();
        return messages.toString();
    }

    @Test
    public void appStartInitsXiaomiService() {
        assertEquals("小米SDK 初始化成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activityStartRegistersServiceAndLoadsAd() {
        assertTrue(service instanceof LTXiaoMiUnityPlayerActivity.XiaoMiService);
        // The stub's load reports onAdLoaded(1), so the first entry under this tag must carry that
        // 1.
        assertEquals("onAdLoaded : 1", ShadowLog.getLogsForTag("miAdmobload").get(0).msg);
    }

    @Test
    public void channelFacts() {
        assertEquals(26, service.getChannelID());
        assertEquals("xiaomi", service.getChannelName());
        assertTrue(service.useChannelAntiAddictionAndRealName());
        assertTrue(service.isRateEnabled());
        assertTrue(service.canAutoLogin("token"));
        assertFalse(service.share("", "", ""));
    }

    @Test
    public void privacyAgreedLogsInSilentlyAndReportsOnlyFailure() {
        // With an account, the login succeeds silently and nothing is sent. With none, the stub's
        // miLogin gives -1, which ends the failure message.
        service.userAgreedPrivacyAgreement();
        assertEquals("", sent());
        MiCommplatform.signedInAccount = null;
        service.userAgreedPrivacyAgreement();
        assertEquals("LTFramework.thirdpartyAuthorizeFailed(小米SDK登录失败:-1)\n", sent());
    }

    @Test
    public void loginSendsAccountOnlyWithServerHostAndFailsWithoutAccount() {
        service.login("", "");
        assertEquals("LTFramework.thirdpartyAuthorizeSucceed({\"id\":7,\"name\":\"Ann\"})\n", sent());
        LTGlobal.ServerHost = "";
        service.login("", "");
        assertEquals("", sent());
        // ServerHost is still empty here, so the failure message does not depend on the host.
        MiCommplatform.signedInAccount = null;
        service.login("", "");
        assertEquals("LTFramework.thirdpartyAuthorizeFailed(小米SDK登录失败:-1)\n", sent());
    }

    @Test
    public void purchaseUnpaidFailsPaidIsVerified() {
        // paid is false from start(), so the stub's pay gives -1, which the failure message
        // carries.
        service.purchase("ticket1", "product1", "detail");
        assertEquals("LTFramework.purchaseFailed(小米支付失败:-1)\n", sent());
        MiCommplatform.paid = true;
        service.purchase("ticket2", "product1", "detail");
        assertEquals("LTFramework.sendVerifyDataToServerSucceed(3)\n", sent());
    }

    @Test
    public void enterGameAndRestorePurchaseReportNoUnfinishedPurchase() {
        // Each call must send the same empty-argument message, hence two identical lines.
        service.enterGame(1, 2, "", "", "", false);
        service.restorePurchase();
        assertEquals("LTFramework.hasZeroUnFinishedPurchase()\n".repeat(2), sent());
    }

    @Test
    public void quitDialogQuitsOnlyOnExit() {
        // The stub hands exitDialogChoice straight to onExit: 10002 must keep the activity, and
        // 10001 must finish it. The call returns true either way.
        MiCommplatform.exitDialogChoice = 10002;
        assertTrue(service.showNativeQuitDialog());
        assertFalse(activity.isFinishing());
        MiCommplatform.exitDialogChoice = 10001;
        assertTrue(service.showNativeQuitDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardVideoLoadsPlaysAndLoadsNext() {
        // The stub's show clears ready, so being ready after the video means a new load followed
        // it.
        assertTrue(service.isAdReady());
        service.showAd();
        assertEquals("LTFramework.finishViewAdVideo(succeed)\n", sent());
        assertTrue(service.isAdReady());
        assertTrue(service.canUnityBePause());
    }

    @Test
    public void rewardVideoClosedEarlyOrNotLoadedTellsGameAndLoadsAgain() {
        // With an early close, the stub dismisses without onVideoComplete or onStimulateSuccess.
        // The switch is reset at once so that the following load fills.
        AdWorkerFactory.userClosesEarly = true;
        service.showAd();
        AdWorkerFactory.userClosesEarly = false;
        assertTrue(service.canUnityBePause());
        assertTrue(service.isAdReady());
        // noFill makes the stub's load clear ready and call onAdFailed. It is reset right away, so
        // only this load fails.
        AdWorkerFactory.noFill = true;
        LTXiaoMiUnityPlayerActivity.XiaoMiService.loadAD();
        AdWorkerFactory.noFill = false;
        service.showAd();
        assertEquals("LTFramework.finishViewAdVideo(failed)\n".repeat(2), sent());
        assertTrue(service.canUnityBePause());
        // The first query finds no ad, yet the second, with nothing run in between, is expected to
        // find one.
        assertFalse(service.isAdReady());
        assertTrue(service.isAdReady());
    }

    @Test
    public void unityMayNotPauseWhilePurchasing() {
        assertTrue(service.canUnityBePause());
        // While a purchase is running, the game must not be allowed to pause.
        LTGlobal.isPurchasing = true;
        assertFalse(service.canUnityBePause());
    }
}
