/*
 * Caches parsed network responses in a SQLite table named RESPONSECACHE. Rows are keyed by URL and
 * hold the parsed object as a serialized blob, together with its type string, a timestamp and a
 * time-to-live. The type string drives both directions: parseByType turns a JSON response body
 * into the model for that type, and readTypedObject turns a stored blob back into it. A typical
 * request runs fetchWithFallback, then openNetworkStream, parseStream and parseByType, then
 * saveToCache, with fetchObject as the fallback that prefers a stored row. Every method shares the
 * static cacheDatabase helper, and expired rows are purged either in bulk by clearExpired or one
 * at a time by readFromCache.
 */
package app.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.analytics2.AnalyticsManager;
import app.auth.token.NetworkUtils;
import app.http.GsonHelper;
import app.http.NetworkHeadersKt;
import app.http.NonPinningClients;
import app.ui.callbacks.brand.data.BrandPageResponse;

import com.application.zomato.app.GsonParser;
import com.application.zomato.appblocker.AppStartResponse;
import com.application.zomato.data.CityDetails;
import com.application.zomato.data.LeaderboardWrapper;
import com.application.zomato.data.NotificationPreferences;
import com.application.zomato.data.RecommendationsContainer;
import com.application.zomato.data.Restaurant;
import com.application.zomato.data.ReviewResponse;
import com.application.zomato.data.SavedOffersResponse;
import com.application.zomato.data.ThanksLikesCollection;
import com.application.zomato.data.User;
import com.application.zomato.data.UserCollectionWrapper;
import com.application.zomato.data.UserStatistics;
import com.application.zomato.data.ZCollectionResponse;
import com.application.zomato.data.ZNotificationCollection;
import com.application.zomato.data.ZUploadedPhotos;
import com.application.zomato.data.googleDistance.GoogleDistanceMatrix;
import com.application.zomato.red.data.RedConfig;
import com.application.zomato.red.screens.search.RedSearchResponse;
import com.application.zomato.red.unrated.GoldFeedbackDetails;
import com.application.zomato.search.nitrosearchsuggestions.model.data.model.SearchSuggestion;
import com.library.zomato.ordering.data.FilterCategoryResponse;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.mediakit.model.ReviewLimit;
import com.zomato.library.mediakit.model.UserTag;
import com.zomato.library.mediakit.model.UsersTagContainer;
import com.zomato.restaurantkit.newRestaurant.data.Establishment;
import com.zomato.restaurantkit.newRestaurant.data.Menu;
import com.zomato.ui.android.zalvorix.ZalvorixApiResponse;
import com.zomato.zdatakit.restaurantModals.ManagementComment;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.Showcase;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZEvent;
import com.zomato.zdatakit.restaurantModals.ZLocation;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.userModals.ExpertSubzone;
import com.zomato.zdatakit.userModals.Follow;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds no instance state and every member is static, so all callers in the process share one
 * helper and one table through this class.
 */
public class ResponseCache {
    /**
     * Must be assigned before the cache is used. readFromCache returns null while it is null, and
     * fetchObject then skips its lookup and acts as a miss. saveToCache and the store steps of
     * fetchObject call it directly, so they depend on it being set.
     */
    public static CacheDbHelper cacheDatabase;

