/*
 * Background loader for restaurant suggestions to review. Before it runs, it notifies the
 * subclass. In the background it builds the suggestions URL for the city, fetches it through
 * ResponseCache and filters the list. On the UI thread it passes the result to
 * onSuggestionsLoaded.
 */
package app.ui.callbacks;

import android.os.AsyncTask;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.Restaurant;
import com.zomato.commons.logging.ZCrashLogger;

import app.auth.token.NetworkUtils;
import app.cache.ResponseCache;
import app.http.NetworkConfig;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ReviewSuggestionTask extends AsyncTask<Void, Void, ArrayList<Restaurant>> {
    /**
     * The city id is read once, when the task object is created, not when it runs.
     */
    public int cityId = ZomatoApp.instance.cityId;
    public ArrayList<Restaurant> suggestions;

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        onSuggestionsStarted();
    }

    @Override
    public ArrayList<Restaurant> doInBackground(Void... voidArr) {
        return fetchSuggestions();
    }

    public ArrayList<Restaurant> fetchSuggestions() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(NetworkConfig.getServer());
            sb.append("reviewsuggestions.json?");
            sb.append("city_id=");
            sb.append(this.cityId);
            sb.append(NetworkUtils.getLangQuery());
            // The result is also kept in the suggestions field, and that field is what the method
            // returns.
            this.suggestions = (ArrayList) ResponseCache.fetchWithFallback(sb.toString(), "REVIEW_SUGGESTIONS", -1);
            ArrayList<Restaurant> arrayList = this.suggestions;
            if (arrayList != null) {
                // Keep only active restaurants the user has not reviewed yet
                Iterator<Restaurant> it = arrayList.iterator();
                while (it.hasNext()) {
                    Restaurant next = it.next();
                    // A restaurant is dropped when its status id is not 1, the user has already
                    // reviewed it, it is opening soon, or it is flagged as temporarily closed.
                    if (next.getStatusId() != 1 || next.isHasMyReview() || next.isOpeningSoon() || next.isTempClosedFlag()) {
                        it.remove();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed; the method then returns whatever suggestions
            // holds, which may be null.
            ZCrashLogger.logException(e);
        }
        return this.suggestions;
    }

    @Override
    public void onPostExecute(ArrayList<Restaurant> arrayList) {
        onSuggestionsLoaded(arrayList);
    }

    public abstract void onSuggestionsLoaded(ArrayList<Restaurant> arrayList);

    public abstract void onSuggestionsStarted();
}
