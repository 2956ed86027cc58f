/*
 * Contract for the host side of analytics. AnalyticsManager hands each event to dispatch and calls
 * clear on reset. The remaining methods expose account, location, currency and user data and open
 * login or sharing flows. It also inherits whatever AnalyticsTracker declares.
 */
package app.analytics2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.util.List;

import app.core.commons.models.ItemData;
import okhttp3.CookieJar;

public interface AnalyticsBridge extends AnalyticsTracker {
    void clear();

    /**
     * Only reached through AnalyticsManager.dispatchEvent, and only when a bridge has been
     * installed there.
     */
    void dispatch(AnalyticEvent analyticEvent);

    CookieJar getAccount();

    int getCountryId();

    String getCurrency();

    List<ItemData> getItemList();

    double getLatitude();

    double getLongitude();

    String getPhone();

    String getToken();

    String getUserId();

    boolean isLoggedIn();

    void setUserId(String userId);

    void setValue(String key, String value);

    void shareContent(Context context, String first, String second, String third, String fourth, Uri uri);

    void showLogin(Activity activity, boolean flag, String source);

    void startLogin(Activity activity);

    /** Opens the login screen with the bundle's extras; the string names the source. */
    void startLoginWithBundle(Context context, android.os.Bundle bundle, String source);
}
