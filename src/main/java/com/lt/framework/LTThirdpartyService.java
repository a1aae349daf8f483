/*
 * Defines what a distribution-channel backend provides to the game: its channel identity, privacy
 * consent, login and auto-login, anti-addiction checks, sharing, role and game entry, purchases
 * with their tickets, a native quit dialog and rewarded ads. Most calls return void, so their
 * results must reach the game some other way. The boolean methods answer directly.
 */
package com.lt.framework;

public interface LTThirdpartyService {
    int getChannelID();
    String getChannelName();
    boolean useChannelAntiAddictionAndRealName();
    boolean isRateEnabled();
    void userAgreedPrivacyAgreement();
    void login(String username, String password);
    boolean canAutoLogin(String token);
    void logout();
    void antiAddictionQuery();
    boolean share(String message, String picPath, String url);
    void setAdParamter(String name, String age);
    void createRole(String roleId, String roleName);
    void enterGame(int ticketId, int levelId, String name, String className, String code, boolean guest);
    void purchase(String cpTransId, String productCode, String productDetail);
    void restorePurchase();
    void deleteTicket(String transid);
    void clearTickets();
    boolean showNativeQuitDialog();
    boolean isAdReady();
    void showAd();
    boolean canUnityBePause();
}
