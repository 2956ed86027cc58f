/*
 * Stand-in for the AppsFlyer attribution SDK (an analytics service; not served on Maven Central).
 * It only keeps what the app hands it: the signed-in user's id, sent nowhere.
 */
package com.appsflyer;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private String customerUserId;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }
}
