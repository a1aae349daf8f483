// Stand-in for Xiaomi's ad SDK.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoRewardVideoListener {
    void onVideoStart();
    void onVideoPause();
    void onVideoComplete();
    void onAdPresent();
    void onAdClick();
    void onAdDismissed();
    void onAdFailed(String message);
    void onAdLoaded(int size);
    void onStimulateSuccess();
}