    /**
     * Deletes expired rows in one pass and reports whether the pass finished. Rows of type
     * UserData or CITYDETAIL, and rows whose TimeLive is -1, are filtered out by the query and so
     * are never deleted here. Returns true when everything, including the closes, succeeds, and
     * false when any step throws; the exception is logged in that case.
     */
    public static boolean clearExpired() {
        boolean result = true;
        CacheDbHelper db = cacheDatabase;
        Objects.requireNonNull(db);
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = db.getReadableDatabase();
            // The three values are bind arguments filled into the ? marks in order, giving
            // Type!=UserData, Type!=CITYDETAIL and TimeLive!=-1. Because only rows that can expire
            // come back, the loops below need no type checks. The columns are listed in the order
            // in which the constructor call below reads them by index 0 to 5.
            cursor = database.query("RESPONSECACHE", new String[]{"Url", "Type", "TimeLive", "Timestamp", "ZomatoID", "Object"}, "Type!=? AND Type!=? AND TimeLive!=?", new String[]{"UserData", "CITYDETAIL", "-1"}, null, null, null, null);
            if (cursor != null) {
                // moveToFirst places the cursor on row 0. With zero rows the array has length 0
                // and neither loop runs, so the pass still returns true.
                cursor.moveToFirst();
                CacheEntry[] entries = new CacheEntry[cursor.getCount()];
                // Every row is copied into memory before anything is deleted, so the removal loop
                // works from a fixed snapshot and not from a cursor whose rows are being removed.
                for (int i = 0; i < cursor.getCount(); i++) {
                    entries[i] = new CacheEntry(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getLong(4), cursor.getBlob(5));
                    cursor.moveToNext();
                }
                for (int i2 = 0; i2 < entries.length; i2++) {
                    // Timestamp is in milliseconds and TimeLive in seconds, hence the factor 1000.
                    // Example: a row written at 1,000,000 ms with TimeLive 60 expires at 1,060,000
                    // ms, so it is removed when the clock reads 1,060,000 or later and kept at
                    // 1,059,999. The clock is read again for each row.
                    if (System.currentTimeMillis() >= entries[i2].timestamp + (entries[i2].timeLive * 1000)) {
                        db.removeEntry(entries[i2].url);
                    }
                }
            }
            cursor.close();
            database.close();
            db.close();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            result = false;
            try {
                cursor.close();
                database.close();
                db.close();
            } catch (Exception closeError) {
                ZCrashLogger.logException(closeError);
                try {
                    database.close();
                } catch (Exception e2) {
                    ZCrashLogger.logException(e2);
                } finally {
                    db.close();
                }
            }
        }
        return result;
    }

    /**
     * Wraps the blob in an ObjectInputStream and lets readTypedObject read and cast one object by
     * type. An IOException reaches the caller, including the one the ObjectInputStream constructor
     * throws when the bytes lack a valid serialization header. A ClassNotFoundException also
     * reaches the caller. An OutOfMemoryError is logged and turned into null, so null here can
     * mean either a failed read or a type that readTypedObject maps to null.
     */
    public static Object deserialize(byte[] data, String type) throws IOException, ClassNotFoundException {
        try {
            return readTypedObject(type, new ObjectInputStream(new ByteArrayInputStream(data)));
        } catch (OutOfMemoryError e) {
            ZCrashLogger.logException(e);
            return null;
        }
    }

    /**
     * Downloads url and parses the body by type without reading or writing the cache. Returns null
     * when the request throws, when the status is not 200, or when parsing yields null.
     */
    public static Object fetchFromNetwork(String url, String type) {
        InputStream inputStream;
        // CITYDETAIL and the distance-matrix type are requested through executeNonPinning. Every
        // other type goes through openNetworkStream, which uses execute2. Both paths reset the
        // analytics manager and add the same headers first.
        if (type.equals("CITYDETAIL") || type.equals("GOOGLE_RESTAURANT_DISTANCE")) {
            AnalyticsManager.getInstance().reset();
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            NetworkHeadersKt.addHeaders(builder, "Zomato");
            try {
                Response response = NonPinningClients.executeNonPinning(builder.build(), "Zomato");
                // Only status 200 counts as success. Any other status closes the response, which
                // in OkHttp releases its connection, and leaves inputStream null so the method
                // returns null.
                if (response.code() == 200) {
                    inputStream = NetworkUtils.getResponseStream(response);
                } else {
                    response.close();
                    inputStream = null;
                }
            } catch (Exception e) {
                e.toString();
                ZCrashLogger.logException(e);
                inputStream = null;
            }
        } else {
            inputStream = openNetworkStream(url);
        }
        if (inputStream == null) {
            return null;
        }
        // parseStream closes the stream whether parsing succeeds or throws, so on every path that
        // reaches this line the response body is released.
        return parseStream(inputStream, type);
    }

    /**
     * Builds a GET request for url with the shared headers and returns the body stream on a 200.
     * It returns null on any other status, on a null response, and on any exception, which is
     * logged. The caller owns the returned stream and must close it; parseStream does this for
     * every caller in this class.
     */
    public static InputStream openNetworkStream(final String url) {
        // The analytics manager is reset before every request made through this method, including
        // requests that later fail.
        AnalyticsManager.getInstance().reset();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        NetworkHeadersKt.addHeaders(builder, "Zomato");
        try {
            Response response = NonPinningClients.execute2(builder.build(), "Zomato");
            if (response != null) {
                if (response.code() == 200) {
                    return NetworkUtils.getResponseStream(response);
                }
                // A non-200 response is closed here because its body is never handed to a caller.
                response.close();
            }
        } catch (Exception e) {
            e.toString();
            ZCrashLogger.logException(e);
        }
        return null;
    }

    /**
     * Returns the stored object for url, or null when no helper is set, when no row exists, or
     * when the blob cannot be read. It never goes to the network, and an unreadable row is logged
     * but left in place.
     */
    public static Object readFromCache(final String url, String type) {
        CacheDbHelper db = cacheDatabase;
        if (db == null) {
            return null;
        }
        CacheEntry entry = db.getEntry(url);
        if (entry == null) {
            return null;
        }
        byte[] data = entry.data;
        Object obj;
        try {
            obj = deserialize(data, type);
        } catch (IOException e) {
            ZCrashLogger.logException(e);
            return null;
        } catch (ClassNotFoundException e) {
            ZCrashLogger.logException(e);
            return null;
        }
        // The expired entry is removed, but the object already read is still returned this once.
        // CITYDETAIL entries are kept whether the stored type or the requested type is CITYDETAIL.
        // Here the time-to-live is converted to milliseconds before it is compared.
        if (entry.timeLive != -1L && !entry.type.equals("CITYDETAIL") && !type.equals("CITYDETAIL")
                && System.currentTimeMillis() >= entry.timestamp + (entry.timeLive * 1000)) {
            cacheDatabase.removeEntry(url);
        }
        return obj;
    }

    /**
     * Cache-first lookup. A stored row for url is deserialized and returned; only a miss or an
     * unreadable row triggers a download. The parsed result is then stored with the current time
     * as its timestamp and -1 as the fifth constructor argument. typeId is written into the row as
     * given.
     */
    public static Object fetchObject(String url, String type, int typeId) {
        CacheDbHelper db = cacheDatabase;
        CacheEntry entry = null;
        Object result = null;
        // With no helper the lookup is skipped and the call proceeds as a miss, so the download
        // still happens.
        if (db != null) {
            entry = db.getEntry(url);
        }
        try {
            if (entry == null) {
                InputStream inputStream = openNetworkStream(url);
                String string = "Query Null + " + inputStream;
                if (inputStream != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The clock is read before parsing, so the stored timestamp marks when the
                    // response arrived and not when parsing finished.
                    result = parseStream(inputStream, type);
                    try {
                        // A serialization failure or an OutOfMemoryError is logged, and the parsed
                        // object is still returned, only without being cached.
                        byte[] data = NetworkUtils.toByteArray(result);
                        CacheEntry newEntry = new CacheEntry(url, type, typeId, currentTimeMillis, -1L, data);
                        cacheDatabase.addEntry(newEntry);
                        // When the parse yields null, the row just added is removed again. No row
                        // is left behind, so the next call for this url goes to the network again.
                        if (result == null) {
                            cacheDatabase.removeEntry(url);
                        }
                        return result;
                    } catch (IOException e) {
                        ZCrashLogger.logException(e);
                        return result;
                    } catch (OutOfMemoryError e) {
                        ZCrashLogger.logException(e);
                        return result;
                    }
                }
                return result;
            }
            try {
                // readTypedObject may also throw a ClassCastException when the stored object has
                // another class; the general Exception handler below catches it.
                result = deserialize(entry.data, type);
            } catch (IOException e) {
                ZCrashLogger.logException(e);
                // Unreadable cache entry: fetch again and store the fresh response
                InputStream inputStream = openNetworkStream(url);
                long currentTimeMillis = System.currentTimeMillis();
                // If the download fails, openNetworkStream returns null and parseStream returns
                // null without calling the parser. The store below is then attempted with that
                // null result, and no removal follows on this path.
                result = parseStream(inputStream, type);
                try {
                    byte[] data = NetworkUtils.toByteArray(result);
                    CacheEntry newEntry = new CacheEntry(url, type, typeId, currentTimeMillis, -1L, data);
                    cacheDatabase.addEntry(newEntry);
                    return result;
                } catch (IOException e2) {
                    ZCrashLogger.logException(e2);
                    return null;
                } catch (OutOfMemoryError e2) {
                    ZCrashLogger.logException(e2);
                    return null;
                }
            } catch (ClassNotFoundException e) {
                ZCrashLogger.logException(e);
                return null;
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                return null;
            }
            // After a successful read, each branch from here on returns the deserialized object.
            // TimeLive -1 marks a row that never expires. A row past timestamp + timeLive × 1000
            // ms is also returned as it is and left in the table. Only a null result from a row
            // still within its lifetime removes that row.
            if (entry.timeLive == -1L) {
                return result;
            }
            if (System.currentTimeMillis() >= entry.timestamp + (entry.timeLive * 1000)) {
                return result;
            }
            if (result == null) {
                cacheDatabase.removeEntry(url);
            }
            return result;
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return result;
        }
    }

    /**
     * Reads one object from an open ObjectInputStream, casts it to the class named by type and
     * closes the stream. Matching is exact and case-sensitive. Types without a branch here cause
     * the stream to be closed and null returned without reading. Examples are UserStats and
     * APP_START, which parseByType produces, so objects of those types can be stored but not read
     * back through this method.
     */
    public static Object readTypedObject(String type, ObjectInputStream inputStream) throws ClassNotFoundException, IOException {
        // A null type, or the literal string null, returns null before any read.
        if (type == null) {
            return null;
        } else if (type.equals("null")) {
            return null;
        } else {
            if (type.equals("Restaurant")) {
                Restaurant data = (Restaurant) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("user_activity")) {
                Object data = inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("city_object")) {
                CityDetails data = (CityDetails) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("SEARCH_SUGGESTIONS")) {
                Object data = inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("SEARCH_LOCATION_SUGGESTIONS")) {
                Object data = inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("CITYDETAIL")) {
                // Casts to generic collections are unchecked, so only the outer class is verified
                // at run time. The element types are not checked until the caller uses them.
                ArrayList<CityDetails> data = (ArrayList) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("CityCuizineDetails")) {
                LinkedHashMap<String, String> data = (LinkedHashMap) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("CityEstabDetails")) {
                ArrayList<Establishment> data = (ArrayList) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("UserData")) {
                User data = (User) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("followedBy") || type.equals("follows") || type.equals("wishlist")) {
                ArrayList<Follow> data = (ArrayList) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("activities")) {
                User data = (User) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("ConceptRestaurantList")) {
                ArrayList<Restaurant> data = (ArrayList) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("recommendations")) {
                ArrayList<Restaurant> data = (ArrayList) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("reviewdetails")) {
                Review data = (Review) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("notifications")) {
                ZNotificationCollection data = (ZNotificationCollection) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("photodetails")) {
                ZPhotoDetails data = (ZPhotoDetails) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("multiple photo details") || type.equals("multiple photo details for sub expert")) {
                ArrayList<ZPhotoDetails> data = (ArrayList) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("multiple photo details for res")) {
                ArrayList<ZPhotoDetails> data = (ArrayList) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("multiple photo details for user")) {
                ArrayList<ZPhotoDetails> data = (ArrayList) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("comments load more")) {
                ArrayList<ZComment> data = (ArrayList) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("NOTIFICATIONSETTINGS")) {
                NotificationPreferences data = (NotificationPreferences) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("SUGGESTEDUSERS")) {
                ArrayList<User> data = (ArrayList) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("THANKS_LIKES")) {
                ThanksLikesCollection data = (ThanksLikesCollection) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("COLLECTIONS")) {
                ArrayList data = (ArrayList) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("COLLECTION_DETAILS")) {
                ZCollectionResponse data = (ZCollectionResponse) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("RECENTLY_VIEWED_RESTAURANTS")) {
                ArrayList<Restaurant> data = (ArrayList) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("REVIEW_SUGGESTIONS")) {
                ArrayList<Restaurant> data = (ArrayList) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("TAG_USERS")) {
                ArrayList<UserTag> data = (ArrayList) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("EXPERT_SUBZONE")) {
                ExpertSubzone data = (ExpertSubzone) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("SAVED_OFFERS")) {
                SavedOffersResponse data = (SavedOffersResponse) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("home_recommendation_list")) {
                ArrayList data = (ArrayList) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("home_recommendations_container")) {
                RecommendationsContainer data = (RecommendationsContainer) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("account_banners_list")) {
                ArrayList arrayList = (ArrayList) inputStream.readObject();
                inputStream.close();
                return arrayList;
            } else if (type.equals("")) {
                Object data = inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("leaderboard_wrapper")) {
                LeaderboardWrapper data = (LeaderboardWrapper) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("showcase")) {
                Showcase data = (Showcase) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("user_collections")) {
                UserCollectionWrapper data = (UserCollectionWrapper) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (type.equals("restaurantMenu")) {
                Menu data = (Menu) inputStream.readObject();
                inputStream.close();
                return data;
            } else if (!type.equals("RED_SEARCH_FILTERS")) {
                inputStream.close();
                return null;
            } else {
                HashMap data = (HashMap) inputStream.readObject();
                inputStream.close();
                return data;
            }
        }
    }

    /**
     * Parses a JSON response body into the model for type, mostly through the shared Gson
     * instance. On failure some branches return null, while others return an empty list or a newly
     * constructed default object. fetchWithFallback treats only null as failure, so those defaults
     * are saved to the cache like real responses. An unmatched type returns null without reading
     * the stream.
     */
    public static Object parseByType(InputStream inputStream, String type) {
        ArrayList localArrayList = null;
        if (type == null) {
            return null;
        }
        if (type.equals("null")) {
            return null;
        }
        if (type.equals("Restaurant")) {
            try {
                // Reading this static field makes Java initialize GsonParser before
                // GsonHelper.gson is used, unless the field is a compile-time constant; the value
                // itself is discarded. The same line comes before most of the Gson calls below.
                int ignored = GsonParser.classInitTrigger;
                // Gson's fromJson returns null for an empty body, so this branch yields null in
                // that case. Branches that chain a getter on the parsed object instead throw a
                // NullPointerException and take their catch path.
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), Restaurant.class);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                return null;
            }
        } else if (type.equals("taggedUsers")) {
            // Exceptions here are only printed, while an OutOfMemoryError is logged. Both return
            // an empty list, so a failed parse looks like a response with no tagged users.
            localArrayList = new ArrayList();
            try {
                return GsonParser.parseTaggedUsers(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
                return localArrayList;
            } catch (OutOfMemoryError e) {
                ZCrashLogger.logException(e);
                return localArrayList;
            }
        } else if (type.equals("subzone_expert_list")) {
            localArrayList = new ArrayList();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), GsonParser.FollowsContainer.class).getFollowArraylist();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                return localArrayList;
            }
        } else if (type.equals("CityEstabDetails")) {
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), Establishment.OuterContainer.class).getEstablishments();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return null;
            }
        } else if (type.equals("CITYDETAIL")) {
            // Catches Error as well as Exception, so even an OutOfMemoryError while parsing city
            // details yields null. Errors are not logged on this path.
            try {
                return GsonParser.parseCityDetails(inputStream);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return null;
            } catch (Error e) {
                return null;
            }
        } else if (type.equals("CityCuizineDetails")) {
            // Any failure returns null, and nothing is logged or printed.
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), GsonParser.CuisineContainer.class).getCuisines();
            } catch (Exception e) {
                return null;
            }
        } else if (type.equals("UserData")) {
            try {
                long startTime = System.currentTimeMillis();
                int ignored = GsonParser.classInitTrigger;
                User user = GsonHelper.gson.fromJson(new InputStreamReader(inputStream), User.class);
                long endTime = System.currentTimeMillis();
                return user;
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return null;
            } catch (Error e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return null;
            }
        } else if (type.equals("wishlist")) {
            // wishlist, follows and followedBy all parse the body as a User and return one of its
            // lists, so the same body layout is expected for all three types.
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), User.class).get_wishlist();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return null;
            }
        } else if (type.equals("activities")) {
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), User.class);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return null;
            }
        } else if (type.equals("SEARCH_SUGGESTIONS")) {
            try {
                int ignored = GsonParser.classInitTrigger;
                // Catches Throwable, so Errors as well as Exceptions turn into a logged null here.
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), SearchSuggestion.OuterContainer.class).getSuggestions();
            } catch (Throwable e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return null;
            }
        } else if (type.equals("SEARCH_LOCATION_SUGGESTIONS")) {
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), ZLocation.OuterContainer.class).getLocations();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return null;
            }
        } else if (type.equals("follows")) {
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), User.class).get_following();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return null;
            }
        } else if (type.equals("followedBy")) {
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), User.class).get_followers();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return null;
            }
        } else if (type.equals("reviewdetails")) {
            Review review = new Review();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), Review.class);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return review;
            }
        } else if (type.equals("ReviewLimit")) {
            // Parses a whole User and keeps only its review limit. On failure a new default
            // ReviewLimit is returned instead of null.
            ReviewLimit reviewLimit = new ReviewLimit();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), User.class).getReviewLimit();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                return reviewLimit;
            }
        } else if (type.equals("filtered reviews")) {
            // Returns only the reviews list of the parsed ReviewResponse;
            // filtered_reviews_response, just below, returns the whole response.
            ArrayList<Review> list = new ArrayList();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), ReviewResponse.class).getReviews();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                return list;
            }
        } else if (type.equals("filtered_reviews_response")) {
            ReviewResponse reviewsres = new ReviewResponse();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), ReviewResponse.class);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return reviewsres;
            }
        } else if (type.equals("photodetails")) {
            ZPhotoDetails photo = new ZPhotoDetails();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), ZPhotoDetails.class);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return photo;
            }
        } else if (type.equals("multiple photo details") || type.equals("multiple photo details for sub expert")) {
            ArrayList<ZPhotoDetails> list = new ArrayList();
            try {
                return GsonParser.parsePhotoDetails(inputStream, type);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return list;
            }
        } else if (type.equals("multiple photo details for user")) {
            ArrayList<ZPhotoDetails> list = new ArrayList();
            try {
                return GsonParser.parsePhotoDetails(inputStream, "user");
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return list;
            }
        } else if (type.equals("multiple photo details for res")) {
            ArrayList<ZPhotoDetails> list = new ArrayList();
            try {
                return GsonParser.parsePhotoDetails(inputStream, "restaurant");
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return list;
            }
        } else if (type.equals("comments load more")) {
            ArrayList<ZComment> zcomments = new ArrayList();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), GsonParser.CommentsContainer.class).getComments();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return zcomments;
            }
        } else if (type.equals("management comments load more")) {
            ArrayList<ManagementComment> managementComment = new ArrayList();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), GsonParser.ManagementCommentsContainer.class).getManagementComment();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return managementComment;
            }
        } else if (type.equals("SUGGESTEDUSERS")) {
            ArrayList<User> users = new ArrayList();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), GsonParser.UsersContainer.class).getUsers();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return users;
            }
        } else if (type.equals("NOTIFICATIONSETTINGS")) {
            NotificationPreferences notificationsPrefs = new NotificationPreferences();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), NotificationPreferences.class);
            } catch (Exception e) {
                e.printStackTrace();
                return notificationsPrefs;
            }
        } else if (type.equals("UserStats")) {
            // UserStats unwraps a container and returns its statistics. A failed parse returns a
            // default UserStatistics, which fetchWithFallback caches, but readTypedObject has no
            // branch to read this type back.
            UserStatistics responseContainer = new UserStatistics();
            try {
                String string = "result parsed is " + inputStream;
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), UserStatistics.ResponseContainer.class).getUserStatsResponse();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return responseContainer;
            }
        } else if (type.equals("my_review")) {
            // my_review parses the body as a Restaurant and returns only the review it carries.
            Review localReview = new Review();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), Restaurant.class).getMyReview();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return localReview;
            }
        } else if (type.equals("THANKS_LIKES")) {
            ThanksLikesCollection thanksResponse = new ThanksLikesCollection();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), ThanksLikesCollection.class);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return thanksResponse;
            }
        } else if (type.equals("UPLOADED_PHOTOS")) {
            ZUploadedPhotos uploadedPhotos = new ZUploadedPhotos();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), ZUploadedPhotos.class);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return uploadedPhotos;
            }
        } else if (type.equals("COLLECTION_DETAILS")) {
            ZCollectionResponse collectionResponse = new ZCollectionResponse();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), ZCollectionResponse.class);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return collectionResponse;
            }
        } else if (type.equals("RECENTLY_VIEWED_RESTAURANTS")) {
            ArrayList<Restaurant> verticalListData = new ArrayList();
            try {
                int ignored = GsonParser.classInitTrigger;
                new ArrayList();
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), GsonParser.RestaurantsContainer.class).getRestaurants();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return verticalListData;
            }
        } else if (type.equals("REVIEW_SUGGESTIONS")) {
            ArrayList<Restaurant> verticalListData = new ArrayList();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), GsonParser.RestaurantsContainer.class).getRestaurants();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return verticalListData;
            }
        } else if (type.equals("TAG_USERS")) {
            ArrayList<UserTag> users = new ArrayList();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), UsersTagContainer.class).getUsers();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return users;
            }
        } else if (type.equals("EXPERT_SUBZONE")) {
            ExpertSubzone expertSubzone = new ExpertSubzone();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), ExpertSubzone.Container.class).getESubzone();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return expertSubzone;
            }
        } else if (type.equals("expert_review_response")) {
            ArrayList<Review> verticalListData = new ArrayList();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), GsonParser.ReviewContainer.class).getReviews();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return verticalListData;
            }
        } else if (type.equals("SAVED_OFFERS")) {
            SavedOffersResponse savedOffersResponseObject = new SavedOffersResponse();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), SavedOffersResponse.Container.class).getSavedOffersResponse();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                return savedOffersResponseObject;
            }
        } else if (type.equals("home_recommendation_list")) {
            try {
                return GsonParser.parseHomeRecommendations(inputStream);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return null;
            }
        } else if (type.equals("home_recommendations_container")) {
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), RecommendationsContainer.class);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return null;
            }
        } else if (type.equals("account_banners_list")) {
            try {
                return GsonParser.parseAccountBanners(inputStream);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return null;
            }
        } else if (type.equals("user_collections")) {
            // Catches Exception and Error together, so any failure in parseUserCollections yields
            // an empty UserCollectionWrapper.
            UserCollectionWrapper collectionWrapperObject = new UserCollectionWrapper();
            try {
                return GsonParser.parseUserCollections(inputStream);
            } catch (Exception | Error e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return collectionWrapperObject;
            }
        } else if (type.equals("leaderboard_wrapper")) {
            LeaderboardWrapper leaderboardWrapper = new LeaderboardWrapper();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), LeaderboardWrapper.class);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return leaderboardWrapper;
            } catch (Error e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return leaderboardWrapper;
            }
        } else if (type.equals("showcase")) {
            Showcase showcase = new Showcase();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), Showcase.class);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return showcase;
            } catch (Error e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return showcase;
            }
        } else if (type.equals("restaurantMenu")) {
            Menu menu = new Menu();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), Menu.class);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return menu;
            } catch (Error e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return menu;
            }
        } else if (type.equals("GOOGLE_RESTAURANT_DISTANCE")) {
            // Catches Exception and Error but only prints the trace; the caller gets a default
            // matrix object, not null.
            GoogleDistanceMatrix googleDistanceMatrix = new GoogleDistanceMatrix();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), GoogleDistanceMatrix.class);
            } catch (Exception | Error e) {
                e.printStackTrace();
                return googleDistanceMatrix;
            }
        } else if (type.equals("APP_START")) {
            // Catches Throwable and returns a default AppStartResponse on any failure, so this
            // type never yields null from a non-empty stream.
            AppStartResponse config = new AppStartResponse();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), AppStartResponse.class);
            } catch (Throwable e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return config;
            }
        } else if (type.equals("notifications")) {
            ZNotificationCollection notificationCollection = new ZNotificationCollection();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), ZNotificationCollection.class);
            } catch (Throwable e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return notificationCollection;
            }
        } else if (type.equalsIgnoreCase("restaurant_events")) {
            ArrayList<ZEvent> events = new ArrayList<>();
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), ZEvent.ArrayContainer.class).getEvents();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                e.printStackTrace();
                return events;
            }
        } else if (type.equalsIgnoreCase("red_configuration")) {
            try {
                int ignored = GsonParser.classInitTrigger;
                // Only the config field of the parsed wrapper is returned. An empty body makes the
                // wrapper null, and the field access then throws and ends as null.
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), RedConfig.RedConfigResponse.class).config;
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                return null;
            }
        } else if (type.equalsIgnoreCase("RED_SEARCH_RESULTS")) {
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), RedSearchResponse.class);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                return null;
            }
        } else if (type.equalsIgnoreCase("RED_SEARCH_FILTERS")) {
            try {
                int ignored = GsonParser.classInitTrigger;
                // The parsed response is passed through FilterCategoryResponse.getFiltersData, and
                // that result is returned in place of the response. readTypedObject later reads
                // the stored value back as a HashMap.
                return FilterCategoryResponse.getFiltersData(GsonHelper.gson.fromJson(new InputStreamReader(inputStream), FilterCategoryResponse.class));
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                return null;
            }
        } else if (type.equalsIgnoreCase("RED_UNRATED_VISITS")) {
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), GoldFeedbackDetails.Container.class);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                return null;
            }
        } else if (type.equalsIgnoreCase("BRAND_PAGE")) {
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), BrandPageResponse.class);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                return null;
            }
        } else if (type.equalsIgnoreCase("ZALVORIX_DATA")) {
            try {
                int ignored = GsonParser.classInitTrigger;
                return GsonHelper.gson.fromJson(new InputStreamReader(inputStream), ZalvorixApiResponse.class);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Runs parseByType and closes the stream on every path, including when the parser throws. A
     * null stream returns null without calling the parser. Exceptions from the parser are printed
     * and turned into null. Errors such as OutOfMemoryError are not caught here and propagate
     * after the stream is closed.
     */
    public static Object parseStream(InputStream inputStream, String type) {
        if (inputStream != null) {
            try {
                return parseByType(inputStream, type);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Network-first fetch: a non-null fresh parse is stored and returned, and otherwise
     * fetchObject serves the stored copy. Example: when offline, openNetworkStream returns null
     * and parseStream returns null. fetchObject then returns the deserialized row for url if one
     * exists, or tries the network once more if none does.
     */
    public static Object fetchWithFallback(String url, String type, int typeId) {
        InputStream inputStream = openNetworkStream(url);
        Object parseStream = parseStream(inputStream, type);
        if (parseStream != null) {
            // Saving happens before returning, so the next fallback for this url finds the fresh
            // copy. A failure to save is ignored inside saveToCache and does not affect the
            // returned object.
            saveToCache(url, parseStream, type, typeId);
            return parseStream;
        }
        return fetchObject(url, type, typeId);
    }

    /**
     * Writes object for url with the current time as its timestamp and -1 as the fifth constructor
     * argument, the same values fetchObject stores. It updates the row when one already exists for
     * url and adds a new row otherwise. cacheDatabase is used without a null check, so the helper
     * must already be set.
     */
    public static void saveToCache(String url, Object object, String type, int typeId) {
        CacheEntry cacheEntry;
        // The existence check runs outside the try blocks, so an exception from getEntry reaches
        // the caller. Only the serialization and write steps below are guarded.
        if (cacheDatabase.getEntry(url) != null) {
            try {
                byte[] data = NetworkUtils.toByteArray(object);
                long currentTimeMillis = System.currentTimeMillis();
                cacheEntry = new CacheEntry(url, type, typeId, currentTimeMillis, -1L, data);
                cacheDatabase.updateEntry(cacheEntry);
            } catch (Exception e) {
                // failures to store the entry are ignored
                return;
            } catch (OutOfMemoryError e) {
                ZCrashLogger.logException(e);
                return;
            }

        } else {
            // This branch matches the update branch step for step, except that it calls addEntry,
            // because no row exists yet for this url.
            try {
                byte[] data = NetworkUtils.toByteArray(object);
                long currentTimeMillis = System.currentTimeMillis();
                cacheEntry = new CacheEntry(url, type, typeId, currentTimeMillis, -1L, data);
                cacheDatabase.addEntry(cacheEntry);
            } catch (Exception e) {
                // failures to store the entry are ignored
                return;
            } catch (OutOfMemoryError e) {
                ZCrashLogger.logException(e);
                return;
            }
        }
    }
}
