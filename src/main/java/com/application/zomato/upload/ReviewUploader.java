/*
 * Builds and sends the multipart POST requests that create, edit and delete a review.
 * buildPhotoRequest assembles the form from the constructor's UploadObject, re-encoding device
 * photos as JPEG file parts, and the caller passes that builder to postReview, editReview or
 * deleteReview. Each of those three resets the analytics instance, sends the request and parses
 * the body with PostWrapper.parseReview. On a success reply that carries a Review, it stores that
 * Review in the review field, and it returns the parsed array unchanged.
 */
package com.application.zomato.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import com.application.zomato.app.PostWrapper;
import com.application.zomato.app.ZomatoApp;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.mediakit.model.SelectedPhoto;
import com.zomato.zdatakit.restaurantModals.Review;

import app.client.main.upload.ErrorReporter;
import app.cache.LoginUtils;
import app.analytics2.AnalyticsManager;
import app.resources3.PrefsHelper;
import app.http.GsonHelper;
import app.http.NetworkConfig;
import app.http.NetworkHeadersKt;
import app.http.NonPinningClients;
import app.auth.token.NetworkUtils;
import platform.commons.media.image.loader.bitmap.ImageDecoder;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ReviewUploader {

    public Context context;
    public ErrorReporter errorReporter;
    public UploadObject uploadObject;
    public UploadCallback callback;

    /**
     * Starts as an empty Review and is replaced only when a reply parses as success with a Review
     * at index 2.
     */
    public Review review = new Review();
    /**
     * Shares the same UploadObject as the uploadObject field; this class sets no other field on
     * it.
     */
    public Result result;

    public ReviewUploader(UploadObject uploadObject, Context context, ZomatoApp zomatoApp) {

        // Fails with a NullPointerException carrying this message before any field is assigned.
        Objects.requireNonNull(uploadObject, "UploadObject cannot be Null");

        this.context = context;

        // editReview and postReview fill in the status, response text and URL on this reporter
        // before calling report() on any non-200 reply.
        errorReporter = new ErrorReporter(uploadObject, context, zomatoApp);

        result = new Result();
        result.uploadObject = uploadObject;
        this.uploadObject = uploadObject;
    }

    public final Object[] editReview(MultipartBody.Builder requestBodyParams, int reviewId)
            throws IOException {
        // Example: review 42 gives server + editreview.json/42?&review_id=42&removed_photos=
        // followed directly by the language query.
        String call = NetworkConfig.getServer()
                + "editreview.json/"
                + reviewId
                + "?&review_id="
                + reviewId
                + "&removed_photos="
                + NetworkUtils.getLangQuery();

        AnalyticsManager.getInstance().reset();


        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(call);
        requestBuilder.method("POST", requestBodyParams.build());
        NetworkHeadersKt.addHeaders(requestBuilder, "Zomato");
        Request request = requestBuilder.build();

        // The body is parsed below even when the status is not 200, so the caller gets whatever
        // parseReview makes of an error reply.
        Response response = NonPinningClients.execute2(request, "Zomato");
        if (response.code() != 200) {
            // Any exception from reporting is swallowed, so the parse that follows still runs.
            try {
                errorReporter.statusCode = response.code() + "";
                errorReporter.responseText = response.toString();
                errorReporter.url = call;
                errorReporter.report();
            } catch (Exception e) {
            }
        }
        // Index 0 is compared with the literal success and index 2 must be a Review; only when
        // both hold is the field updated.
        Object[] objects = PostWrapper.parseReview(NetworkUtils.getResponseStream(response), context);
        if ("success".equals(objects[0]) && objects[2] instanceof Review) {
            review = (Review) objects[2];
        }
        return objects;
    }

    public final Object[] postReview(MultipartBody.Builder requestBodyParams)
            throws IOException {

        // This path uses the restaurant id from the upload object rather than a review id; resId
        // 123 gives reviews.json/123? plus the language query.
        String call = NetworkConfig.getServer()
                + "reviews.json/"
                + uploadObject.resId
                + "?"
                + NetworkUtils.getLangQuery();
        AnalyticsManager.getInstance().reset();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(call);
        requestBuilder.method("POST", requestBodyParams.build());
        NetworkHeadersKt.addHeaders(requestBuilder, "Zomato");
        Request request = requestBuilder.build();

        Response response = NonPinningClients.execute2(request, "Zomato");
        if (response.code() != 200) {
            try {
                errorReporter.statusCode = response.code() + "";
                errorReporter.responseText = response.toString();
                errorReporter.url = call;
                errorReporter.report();
            } catch (Exception e) {
            }
        }
        Object[] objects = PostWrapper.parseReview(NetworkUtils.getResponseStream(response), context);
        if ("success".equals(objects[0]) && objects[2] instanceof Review) {
            review = (Review) objects[2];
        }
        return objects;
    }

    public final Object[] deleteReview(MultipartBody.Builder requestBodyParams, int reviewId)
            throws IOException {
        // Review 7 gives delete_review.json/7?review_id=7 with the language query appended
        // directly.
        String call = NetworkConfig.getServer()
                + "delete_review.json/"
                + reviewId
                + "?review_id="
                + reviewId
                + NetworkUtils.getLangQuery();
        AnalyticsManager.getInstance().reset();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(call);
        requestBuilder.method("POST", requestBodyParams.build());
        NetworkHeadersKt.addHeaders(requestBuilder, "Zomato");
        Request request = requestBuilder.build();
        // Here the reply goes straight to parsing, with no status check or error report.
        Response response =
                NonPinningClients.execute2(request, "Zomato");
        Object[] objects = PostWrapper.parseReview(NetworkUtils.getResponseStream(response), context);
        if ("success".equals(objects[0]) && objects[2] instanceof Review) {
            review = (Review) objects[2];
        }
        return objects;
    }

    /**
     * photoCount bounds the loop over selectedPhotos, so it must not exceed the list size. Photos
     * of type TYPE_DEVICE become file parts and entries in data; every other photo adds only its
     * id to photo_ids.
     */
    public final MultipartBody.Builder buildPhotoRequest(ArrayList<SelectedPhoto> selectedPhotos,
                                        String instagramJsonString,
                                        int photoCount) throws UnsupportedEncodingException {

        MultipartBody.Builder requestBodyParams = new MultipartBody.Builder();
        requestBodyParams.setType(MultipartBody.FORM);

        // Falls back to an empty string when no access_token preference is stored.
        requestBodyParams.addFormDataPart("access_token", PrefsHelper.getString("access_token", ""));
        requestBodyParams.addFormDataPart("client_id", NetworkConfig.getClientId());
        // The review text is URL-encoded inside the multipart field, so the server receives
        // percent-encoded UTF-8; for example, a space becomes +.
        requestBodyParams.addFormDataPart("review", URLEncoder.encode(uploadObject.review, StandardCharsets.UTF_8.name()));


        String requestUniqueId = uploadObject.reviewUUID;
        // request_unique_id is sent only when the review UUID is non-null and non-empty.
        if (requestUniqueId != null && !requestUniqueId.equals("")) {
            requestBodyParams.addFormDataPart("request_unique_id", uploadObject.reviewUUID);
            requestUniqueId = uploadObject.reviewUUID;
        }

        requestBodyParams.addFormDataPart("rating", String.valueOf(uploadObject.rating));

        if (uploadObject.withUserReview != null)
            requestBodyParams.addFormDataPart("with_user_string", uploadObject.withUserReview);
        requestBodyParams.addFormDataPart("facebook_flag", "" + uploadObject.shareFb);
        requestBodyParams.addFormDataPart("res_id", "" + uploadObject.resId);
        // reviewTags is turned into a JSON string with a new Gson instance.
        requestBodyParams.addFormDataPart("review_tags", new Gson().toJson(uploadObject.reviewTags));
        requestBodyParams.addFormDataPart("experience", uploadObject.getExperience());

        // jsonString builds {"data":[...]} from device photos, and photoIds builds a
        // comma-separated list of the other photos' ids.
        String jsonString = "{\"data\":[";
        String photoIds = "";
        for (int i = 0; i < photoCount; i++) {
            if (selectedPhotos.get(i).getType().equals("TYPE_DEVICE")) {
                try {

                    // Decodes the image scaled with 1500 as the size argument. A null bitmap skips
                    // the file part, but the photo is still listed in data below.
                    Bitmap photoBitmap = ImageDecoder.decodeScaled(Uri.parse(selectedPhotos.get(i).getImageUri()),
                            context, 1500, null, false);
                    if (photoBitmap != null) {

                        int rotationDegrees = LoginUtils.getImageRotation(context, Uri.parse(selectedPhotos.get(i).getImageUri()));
                        // A nonzero rotation reported by the helper is applied to the pixels with
                        // a Matrix; 90 degrees, for example, swaps width and height.
                        if (rotationDegrees != 0) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(rotationDegrees);
                            photoBitmap = Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), matrix, true);
                        }

                        if (photoBitmap != null) {
                            // getFileStreamPath resolves to app-private storage and the name is
                            // the loop index (0, 1, 2 ...). Each photo in one request therefore
                            // gets its own file, and a later request reuses the same names.
                            File photoFile = context.getFileStreamPath(i + "");
                            // Both helpers are given the same index-based name. The request body
                            // reads photoFile's contents after both have run.
                            LoginUtils.copyUriToFile(context, Uri.parse(selectedPhotos.get(i).getImageUri()), photoFile);
                            LoginUtils.writeBitmap(i + "", photoBitmap, context, Bitmap.CompressFormat.JPEG);
                            String uploadedFileName = photoFile.getName();
                            MediaType fileMediaType = MediaType.parse("image/jpeg");
                            RequestBody fileRequestBody = RequestBody.create(fileMediaType, photoFile);
                            requestBodyParams.addFormDataPart("photo[]", uploadedFileName, fileRequestBody);
                            // Frees the pixels once the file part is added and before the next
                            // photo is decoded.
                            photoBitmap.recycle();
                        }
                    }
                } catch (OutOfMemoryError oom) {
                    ZCrashLogger.logException(oom);
                }
                // A string ending in [ means no entry has been added yet, so no comma is written;
                // two device photos give {"data":[p0,p1]}.
                if (jsonString.endsWith("[")) {
                    jsonString = jsonString + GsonHelper.toJson(selectedPhotos.get(i));
                } else {
                    jsonString = jsonString + "," + GsonHelper.toJson(selectedPhotos.get(i));
                }
            } else {
                // Same separator rule for ids: 5 and 9 give 5,9.
                if (photoIds.isEmpty()) {
                    photoIds = photoIds + selectedPhotos.get(i).getId();
                } else {
                    photoIds = photoIds + "," + selectedPhotos.get(i).getId();
                }
            }
        }

        // With no device photos this sends {"data":[]}. photo_ids is sent as an empty string when
        // there are no other photos.
        jsonString += "]}";
        requestBodyParams.addFormDataPart("data", jsonString);
        requestBodyParams.addFormDataPart("photo_ids", photoIds);

        // Omitted when null or only whitespace.
        if (instagramJsonString != null && instagramJsonString.trim().length() > 0) {
            requestBodyParams.addFormDataPart("instagram_json", instagramJsonString);
        }

        return requestBodyParams;
    }

    public interface UploadCallback {

    }

    /**
     * For type 1 the receiver reads uploadObject from EXTRA_UPLOAD_DATA on start, and
     * reviewDetails, status and message as well on finish.
     */
    public static class Result implements Serializable {

        public UploadObject uploadObject;
        public String message;
        public boolean status;
        public Review reviewDetails;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
