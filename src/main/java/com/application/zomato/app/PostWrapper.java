/*
 * Sends HTTP requests through a shared client and turns each JSON reply into an Object array: slot
 * 0 is a status string such as "failed", slot 1 a message, and any later slots carry a payload.
 * dispatchAction runs executeRequest and then picks a parser by matching an action string. Each
 * parser first fills a fallback array, then replaces it with the array built by the parsed
 * container, so a parse exception leaves the fallback in place. All parsers share one static Gson.
 * dispatchAction and performUpload close the response body in a finally block, so parsers must
 * finish reading before they return.
 */
package com.application.zomato.app;

import android.content.Context;

import app.analytics2.AnalyticsManager;
import app.http.NetworkHeadersKt;
import app.http.NonPinningClients;
import app.auth.token.NetworkUtils;
import app.resources3.ResourceUtils;

import com.application.zomato.R;
import com.application.zomato.data.AddedPlacesPostResponse;
import com.application.zomato.data.ApiResponse;
import com.application.zomato.data.FBConnect;
import com.application.zomato.data.Restaurant;
import com.application.zomato.data.ThanksLikesCollection;
import com.application.zomato.data.User;
import com.application.zomato.data.UserCollection;
import com.application.zomato.data.ZomatoLocationEntity;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.zdatakit.restaurantModals.Rate;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.restaurantModals.ZPromo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PostWrapper {

    /**
     * Shared by every parser here and public, so any reassignment changes how every response is
     * read.
     */
    public static Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // With this setting Gson reads and writes only fields marked @Expose, so a model field
        // without that annotation stays at its default after parsing.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gson = gsonBuilder.create();
    }

    /**
     * Unlike most parsers, this checks the HTTP code first and reads the body only for 200 or 304.
     * Any other code returns "failed" with could_not_connect and an empty ZomatoLocationEntity,
     * and the stream is never opened.
     */
    public static Object[] parseLocation(Response response) {
        Object[] data = new Object[3];
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.could_not_connect);

        ZomatoLocationEntity location = new ZomatoLocationEntity();
        data[2] = location;

        try {

            if (response.code() == 200 || response.code() == 304) {
                data[0] = "success";
                data[1] = ResourceUtils.getString(R.string.post_success);
                location = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ZomatoLocationEntity.class);
                data[2] = location;
            }
        } catch (Throwable th) {
            ZCrashLogger.logException(th);
        }
        return data;
    }

    /**
     * Starts from a two-slot fallback using error_generic rather than could_not_connect, then
     * takes whatever array the parsed container builds.
     */
    public static Object[] parseLogout(Response response) {
        Object[] data = new Object[2];
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.error_generic);
        try {
            ApiResponse.Container container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.Container.class);
            data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }

    /**
     * Posts a multipart form and parses the reply only when action is "upload_profile_pic". For
     * any other action the response is closed unread and the three-slot fallback with a null
     * payload is returned. An exception during the call also leaves that fallback.
     */
    public static Object[] performUpload(String url, RequestBody body, MultipartBody.Builder formBuilder, String action, Context context) {
        Object ret_data[] = new Object[3];
        ret_data[0] = "failed";
        ret_data[1] = ResourceUtils.getString(R.string.could_not_connect);
        ret_data[2] = null;

        Response response = null;

        //Make call and parse the result
        try {
            // Passing null means executeFormRequest keeps the built form as the POST body instead
            // of replacing it.
            response = executeFormRequest(url, null, formBuilder);
            if (action.equals("upload_profile_pic")) {
                ret_data = parseGenericResponse(response);
            }
        } catch (Exception e) {
        } finally {
            // Runs on success and on failure, so the connection is released even when the parser
            // is skipped or throws.
            try {
                //Release the response body if there is one
                if (response != null) {
                    final ResponseBody rb = response.body();
                    if (rb != null) {
                        rb.close();
                    }
                }
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
        }
        return ret_data;
    }

    /**
     * Executes the request and routes the response to one parser by exact, case-sensitive
     * comparison of action. Any string that matches no branch falls through to
     * parseGenericResponse, which returns a two-slot array, not three.
     */
    public static Object[] dispatchAction(String url, RequestBody body, String action) {

        // Creating an array to return the response
        Object ret_data[] = new Object[3];

        // Setting default error message
        ret_data[0] = "failed";
        ret_data[1] = ResourceUtils.getString(R.string.could_not_connect);
        ret_data[2] = null;

        Response response = null;
        //Make call and parse the result

        try {
            // A null body makes executeRequest send a request without a POST method, and a
            // non-null body makes it a POST.
            response = executeRequest(url, body);

            if (action.equals("follow user")) {
                ret_data = parseFollowUser(response);
            } else if (action.equals("Fav Restaurant") || action.equals("Been There") || action.equals("Wishlist Restaurant")) {
                ret_data = parseFavoriteRestaurant(response);
            } else if (action.equals("like review")) {
                ret_data = parseReviewLike(response);
            } else if (action.equals("like photo")) {
                ret_data = parsePhotoLike(response);
            } else if (action.equals("add comment")) {
                ret_data = parseAddComment(response);
            } else if (action.equals("add reply")) {
                ret_data = parseAddReply(response);
            } else if (action.equals("edit comment")) {
                ret_data = parseEditComment(response);
            } else if (action.equals("edit photo")) {
                ret_data = parseEditPhoto(response);
            } else if (action.equals("like a comment")) {
                ret_data = parseCommentLike(response);
            } else if (action.equals("notifications_read")) {
                ret_data = parseNotificationsRead(response);
            } else if (action.equals("add expert story comment")) {
                ret_data = parseAddExpertStoryComment(response);
            } else if (action.equals("like expert story")) {
                ret_data = parseExpertStoryLike(response);
            }else if (action.equals("more comment")) {
                ret_data = parseMoreComments(response);
            } else if (action.equals("get expert likes") || action.equals("get likes on a comment")) {
                ret_data = parseExpertLikes(response);
            } else if (action.equals("save an offer")) {
                ret_data = parseSaveOffer(response);
            } else if (action.equals("create_collection") || action.equals("bookmark_collections") || action.equals("add_restaurant_to_user_collection")) {
                ret_data = parseUserCollection(response);
            } else if (action.equals("edit_collection")) {
                ret_data = parseEditCollection(response);
            } else if (action.equals("rate")) {
                ret_data = parseRate(response);
            } else if (action.equals("geocode")) {
                ret_data = parseLocation(response);
            } else if (action.equals("facebook_connect")) {
                ret_data = parseFacebookConnect(response);
            } else if (action.equals("log_exception")) {
                ret_data = parseLogException(response);
            } else if (action.equals("logout")) {
                ret_data = parseLogout(response);
            } else if (action.equals("flag content")) {
                ret_data = parseFlagContent(response);
            } else if (action.equals("suggest restaurant")) {
                ret_data = parseSuggestRestaurant(response);
            } else {
                ret_data = parseGenericResponse(response);
            }

            // Returning from inside try still runs the finally block, so the body is closed only
            // after the parser has read it.
            return ret_data;
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        } finally {
            try {
                //Release the response body if there is one
                if (response != null) {
                    final ResponseBody rb = response.body();
                    if (rb != null) {
                        rb.close();
                    }
                }
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
        }
        // Reached only when an exception escapes the try. For example, if executeRequest throws,
        // ret_data is still the three-slot fallback of "failed", could_not_connect and null.
        return ret_data;
    }

    /**
     * Reads the body as a top-level ApiResponse instead of ApiResponse.Container, so it expects a
     * different JSON root than most parsers here. The empty UserCollection is returned only if
     * parsing throws.
     */
    public static Object[] parseUserCollection(Response response) {
        Object[] data = new Object[3];
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.error_generic);
        UserCollection collection = new UserCollection();
        data[2] = collection;
        try {
            ApiResponse container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.class);
            data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }

    /**
     * Same flow as parseUserCollection: error_generic fallback, top-level ApiResponse, and the
     * array the ApiResponse builds.
     */
    public static Object[] parseEditCollection(Response response) {
        Object[] data = new Object[3];
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.error_generic);
        UserCollection collection = new UserCollection();
        data[2] = collection;
        try {
            ApiResponse container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.class);
            data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }

    /**
     * The fallback payload is an empty ZComment, so a caller can read slot 2 as a comment even
     * after a failure.
     */
    public static Object[] parseEditComment(Response response) {
        Object[] data = new Object[3];
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.could_not_connect);
        ZComment reply = new ZComment();
        data[2] = reply;
        try {
            ApiResponse.Container container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.Container.class);
            data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }

    /**
     * Falls back to an empty Restaurant in slot 2. On success, the layout of the array depends on
     * ApiResponse.Container.
     */
    public static Object[] parseEditPhoto(Response response) {
        Object[] data = new Object[3];
        // Set error message
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.could_not_connect);
        Restaurant restaurant = new Restaurant();
        data[2] = restaurant;
        try {
            ApiResponse.Container container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.Container.class);
            data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }

    /**
     * Used by dispatchAction for the favourite, been-there and wishlist actions. Each gets an
     * empty Restaurant as its fallback payload.
     */
    public static Object[] parseFavoriteRestaurant(Response response) {
        Object[] data = new Object[3];
        // Set error message
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.could_not_connect);
        Restaurant restaurant = new Restaurant();
        data[2] = restaurant;
        try {
            ApiResponse.Container container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.Container.class);
            data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }

    /**
     * Returns a two-slot fallback with no payload. Like parseUserCollection, it parses a top-level
     * ApiResponse.
     */
    public static Object[] parseFlagContent(Response response) {
        Object[] data = new Object[2];
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.could_not_connect);
        try {
            ApiResponse container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.class);
            data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }

    /**
     * The fallback holds an empty User in slot 2, so callers can read it without a null check
     * after a failure.
     */
    public static Object[] parseFollowUser(Response response) {
        Object[] data = new Object[3];
        // Set error message
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.could_not_connect);
        User user = new User();
        data[2] = user;
        try {
            ApiResponse.Container container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.Container.class);
            data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }

    /**
     * Four-slot fallback: slot 2 holds the integer 0 and slot 3 holds false. parseExpertStoryLike
     * puts the same kinds of value in the opposite slots.
     */
    public static Object[] parseCommentLike(Response response) {
        Object[] data = new Object[4];
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.could_not_connect);
        data[2] = 0;
        data[3] = false;
        try {
            ApiResponse container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.class);
            data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }

    /**
     * Four-slot fallback with false in slot 2 and 0 in slot 3, the reverse of parseCommentLike's
     * order.
     */
    public static Object[] parseExpertStoryLike(Response response) {
        Object[] data = new Object[4];
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.could_not_connect);
        data[2] = false;
        data[3] = 0;
        try {
            ApiResponse.Container container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.Container.class);
            data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }

    /**
     * Falls back to an empty ZPhotoDetails in slot 2 when reading or parsing throws.
     */
    public static Object[] parsePhotoLike(Response response) {
        Object[] data = new Object[3];
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.could_not_connect);
        ZPhotoDetails review = new ZPhotoDetails();
        data[2] = review;
        try {
            ApiResponse.Container container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.Container.class);
            data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }

    /**
     * Falls back to an empty Review in slot 2 if the stream cannot be read or parsed.
     */
    public static Object[] parseReviewLike(Response response) {
        // Set error message
        Object[] data = new Object[3];
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.could_not_connect);
        Review review = new Review();
        data[2] = review;
        // Parse the response
        try {
            ApiResponse.Container container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.Container.class);
            data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }

    /**
     * Parses the body directly into ThanksLikesCollection instead of an ApiResponse container. It
     * reports "success" only when users is non-null and total count is above zero. A valid reply
     * with a total of 0 therefore comes back as "failed" with could_not_connect and an empty
     * collection.
     */
    public static Object[] parseExpertLikes(Response response) {
        Object[] ret_data = new Object[3];
        ret_data[0] = "failed";
        ret_data[1] = ResourceUtils.getString(R.string.could_not_connect);
        ret_data[2] = new ThanksLikesCollection();
        try {
            ThanksLikesCollection likesCollection = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ThanksLikesCollection.class);
            if (likesCollection != null && likesCollection.getUsers() != null && likesCollection.getTotalCount() > 0) {
                ret_data[0] = "success";
                // This message is a literal string, not a localized resource like the fallback
                // message.
                ret_data[1] = "SUCCESS";
                ret_data[2] = likesCollection;
            }
        } catch (Exception e) {

        }
        return ret_data;
    }

    /**
     * The fallback has a single slot holding an empty ZComment list, with no status or message.
     * Callers must not assume slot 0 is a status string when parsing fails.
     */
    public static Object[] parseMoreComments(Response response) {
        Object[] data = new Object[1];
        ArrayList<ZComment> temp = new ArrayList<>();
        data[0] = temp;
        try {
            ApiResponse.Container container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.Container.class);
            data = container.getResponse();
        } catch (Exception e) {
        }
        return data;
    }

    /**
     * Two-slot fallback with no payload, replaced by the container's array on a successful parse.
     */
    public static Object[] parseNotificationsRead(Response response) {
        // Set error message
        Object[] data = new Object[2];
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.could_not_connect);

        // Parse the response
        try {
            ApiResponse.Container container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.Container.class);
            data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }

    /**
     * Falls back to an empty ZComment in slot 2. The success array comes from
     * ApiResponse.Container.
     */
    public static Object[] parseAddComment(Response response) {
        Object[] ret_data = new Object[3];
        ret_data[0] = "failed";
        ret_data[1] = ResourceUtils.getString(R.string.could_not_connect);
        ret_data[2] = new ZComment();
        try {
            ApiResponse.Container container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.Container.class);
            ret_data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return ret_data;
    }

    /**
     * Same structure as parseAddComment: the ZComment fallback is replaced by the container's
     * array.
     */
    public static Object[] parseAddExpertStoryComment(Response response) {
        Object[] ret_data = new Object[3];
        ret_data[0] = "failed";
        ret_data[1] = ResourceUtils.getString(R.string.could_not_connect);
        ret_data[2] = new ZComment();
        try {
            ApiResponse.Container container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.Container.class);
            ret_data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return ret_data;
    }

    /**
     * The fallback has only status and message. Any payload on success comes from the container's
     * array.
     */
    public static Object[] parseAddReply(Response response) {
        Object[] data = new Object[2];
        // Set error message
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.could_not_connect);

        try {
            ApiResponse.Container container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.Container.class);
            data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }

    /**
     * Used for any unmatched action and for profile uploads. The extra catch covers
     * IncompatibleClassChangeError, an Error that the Exception clause does not catch, so it is
     * logged instead of escaping to the caller.
     */
    public static Object[] parseGenericResponse(Response response) {
        Object[] data = new Object[2];
        // Set error message
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.could_not_connect);
        try {
            ApiResponse.Container container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.Container.class);
            data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        } catch (IncompatibleClassChangeError e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }

    /**
     * Parses into Rate.Container instead of ApiResponse.Container. The empty Rate in slot 2
     * remains only if parsing throws.
     */
    public static Object[] parseRate(Response response) {
        Object[] data = new Object[3];
        // Set error message
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.could_not_connect);

        Rate rate = new Rate();
        data[2] = rate;
        try {
            Rate.Container container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), Rate.Container.class);
            data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }

    /**
     * The fallback message slot carries no localized text, unlike the other parsers. The body is
     * parsed as a top-level ApiResponse.
     */
    public static Object[] parseLogException(Response response) {
        Object[] data = new Object[2];
        // Set error message
        data[0] = "failed";
        data[1] = "";

        try {
            ApiResponse container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.class);
            data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }

    /**
     * Reads from a caller-supplied stream rather than a Response, and returns the container's
     * array directly from inside try. The stream is not closed here, so the caller keeps ownership
     * of it.
     */
    public static Object[] parseReview(InputStream isRead, Context mContext) {
        String error_message = mContext.getResources().getString(R.string.could_not_connect);
        Review review = new Review();

        // Set error message
        Object[] data = new Object[3];
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.could_not_connect);
        data[2] = new Review();

        try {
            ApiResponse.Container container = gson.fromJson(new InputStreamReader(isRead), ApiResponse.Container.class);
            return container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }

    /**
     * Falls back to an empty ZPromo in slot 2. A successful parse returns the container's array
     * instead.
     */
    public static Object[] parseSaveOffer(Response response) {
        Object ret_data[] = new Object[3];
        ret_data[0] = "failed";
        ret_data[1] = ResourceUtils.getString(R.string.could_not_connect);
        ret_data[2] = new ZPromo();
        try {
            ApiResponse.Container container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), ApiResponse.Container.class);
            ret_data = container.getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return ret_data;
    }

    /**
     * The fallback is a one-slot array holding null, with no status string. On success, the result
     * is whatever getAddedPlacesPostResponse returns from the parsed container.
     */
    public static Object[] parseSuggestRestaurant(Response response) {
        Object ret_data[] = new Object[1];
        ret_data[0] = null;
        try {
            AddedPlacesPostResponse.Container container = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), AddedPlacesPostResponse.Container.class);
            ret_data = container.getAddedPlacesPostResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return ret_data;
    }

    public static class DHResponse implements Serializable {
        @com.google.gson.annotations.SerializedName("envelope")
        @com.google.gson.annotations.Expose
        public String envelope;

        @com.google.gson.annotations.SerializedName("server_checksum")
        @com.google.gson.annotations.Expose
        public String serverChecksum;

        public String getEnvelope() {
            return envelope;
        }

        public String getServerChecksum() {
            return serverChecksum;
        }

    }

    /**
     * Resets the AnalyticsManager singleton, then builds the request with shared headers and runs
     * it on the named client. Without a body the builder keeps OkHttp's default method, GET. The
     * caller must close the returned response, as dispatchAction does.
     */
    public static Response executeRequest(String url, RequestBody requestBody) throws Exception {
        AnalyticsManager.getInstance().reset();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        NetworkHeadersKt.addHeaders(builder, "Zomato");
        if (requestBody != null) {
            builder.method("POST", requestBody);
        }

        Request request = builder.build();

        Response response = NonPinningClients.execute2(request, "Zomato");
        int responseCode = response.code();

        return response;
    }

    /**
     * Sets the built multipart form as the POST body before adding headers. A non-null requestBody
     * then replaces the form. formBuilder must be non-null, and OkHttp's build throws if the form
     * has no parts.
     */
    public static Response executeFormRequest(String url, RequestBody requestBody, MultipartBody.Builder formBuilder) throws Exception {
        AnalyticsManager.getInstance().reset();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.method("POST", formBuilder.build());
        NetworkHeadersKt.addHeaders(builder, "Zomato");
        if (requestBody != null) {
            builder.method("POST", requestBody);
        }

        Request request = builder.build();
        return NonPinningClients.execute2(request, "Zomato");
    }

    /**
     * Reads status and message from the FBConnect object itself instead of a container array, so
     * the result always has three slots. If parsing throws, it stays "failed", could_not_connect
     * and an empty FBConnect.
     */
    public static Object[] parseFacebookConnect(Response response) {
        Object[] data = new Object[3];
        // Set error message
        data[0] = "failed";
        data[1] = ResourceUtils.getString(R.string.could_not_connect);
        FBConnect fbConnect = new FBConnect();
        data[2] = fbConnect;
        try {
            FBConnect.Container c = gson.fromJson(new InputStreamReader(NetworkUtils.getResponseStream(response)), FBConnect.Container.class);
            fbConnect = c.getFbConnect();
            data[0] = fbConnect.getStatus();
            data[1] = fbConnect.getMessage();
            data[2] = fbConnect;
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return data;
    }
}
