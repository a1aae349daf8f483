/*
 * Connects a Unity player activity to the Xiaomi game center and ad SDKs. On creation, the
 * activity registers a XiaoMiService with LTUnityCallNative, and the framework then calls its
 * methods for login, payment, exit and rewarded video. SDK results come back through listener
 * callbacks, which report them through LTTool. Static fields hold the activity, the current reward
 * video worker and the playing flag, and these are shared by the service, its ad listener and
 * canUnityBePause.
 */
package com.lt.framework;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.json.JSONObject;

@SuppressLint("Registered")
public class LTXiaoMiUnityPlayerActivity extends LTUnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The service is registered only after super.onCreate, so the base activity is fully set
        // up before the service is built and passes this activity to the SDKs.
        super.onCreate(savedInstanceState);

        LTUnityCallNative.setThirdpartyService(new XiaoMiService(this));
    }

    public static class XiaoMiService implements LTThirdpartyService {

        private static final String AD_APP_KEY = "fake_app_key";
        private static final String AD_APP_TOKEN = "fake_app_token";
        private static final String LANDSCAPE_POS_ID = "YOUR_REWARD_VIDEO_POS_ID";    // 激励视频广告id
        /**
         * Static and overwritten by every new XiaoMiService, so all SDK calls use the most
         * recently created activity.
         */
        private static LTXiaoMiUnityPlayerActivity activity;
        private static IRewardVideoAdWorker mLandscapeVideoAdWorker;
        /**
         * True from the moment showAd is called until completion, dismissal or failure is
         * reported, so canUnityBePause refuses while an ad is on screen.
         */
        private static boolean isPlayVideo = false;

        XiaoMiService(LTXiaoMiUnityPlayerActivity a) {
            activity = a;

            // A video is loaded as soon as the ad SDK reports a successful init; if init fails,
            // nothing is loaded until isAdReady finds no worker and calls loadAD.
            MimoSdk.init(activity, LTXiaomiApplication.AppId, AD_APP_KEY, AD_APP_TOKEN, new IMimoSdkListener() {
                @Override
                public void onSdkInitSuccess() {
                    LTTool.log("小米广告初始化成功");
                    loadAD();
                }

                @Override
                public void onSdkInitFailed() {
                    LTTool.log("小米广告初始化失败");
                }
            });
        }

        @Override
        public int getChannelID() {
            return 26;
        }

        @Override
        public String getChannelName() {
            return "xiaomi";
        }

        @Override
        public boolean useChannelAntiAddictionAndRealName() {
            return true;
        }

        @Override
        public boolean isRateEnabled() {
            return true;
        }

        @Override
        public void userAgreedPrivacyAgreement() {
            // After consent is passed to the game center, login runs with enterGame false, so a
            // successful login is logged but not reported to Unity.
            MiCommplatform.getInstance().onUserAgreed(activity);
            doLogin(false);
        }

        @Override
        public void login(String username, String password) {
            doLogin(true);
        }

        @Override
        public boolean canAutoLogin(String token) {
            return true;
        }

        @Override
        public void logout() {

        }

        @Override
        public void antiAddictionQuery() {

        }

        @Override
        public boolean share(String message, String picPath, String url) {
            return false;
        }

        @Override
        public void setAdParamter(String name, String age) {

        }

        @Override
        public void createRole(String roleId, String roleName) {

        }

        @Override
        public void enterGame(int ticketId, int levelId, String name, String className, String code, boolean guest) {
            LTTool.hasZeroUnFinishedPurchase("");
        }

        @Override
        public void purchase(String cpTransId, String productCode, String productDetail) {
            Log.v("LTFramework","ticketId:" + cpTransId);
            Log.v("LTFramework","productId:" + productCode);
            Log.v("LTFramework","productDetail" + productDetail);

            MiBuyInfo miBuyInfo = new MiBuyInfo();
            miBuyInfo.setCpOrderId(cpTransId);
            miBuyInfo.setProductCode(productCode);
            // Each purchase buys exactly one unit of the given product code, with cpTransId as the
            // merchant order id.
            miBuyInfo.setCount(1);

            MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {
                @Override
                public void finishPayProcess(int code) {
                    // A result code of 0 counts as paid, and success is then reported through
                    // sendVerifyDataToServerSucceed; any other code is passed as text in the
                    // failure message.
                    if (code == 0) {
                        LTTool.sendVerifyDataToServerSucceed("3");
                    } else{
                        String error = "小米支付失败:" + code;
                        Log.v("LTFramework",error);
                        LTTool.purchaseFailed(error);
                    }
                }
            });
        }

        @Override
        public void restorePurchase() {
            LTTool.hasZeroUnFinishedPurchase("");
        }

        @Override
        public void deleteTicket(String transid) {

        }

        @Override
        public void clearTickets() {

        }

        @Override
        public boolean showNativeQuitDialog() {
            MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
                @Override
                public void onExit(int code) {
                    // The app quits only when the exit callback returns 10001; any other code
                    // leaves the app running. The method still returns true straight away because
                    // the SDK shows the dialog.
                    if (code == 10001) {
                        LTTool.quitApplication();
                    }
                }
            });
            return true;
        }

        public void doLogin(final boolean enterGame){
            MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
                public void finishLoginProcess(int code, MiAccountInfo account) {
                    if (code == 0) {
                        Log.v("LTFramework","小米SDK登录成功，uid:" + account.getUid());
                        // With an empty ServerHost the callback returns early, so no authorize
                        // success or failure reaches Unity even though the SDK login succeeded.
                        if(LTGlobal.ServerHost.equals(""))
                        {
                            return;
                        }
                        try {
                            if(enterGame){
                                // Builds a result such as {"id":"<uid>","name":"<nickname>"}. Any
                                // exception while building it is reported as a login failure.
                                JSONObject j = new JSONObject();
                                j.put("id",account.getUid());
                                j.put("name",account.getNikename());
                                LTTool.thirdpartyAuthorizeSucceed(j.toString());
                            }
                        }catch (Exception e) {
                            String error = "小米SDK登录失败:" + e.getLocalizedMessage();
                            Log.v("LTFramework",error);
                            LTTool.thirdpartyAuthorizeFailed(error);
                        }

                    } else {
                        String error = "小米SDK登录失败:" + code;
                        Log.v("LTFramework",error);
                        LTTool.thirdpartyAuthorizeFailed(error);
                    }
                }
            });
        }

        @Override
        public boolean isAdReady() {
            // A null worker means init has not finished yet or onAdFailed cleared it, so this
            // starts a new load and reports not ready for now.
            if (mLandscapeVideoAdWorker == null)
            {
                loadAD();
                return false;
            }

            return mLandscapeVideoAdWorker.isReady();
        }

        @Override
        public void showAd() {
            try {
                // The flag is set before show, so listener callbacks that fire during show already
                // see a video in progress. If the worker is null, show throws a
                // NullPointerException, which is caught here and reported as a failed video.
                isPlayVideo = true;
                mLandscapeVideoAdWorker.show();
            }catch (Exception ex) {
                videoFailed();
                LTTool.log("小米广告播放异常: " + ex.getLocalizedMessage());
            }
        }
        /**
         * Clears the playing flag and tells Unity the video failed. It is used by showAd and by
         * the listener's dismiss and fail callbacks.
         */
        private static void videoFailed() {
            isPlayVideo = false;
            LTTool.finishViewAdVideo("failed");
        }

        /**
         * Replaces the shared worker with a new one and starts loading. If the factory throws, the
         * previous worker stays in place and the error is only logged.
         */
        public static void loadAD(){
            try {
                // 实例化激励视频WorkerFactory
                mLandscapeVideoAdWorker = AdWorkerFactory.getRewardVideoAdWorker(activity,
                        LANDSCAPE_POS_ID, AdType.AD_REWARDED_VIDEO);
                // 激励视频监听
                mLandscapeVideoAdWorker.setListener(new RewardVideoListener(mLandscapeVideoAdWorker));
                // 广告加载
                mLandscapeVideoAdWorker.load();
            }catch (Exception ex)
            {
                LTTool.log("小米广告加载异常：" + ex.getLocalizedMessage());
            }
        }

        @Override
        public boolean canUnityBePause() {
            return !LTGlobal.isPurchasing && !isPlayVideo;
        }

        private static class RewardVideoListener implements MimoRewardVideoListener {
            private IRewardVideoAdWorker mAdWorker;
            public RewardVideoListener(IRewardVideoAdWorker adWorker) {
                mAdWorker = adWorker;
            }

            @Override
            public void onVideoStart() {
                Log.i("miAdmobload", "onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.i("miAdmobload", "onVideoPause");
            }

            @Override
            public void onVideoComplete() {
                Log.i("miAdmobload", "onVideoComplete");
                isPlayVideo = false;
                LTTool.finishViewAdVideo("succeed");
                // Success is reported first, then the next video is loaded at once so a later
                // isAdReady can return true.
                loadAD();
            }

            @Override
            public void onAdPresent() {
                Log.i("miAdmobload", "onAdPresent");
            }

            @Override
            public void onAdClick() {
                Log.i("miAdmobload", "onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Log.i("miAdmobload", "onAdDismissed");
                // onVideoComplete clears the flag, so a dismissal after a finished video reports
                // nothing. A dismissal before the end counts as a failure and triggers a reload.
                if (isPlayVideo) {
                    videoFailed();
                    loadAD();
                }
            }

            @Override
            public void onAdFailed(String error) {
                Log.e("miAdmobload", "onAdFailed : " + error);
                // Clearing the worker makes the next isAdReady call start a new load. Failure is
                // reported to Unity only if a show was in progress.
                mLandscapeVideoAdWorker = null;
                if (isPlayVideo) {
                    videoFailed();
                }
            }

            @Override
            public void onAdLoaded(int i) {
                Log.i("miAdmobload", "onAdLoaded : " + i);
            }

            @Override
            public void onStimulateSuccess() {
                Log.i("miAdmobload", "onStimulateSuccess");
            }
        }
    }
}
