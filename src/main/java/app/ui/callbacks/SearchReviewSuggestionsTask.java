/*
 * Searches restaurants to review by name. The constructor captures the query and the current city,
 * and onPreExecute reports the query to the subclass. The background step builds a search URL with
 * location, paging, an optional user id and language, then fetches it through ResponseCache. The
 * result reaches onSuggestionsLoaded on the UI thread.
 */
package app.ui.callbacks;

import android.os.AsyncTask;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.Restaurant;
import com.library.zomato.ordering.location.model.City;
import com.zomato.commons.logging.ZCrashLogger;

import app.auth.token.NetworkUtils;
import app.cache.ResponseCache;
import app.http.NetworkConfig;
import app.location.LocationCacheManager;
import app.resources3.PrefsHelper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

public abstract class SearchReviewSuggestionsTask extends AsyncTask<Void, Void, ArrayList<Restaurant>> {
    public ZomatoApp app;
    public int cityId;
    public String query;

    /**
     * The query must not be null, since fetchSuggestions calls equals on it.
     */
    public SearchReviewSuggestionsTask(String str) {
        this.query = str;
        this.app = ZomatoApp.instance;
        this.app.getApplicationContext();
        this.cityId = this.app.cityId;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        onSuggestionsStarted(this.query);
    }

    @Override
    public ArrayList<Restaurant> doInBackground(Void... voidArr) {
        return fetchSuggestions();
    }

    public ArrayList<Restaurant> fetchSuggestions() {
        String str;
        int i = PrefsHelper.getInt("uid", 0);
        String str2 = "";
        // The user_id parameter is added only for a positive stored uid; otherwise the suffix
        // stays empty.
        if (i > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("&user_id=");
            sb.append(PrefsHelper.getInt("uid", 0));
            str = sb.toString();
        } else {
            str = str2;
        }
        try {
            double latitude = LocationCacheManager.Companion.getLatitude();
            double longitude = LocationCacheManager.Companion.getLongitude();
            // Fall back to the city's coordinates when no location is known
            if (latitude == 0.0 && longitude == 0.0) {
                City city = LocationCacheManager.Companion.getCity();
                // If no city is cached, the 0.0 coordinates are sent unchanged.
                if (city != null) {
                    latitude = city.getLatitude();
                    longitude = city.getLongitude();
                }
            }
            // An empty query skips URL building, so str2 stays the empty string and is still
            // passed to ResponseCache below.
            if (!this.query.equals("")) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(NetworkConfig.getServer());
                sb2.append("restaurant_suggestions_v2.json?");
                sb2.append("city_id=");
                sb2.append(this.cityId);
                sb2.append("&lat=");
                sb2.append(latitude);
                sb2.append("&lon=");
                sb2.append(longitude);
                sb2.append("&source=reviews");
                sb2.append("&q=");
                // The query is URL-encoded as UTF-8 so spaces and symbols survive; the request
                // always asks for the first 20 results.
                sb2.append(URLEncoder.encode(this.query, StandardCharsets.UTF_8.name()));
                sb2.append("&start=0");
                sb2.append("&count=");
                sb2.append(20);
                sb2.append(str);
                sb2.append(NetworkUtils.getLangQuery());
                str2 = sb2.toString();
            }
        } catch (RejectedExecutionException e) {
            ZCrashLogger.logException(e);
        } catch (Exception e2) {
            ZCrashLogger.logException(e2);
        }
        // The fetch runs outside the try, so its own exceptions are not caught here.
        return (ArrayList) ResponseCache.fetchWithFallback(str2, "REVIEW_SUGGESTIONS", 86400);
    }

    @Override
    public void onPostExecute(ArrayList<Restaurant> arrayList) {
        super.onPostExecute(arrayList);
        onSuggestionsLoaded(arrayList);
    }

    public abstract void onSuggestionsLoaded(ArrayList<Restaurant> arrayList);

    public abstract void onSuggestionsStarted(String str);
}
