/*
 * Loads the signed-in user's details off the main thread and hands the result to a listener. The
 * constructor builds the request URL from the stored uid, doInBackground picks a cache strategy by
 * FetchType, and onPostExecute reports either the user or an empty state.
 */
package com.application.zomato.user;

import android.os.AsyncTask;

import com.application.zomato.data.User;

import app.http.NetworkConfig;
import app.auth.token.NetworkUtils;
import app.resources3.PrefsHelper;
import app.cache.ResponseCache;

public class GetUserAsync extends AsyncTask<Void, Void, User> {
    /**
     * The field is static, so each new instance overwrites the URL that every instance reads. With
     * no stored uid, 0 is used for both the user id and browser_id.
     */
    public static String userDetailsUrl;
    public FetchType fetchType;
    public UserFetchListener callback;

    public GetUserAsync(UserFetchListener callback, FetchType fetchType) {
        this.fetchType = fetchType;
        this.callback = callback;
        int userId = PrefsHelper.getInt("uid", 0);
        userDetailsUrl = NetworkConfig.getServer() + "userdetails.json/" + userId + "?type=info&browser_id=" + userId + NetworkUtils.getLangQuery();
    }

    @Override
    public User doInBackground(Void... voids) {
        return fetchUser();
    }

    /**
     * Branches on ordinal, so reordering the enum changes which strategy runs: 0 reads only the
     * cache, 1 uses fetchWithFallback and 2 uses fetchObject, both with 86400 as the last
     * argument. Any exception yields null, which onPostExecute shows as no content.
     */
    public User fetchUser() {
        User user;
        try {
            int ordinal = this.fetchType.ordinal();
            if (ordinal == 0) {
                user = (User) ResponseCache.readFromCache(userDetailsUrl, "UserData");
            } else if (ordinal != 1) {
                user = ordinal != 2 ? null : (User) ResponseCache.fetchObject(userDetailsUrl, "UserData", 86400);
            } else {
                user = (User) ResponseCache.fetchWithFallback(userDetailsUrl, "UserData", 86400);
            }
            return user;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(User user) {
        super.onPostExecute(user);
        UserFetchListener currentCallback = this.callback;
        // With a null listener the result is dropped silently.
        if (currentCallback == null) {
            return;
        }
        if (user == null) {
            currentCallback.showNoContentView();
        } else {
            currentCallback.onUserLoaded(user);
        }
    }

    public enum FetchType {
        CACHE_ONLY,
        HTTP_THEN_CACHE,
        BOTH
    }

    public interface UserFetchListener {
        void showNoContentView();

        void onUserLoaded(User user);
    }

    public GetUserAsync(UserFetchListener callback) {
        this(callback, FetchType.BOTH);
    }
}
