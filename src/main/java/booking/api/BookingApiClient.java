/*
 * Posts a form body to a booking endpoint and returns the raw OkHttp response. Before sending, it
 * appends tracking, uuid and locale query parameters once and adds the app's common headers. It
 * runs the request through the non-pinning client, and any exception is logged and turned into a
 * null return.
 */
package booking.api;

import com.zomato.commons.logging.ZCrashLogger;

import app.http.NetworkHeadersKt;
import app.http.NonPinningClients;
import app.resources3.PrefsHelper;
import booking.analytics.BookingAnalytics;

import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class BookingApiClient {

    public static Response postRequest(String url, FormBody requestBody) {
        // The uuid marker stops the parameters being appended twice to a URL that already carries
        // them. The URL is expected to have a query string already, since the uuid and locale
        // parameters begin with &.
        if (!url.contains("&uuid=")) {
            StringBuilder builder = new StringBuilder();
            builder.append(url);
            String trackingPrefix = BookingAnalytics.trackingPrefix;
            String language = Locale.getDefault().getLanguage();
            String androidLanguage = Locale.getDefault().getLanguage();
            String country = Locale.getDefault().getCountry();
            // uuid is the app_id preference, or empty when it was never stored.
            String uuidParam = new StringBuilder().append("&uuid=").append(PrefsHelper.getString("app_id", "")).toString();
            if (language.equalsIgnoreCase("") && country.equalsIgnoreCase("")) {
                language = "";
            } else if (language.equalsIgnoreCase("") && country.equalsIgnoreCase("")) {
                language = "";
            } else if (language.equalsIgnoreCase("")) {
                language = "";
            } else if (language.equalsIgnoreCase("") && country.equalsIgnoreCase("")) {
                language = "";
            } else if (language.equalsIgnoreCase("")) {
                language = "";
            } else if (language.equalsIgnoreCase("")) {
                language = "";
            } else if (language.equalsIgnoreCase("")) {
                language = "";
            } else if (language.equalsIgnoreCase("")) {
                language = "";
            }
            StringBuilder paramsBuilder = new StringBuilder();
            // The parameters are appended in this order: tracking prefix, uuid, lang, then
            // android_language and android_country from the default locale, for example
            // ...&lang=en&android_language=en&android_country=IN.
            paramsBuilder.append(BookingAnalytics.trackingPrefix).append(uuidParam).append("&lang=").append(language);
            url = builder.append(paramsBuilder.append("&android_language=")
                    .append(androidLanguage)
                    .append("&android_country=")
                    .append(country)
                    .toString()).toString();
        }
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        NetworkHeadersKt.addHeaders(builder, "Zomato");
        builder.method("POST", requestBody);
        Request request = builder.build();
        // Callers get null on any failure, including network errors, and must check for it before
        // reading the response.
        try {
            return NonPinningClients.execute2(request, "Zomato");
        } catch (Exception e) {
            e.toString();
            String trackingPrefix = BookingAnalytics.trackingPrefix;
            ZCrashLogger.logException(e);
            return null;
        }
    }
}
