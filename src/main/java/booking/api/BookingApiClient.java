package booking.api;

import com.zomato.commons.logging.ZCrashLogger;

import app.http.NetworkHeadersKt;
import app.http.NonPinningClients;
import app.resources3.PrefsHelper;
import app.main.modules.book.analytics.BookingAnalytics;

import java.util.Locale;

import wa.d0;
import wa.i0;
import wa.u;

public class BookingApiClient {

    public static i0 postRequest(String url, u requestBody) {
        if (!url.contains("&uuid=")) {
            StringBuilder builder = new StringBuilder();
            builder.append(url);
            String trackingPrefix = BookingAnalytics.trackingPrefix;
            String language = Locale.getDefault().getLanguage();
            String androidLanguage = Locale.getDefault().getLanguage();
            String country = Locale.getDefault().getCountry();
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
            paramsBuilder.append(BookingAnalytics.trackingPrefix).append(uuidParam).append("&lang=").append(language);
            url = builder.append(paramsBuilder.append("&android_language=")
                    .append(androidLanguage)
                    .append("&android_country=")
                    .append(country)
                    .toString()).toString();
        }
        d0.a builder = new d0.a();
        builder.f(url);
        NetworkHeadersKt.addHeaders(builder, "Zomato");
        builder.d("POST", requestBody);
        d0 request = builder.a();
        try {
            return NonPinningClients.execute(request, "Zomato");
        } catch (Exception e) {
            e.toString();
            String trackingPrefix = BookingAnalytics.trackingPrefix;
            ZCrashLogger.logException(e);
            return null;
        }
    }
}
