// Stand-in for Xiaomi's game-service SDK.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void onMiSplashEnd();
    void finishInitProcess(List<String> loginMethods, int code);
}
