// Stand-in for Xiaomi's ad SDK.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;

import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {
    /**
     * Test switches for a failed load or an early close. The real factory has no such fields.
     */
    public static boolean noFill;
    public static boolean userClosesEarly;

    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String posId, AdType adType) {
        return new IRewardVideoAdWorker() {
            private MimoRewardVideoListener listener;
            private boolean ready = false;

            @Override
            public void setListener(MimoRewardVideoListener listener) {
                this.listener = listener;
            }

            @Override
            public void load() {
                ready = !noFill;
                if (noFill) {
                    listener.onAdFailed("no fill");
                    return;
                }
                listener.onAdLoaded(1);
            }

            @Override
            public boolean isReady() {
                return ready;
            }

            @Override
            public void show() {
                if (!ready) {
                    listener.onAdFailed("no ad loaded");
                    return;
                }
                ready = false;
                listener.onAdPresent();
                listener.onVideoStart();
                if (userClosesEarly) {
                    listener.onAdDismissed();
                    return;
                }
                listener.onVideoComplete();
                listener.onStimulateSuccess();
                listener.onAdDismissed();
            }
        };
    }
}
