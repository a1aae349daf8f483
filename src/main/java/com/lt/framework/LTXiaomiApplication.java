/*
 * Starts the Xiaomi game center SDK when the application process is created, so it is ready before
 * any activity uses MiCommplatform. The AppId declared here is also passed to the ad SDK init in
 * LTXiaoMiUnityPlayerActivity.
 */
package com.lt.framework;

import android.annotation.SuppressLint;
import android.app.Application;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

@SuppressLint("Registered")
public class LTXiaomiApplication extends Application
{
    public static final String AppId = "YOUR_XIAOMI_APP_ID";
    public static final String AppKey = "YOUR_XIAOMI_APP_KEY";

    @Override
    public void onCreate() {
        super.onCreate();

        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(AppId);
        appInfo.setAppKey(AppKey);
        // The init listener ignores the splash-end callback and shows a toast from
        // finishInitProcess without checking the returned code.
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener()
        {

            @Override
            public void onMiSplashEnd()
            {

            }

            @Override
            public void finishInitProcess(List<String> arg0, int code)
            {
                LTTool.showToastTips("小米SDK 初始化成功");
            }
        });
    }
}
