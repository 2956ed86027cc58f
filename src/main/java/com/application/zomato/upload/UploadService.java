/*
 * Runs queued upload jobs for review submissions and photo batches. The kind of job is picked from
 * the intent's EXTRA_UPLOAD_TYPE: 1 means a review, 3 means a batch of photos. For a review, it
 * goes to the foreground with a notification, then sends the review request up to three times
 * while the server keeps answering "0". On success it deletes the stored upload record and local
 * device photo files. It then swaps the notification, posts a finished runnable to the main thread
 * and records analytics. For a batch of photos, it sends one multipart POST per photo and drops
 * finished photos from the wrapper, then deletes the upload record or saves the leftovers for a
 * later retry.
 */
package com.application.zomato.upload;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.UploadObjectWrapper;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.mediakit.model.SelectedPhoto;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import app.analytics.AnalyticsTracker;
import app.analytics.core.tracking.events.TrackingEvent;
import app.analytics2.AnalyticsManager;
import app.http.GsonHelper;
import app.http.NetworkConfig;
import app.http.NetworkHeadersKt;
import app.http.NonPinningClients;
import app.auth.token.NetworkUtils;
import app.resources3.PrefsHelper;
import platform.commons.media.image.loader.bitmap.ImageDecoder;
import app.cache.LoginUtils;
import app.data.UploadRecord;
import app.client.main.review.ReviewAnalyticsFactory;
import app.client.main.upload.ContextHolder;
import app.client.main.upload.ErrorReporter;
import app.client.main.upload.NotificationHelper;
import app.client.main.upload.ReviewUploadCallback;
import app.client.main.upload.ReviewUploadFinishedRunnable;
import app.client.main.upload.ReviewUploadStartedRunnable;
import app.upload.store.UploadDbManager;
import app.client.main.upload.UploadFinishedRunnable;
import app.client.main.upload.UploadResponse;
import app.client.main.upload.UploadResponseContainer;
import app.client.main.upload.UploadStartedRunnable;
import app.util.text.helpers.StringHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;


import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadService extends IntentService {

    /**
     * Replaced on every handled intent; the review callback reaches it through callback.service
     * and the photo listener reads it directly, so both must run after it is assigned.
     */
    public NotificationHelper notificationHelper;
    public static final int UNSET_UPLOAD_TYPE = 0;
    /**
     * Type read from the current intent; Bundle.getInt returns 0 when the key is absent, and
     * neither branch below handles 0.
     */
    public int uploadType;

    /**
     * IntentService uses this name for its worker thread, where onHandleIntent runs one intent at
     * a time.
     */
    public UploadService() {
        super("Uploader Service");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Bundle extras;
        // An intent without extras does nothing: no notification, no upload.
        if (intent != null && (extras = intent.getExtras()) != null) {
            uploadType = extras.getInt("EXTRA_UPLOAD_TYPE");
            if (uploadType == 1) {
                // The serialized upload object travels in the extras; it drives the notification,
                // the request and every analytics event below.
                UploadObject uploadObject = (UploadObject) extras.getSerializable("EXTRA_UPLOAD_OBJECT");
                notificationHelper = new NotificationHelper(this, uploadType, uploadObject);
                // A retry from the notification logs retry events and marks the trigger "retry",
                // which later shows up in the success or failure event through getJumboTrigger.
                if (extras.getBoolean("EXTRA_UPLOAD_RETRY")) {
                    TrackingEvent.Builder retryBuilder = ReviewAnalyticsFactory.builder();
                    retryBuilder.action = "ReviewRetryClicked";
                    AnalyticsTracker.track(retryBuilder.build(), "");
                    // revId 0 marks a new review; a non-zero revId means an existing review is
                    // being edited.
                    if (uploadObject.revId == 0) {
                        AnalyticsTracker.trackEvent("retry_write_review_upload", "review_restaurant_page", "notification_bar", "", "button_tap");
                    } else {
                        AnalyticsTracker.trackEvent("retry_edit_review_upload", "review_restaurant_page", "notification_bar", "", "button_tap");
                    }
                    uploadObject.setJumboTrigger("retry");
                }

                // The uploader does the network work; the callback keeps this service and the
                // upload object so the finish steps can reach the notification helper and
                // foreground state.
                ReviewUploader uploader = new ReviewUploader(uploadObject, this, ZomatoApp.instance);
                ReviewUploadCallback callback = new ReviewUploadCallback(this, uploadObject);
                uploader.callback = callback;

                // Captured before any request is sent, so the started runnable sees the uploader's
                // result as it stands at this point.
                ReviewUploader.Result startResult = uploader.result;
                // Start time in milliseconds; the elapsed time sent as the ReviewSubmitSuccess
                // label is measured from here, across all attempts.
                callback.startTime = System.currentTimeMillis();
                Notification notification = callback.service.notificationHelper.buildNotification();
                // The uploadId doubles as the foreground notification id; stopForeground(true)
                // later removes this notification.
                callback.service.startForeground(callback.uploadObject.uploadId, notification);
                // onHandleIntent runs on a worker thread, so UI-facing runnables are posted to the
                // main looper.
                new Handler(Looper.getMainLooper()).post(new ReviewUploadStartedRunnable(startResult));

                // Without an upload object the request and finish steps are skipped entirely.
                if (uploader.uploadObject != null) {
                    // The error reporter's start time is kept in seconds, unlike the callback's
                    // millisecond start time.
                    uploader.errorReporter.startTime = System.currentTimeMillis() / 1000L;
                    ArrayList<SelectedPhoto> selectedPhotos = uploader.uploadObject.selectedPhotos;
                    // A shallow clone, so removing Instagram entries below leaves the upload
                    // object's own selectedPhotos list unchanged; the analytics step later reads
                    // that unfiltered list.
                    ArrayList<SelectedPhoto> list = selectedPhotos != null ? (ArrayList<SelectedPhoto>) selectedPhotos.clone() : null;
                    String instagramPhotos = uploader.uploadObject.instagramPhotos;
                    // A null or whitespace-only Instagram string becomes "", so buildPhotoRequest
                    // always gets a non-null value.
                    String instagramPhotoIds = instagramPhotos != null && !instagramPhotos.trim().isEmpty()
                            ? uploader.uploadObject.instagramPhotos : "";
                    if (list != null) {
                        // Iterator.remove is used so entries can be dropped during the loop;
                        // Instagram photos leave the list, and their ids reach buildPhotoRequest
                        // only through instagramPhotoIds.
                        Iterator<SelectedPhoto> photoIterator = list.iterator();
                        while (photoIterator.hasNext()) {
                            if (photoIterator.next().getType().equals("TYPE_INSTAGRAM")) {
                                photoIterator.remove();
                            }
                        }
                    }
                    // Counts the filtered list: for example, 3 selected photos with 1 from
                    // Instagram gives 2.
                    int photoCount;
                    if (list != null) {
                        photoCount = list.size();
                    } else {
                        photoCount = 0;
                    }

                    // Up to three attempts while the server answers with status "0"
                    Object[] os = {"0", uploader.context.getResources().getString(R.string.could_not_upload_review), ""};
                    // os starts with "0", so the first pass always runs. An exception leaves os
                    // unchanged, so it also counts as a "0" answer. Any other status ends the
                    // loop, and after three passes the last os stands.
                    int attempts = 0;
                    while (attempts < 3 && os[0].equals("0")) {
                        attempts++;
                        try {
                            // The form is rebuilt on each attempt, so every retry sends a fresh
                            // request body.
                            MultipartBody.Builder formBuilder = uploader.buildPhotoRequest(list, instagramPhotoIds, photoCount);
                            formBuilder.setType(MultipartBody.FORM);
                            UploadObject pendingUpload = uploader.uploadObject;
                            int revId = pendingUpload.revId;
                            int requestCode = pendingUpload.requestCode;
                            // requestCode 101 submits an edit and 102 deletes the review, both with revId;
                            // any other code submits a new review.
                            if (requestCode == 101) {
                                os = uploader.editReview(formBuilder, revId);
                            } else {
                                os = requestCode == 102 ? uploader.deleteReview(formBuilder, revId) : uploader.postReview(formBuilder);
                            }
                        } catch (Exception ex) {
                            // The exception is logged and reported, but os keeps its previous
                            // value, so the loop retries while os[0] is still "0".
                            ZCrashLogger.logException(ex);
                            ErrorReporter reporter = uploader.errorReporter;
                            try {
                                // The exception class and stack trace are stored on the reporter
                                // before report() so the report carries them.
                                reporter.exceptionClass = ex.getClass().toString();
                                reporter.stackTrace = Log.getStackTraceString(ex);
                                reporter.report();
                            } catch (Exception ignored) {
                                // a failed report does not stop the retries
                            }
                        } catch (OutOfMemoryError ex) {
                            // OutOfMemoryError is an Error, not an Exception, so it needs its own
                            // catch. Without it, running out of memory while building the photo
                            // form would end the job instead of retrying.
                            ZCrashLogger.logException(ex);
                            ErrorReporter reporter = uploader.errorReporter;
                            try {
                                reporter.exceptionClass = ex.getClass().toString();
                                reporter.stackTrace = Log.getStackTraceString(ex);
                                reporter.report();
                            } catch (Exception ignored) {
                                // a failed report does not stop the retries
                            }
                        }
                    }
                    // Only the exact status "success" counts; a "0" left after three attempts, or
                    // any other status, is a failure.
                    boolean success = "success".equals(os[0]);
                    String resultLog = "result:" + os;
                    if (success) {
                        int uploadId = uploader.uploadObject.uploadId;
                        // Builds a record keyed by uploadId and the stored uid (0 when none is
                        // stored) with the current time in seconds. The fourth argument is 1 here
                        // and 0 in the photo branch.
                        UploadRecord record = new UploadRecord(uploadId, PrefsHelper.getInt("uid", 0), System.currentTimeMillis() / 1000, 1, new byte[2]);
                        UploadDBWrapper.delete(record);
                        // Runs photoCount times over the filtered list, so a null list (count 0)
                        // is never indexed. Each device photo removes two internal files: one
                        // named by its index, and one named by the last path segment of its URI.
                        // For example, ".../images/42" gives "42".
                        for (int i = 0; i < photoCount; i++) {
                            try {
                                if (list.get(i).getType().equals("TYPE_DEVICE")) {
                                    uploader.context.getFileStreamPath("" + i).delete();
                                    uploader.context.getFileStreamPath(list.get(i).getImageUri()
                                            .substring(list.get(i).getImageUri().lastIndexOf("/") + 1)).delete();
                                }
                            } catch (Exception ex) {
                                // A failed delete is logged and the loop goes on to the next
                                // photo.
                                ZCrashLogger.logException(ex);
                            }
                        }
                    } else {
                        // On failure the reporter is sent again with whatever it gathered during
                        // the attempts.
                        uploader.errorReporter.report();
                    }

                    if (uploader.callback != null) {
                        // The result carries the review returned by the uploader, the upload
                        // object, the outcome and the message for the main thread.
                        ReviewUploader.Result result = new ReviewUploader.Result();
                        result.reviewDetails = uploader.review;
                        result.uploadObject = uploader.uploadObject;
                        result.status = success;
                        // os[1] is the server message, or the default "could not upload review"
                        // text when no attempt replaced os.
                        result.setMessage((String) os[1]);
                        ReviewUploadCallback finishedCallback = (ReviewUploadCallback) uploader.callback;
                        // The ongoing foreground notification is removed before the notification
                        // is cleared or the failure notification is shown.
                        finishedCallback.service.stopForeground(true);
                        NotificationHelper helper = finishedCallback.service.notificationHelper;
                        // The helper is pointed at the result's upload object so the failure
                        // notification describes this upload.
                        helper.uploadObject = result.uploadObject;
                        if (result.status) {
                            helper.clearNotification();
                            Review reviewDetails = result.reviewDetails;
                            // Success analytics need a returned review with a restaurant; without
                            // them only the generic success events further down are sent.
                            if (reviewDetails != null && reviewDetails.getRestaurant() != null) {
                                // Reads the unfiltered photo list. A null list sends the no-photo
                                // events, and a non-empty list sends the with-photo events. A
                                // non-null empty list sends neither. An Instagram-only selection
                                // counts as "with photo".
                                if (finishedCallback.uploadObject.selectedPhotos != null) {
                                    if (result.uploadObject.selectedPhotos.size() > 0) {
                                        // Label, experience and review id go into the event's
                                        // label, dimension and value fields.
                                        String label = StringHelpers.reviewLabel(result.reviewDetails);
                                        String experience = String.valueOf(result.reviewDetails.getExperience());
                                        String reviewId = String.valueOf(result.reviewDetails.getReviewId());
                                        TrackingEvent.Builder builder = TrackingEvent.builder();
                                        builder.category = "review_successful_with_photo";
                                        builder.label = label;
                                        builder.value = reviewId;
                                        builder.dimension = experience;
                                        AnalyticsTracker.track(builder.build(), "");
                                        // The two hard-prompt flags are checked independently, so
                                        // both extra events can fire for one upload.
                                        if (result.uploadObject.isHardPromptOne) {
                                            String promptLabel = StringHelpers.reviewLabel(result.reviewDetails);
                                            TrackingEvent.Builder promptBuilder = TrackingEvent.builder();
                                            promptBuilder.category = "o2ratingh1_review_successful_with_photo";
                                            promptBuilder.label = promptLabel;
                                            AnalyticsTracker.track(promptBuilder.build(), "");
                                        }
                                        if (result.uploadObject.isHardPromptTwo) {
                                            String promptLabel = StringHelpers.reviewLabel(result.reviewDetails);
                                            TrackingEvent.Builder promptBuilder = TrackingEvent.builder();
                                            promptBuilder.category = "o2ratingh2_review_successful_with_photo";
                                            promptBuilder.label = promptLabel;
                                            AnalyticsTracker.track(promptBuilder.build(), "");
                                        }
                                    }
                                } else {
                                    // Same event fields as the with-photo case, sent when the
                                    // upload carried no photo list at all.
                                    String label = StringHelpers.reviewLabel(result.reviewDetails);
                                    String experience = String.valueOf(result.reviewDetails.getExperience());
                                    String reviewId = String.valueOf(result.reviewDetails.getReviewId());
                                    TrackingEvent.Builder builder = TrackingEvent.builder();
                                    builder.category = "review_successful_no_photo";
                                    builder.label = label;
                                    builder.value = reviewId;
                                    builder.dimension = experience;
                                    AnalyticsTracker.track(builder.build(), "");
                                    // Hard-prompt events are sent here as in the with-photo case,
                                    // each under its own flag.
                                    if (result.uploadObject.isHardPromptOne) {
                                        String promptLabel = StringHelpers.reviewLabel(result.reviewDetails);
                                        TrackingEvent.Builder promptBuilder = TrackingEvent.builder();
                                        promptBuilder.category = "o2ratingh1_review_successful_no_photo";
                                        promptBuilder.label = promptLabel;
                                        AnalyticsTracker.track(promptBuilder.build(), "");
                                    }
                                    if (result.uploadObject.isHardPromptTwo) {
                                        String promptLabel = StringHelpers.reviewLabel(result.reviewDetails);
                                        TrackingEvent.Builder promptBuilder = TrackingEvent.builder();
                                        promptBuilder.category = "o2ratingh2_review_successful_with_no_photo";
                                        promptBuilder.label = promptLabel;
                                        AnalyticsTracker.track(promptBuilder.build(), "");
                                    }
                                }
                            }
                        } else {
                            // A failed upload leaves a failure notification in place of the
                            // progress one.
                            helper.showFailureNotification();
                        }
                        // Posted after the notification changes, so main-thread handlers see the
                        // final notification state.
                        new Handler(Looper.getMainLooper()).post(new ReviewUploadFinishedRunnable(result));
                        if (result.status) {
                            // Milliseconds from the start at the top of the review job to now; for
                            // example, a start at 1000 and an end at 4500 gives a label of "3500".
                            long elapsed = System.currentTimeMillis() - finishedCallback.startTime;
                            UploadObject finishedUpload = finishedCallback.uploadObject;
                            TrackingEvent.Builder builder = ReviewAnalyticsFactory.builder();
                            builder.action = "ReviewSubmitSuccess";
                            builder.label = String.valueOf(elapsed);
                            AnalyticsTracker.track(builder.build(), "");
                            // revId 0 reports a write and any other value an edit; the trigger is
                            // "retry" when the intent came from a retry.
                            AnalyticsTracker.trackEvent(finishedUpload.revId == 0 ? "write_review_success" : "edit_review_success",
                                    "review_restaurant_page", finishedUpload.getJumboTrigger(), "", "passive");
                        } else {
                            UploadObject finishedUpload = finishedCallback.uploadObject;
                            TrackingEvent.Builder builder = ReviewAnalyticsFactory.builder();
                            builder.action = "ReviewSubmitFailed";
                            AnalyticsTracker.track(builder.build(), "");
                            AnalyticsTracker.trackEvent(finishedUpload.revId == 0 ? "write_review_failed" : "edit_review_failed",
                                    "review_restaurant_page", finishedUpload.getJumboTrigger(), "", "passive");
                        }
                    }
                }
            } else if (uploadType == 3) {
                // The photo branch carries a wrapper that holds several upload objects under one
                // uploadId.
                UploadObjectWrapper uploadObjectWrapper = (UploadObjectWrapper) extras.getSerializable("EXTRA_UPLOAD_OBJECT");
                notificationHelper = new NotificationHelper(this, uploadType, uploadObjectWrapper);

                if (extras.getBoolean("EXTRA_UPLOAD_RETRY")) {
                    // The trigger is set before any event is logged, so every photo event in this
                    // job carries "retry".
                    uploadObjectWrapper.setJumboTrigger("retry");
                    AnalyticsTracker.trackEvent("retry_photo_upload", "photo_upload_page", "notification_bar", "", "button_tap");
                }

                // Gathers the wrapper plus the lists of uploaded and already-existing photos that
                // the finished runnable receives.
                MultiplePhotoUploader.Result uploadResult = new MultiplePhotoUploader.Result();
                uploadResult.uploadObjectWrapper = uploadObjectWrapper;

                // Start posts the started runnable and enters the foreground under the wrapper's
                // uploadId. Finish posts the finished runnable, leaves the foreground and clears
                // the notification.
                final MultiplePhotoUploader.Listener listener = new MultiplePhotoUploader.Listener() {
                    @Override
                    public void onUploadStart(MultiplePhotoUploader.Result result) {
                        new Handler(Looper.getMainLooper()).post(new UploadStartedRunnable(UploadService.this, result));
                        Notification notification = notificationHelper.buildNotification();
                        startForeground(uploadObjectWrapper.getUploadId(), notification);
                    }

                    @Override
                    public void onUploadFinished(MultiplePhotoUploader.Result result) {
                        new Handler(Looper.getMainLooper()).post(new UploadFinishedRunnable(UploadService.this, result));
                        stopForeground(true);
                        notificationHelper.clearNotification();
                    }
                };
                // Called directly on the worker thread, so the foreground notification is up
                // before the first photo is sent.
                listener.onUploadStart(uploadResult);

                // Upload each photo on its own; finished ones are removed from the wrapper
                Iterator<UploadObject> iterator = uploadResult.uploadObjectWrapper.getUploadObjects().iterator();
                // Iterates the wrapper's own list, so removals change the wrapper itself; whatever
                // is left afterwards is the set saved for retry.
                while (iterator.hasNext()) {
                    UploadObject uploadObject = iterator.next();
                    new PhotoUploader.Result().uploadObject = uploadObject;
                    String jumboTrigger = uploadResult.uploadObjectWrapper.getJumboTrigger();
                    String triggerSource = uploadResult.uploadObjectWrapper.getTriggerSource();
                    // An empty or null trigger source falls back to "photo_upload_page" for the
                    // event's screen.
                    AnalyticsTracker.trackEvent("photo_upload_started", (triggerSource == null || triggerSource.isEmpty()) ? "photo_upload_page" : triggerSource,
                            jumboTrigger, "", "passive");

                    ZPhotoDetails uploadedPhoto = null;
                    // Stays 0 when no response arrives, and that 0 is what the analytics events
                    // report.
                    int statusCode = 0;

                    // Defaults to "failed" with a "could not upload photo" message, so any failure
                    // before the status is read counts as a failed photo.
                    String[] result = new String[]{"failed", ContextHolder.appContext.getResources().getString(R.string.could_not_photo_upload), ""};
                    try {
                        MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                        formBuilder.setType(MultipartBody.FORM);
                        formBuilder.addFormDataPart("caption", uploadObject.caption);
                        // A null or empty filter is normalized to "", so the filter part is always
                        // sent.
                        if (uploadObject.filter == null || uploadObject.filter.isEmpty()) {
                            uploadObject.filter = "";
                        }
                        if (uploadObject.filter != null) {
                            formBuilder.addFormDataPart("filter", uploadObject.filter);
                        }

                        if (uploadObject.withUserReview != null) {
                            formBuilder.addFormDataPart("with_tags", uploadObject.withUserReview);
                        }
                        formBuilder.addFormDataPart("post_to_fb", uploadObject.shareFb + "");
                        formBuilder.addFormDataPart("res_id", "" + uploadObject.resId);
                        // Review and feedback ids are sent only when non-zero.
                        if (uploadObject.revId != 0) {
                            formBuilder.addFormDataPart("review_id", "" + uploadObject.revId);
                        }
                        if (uploadObject.feedbackId != 0) {
                            formBuilder.addFormDataPart("feedback_id", "" + uploadObject.feedbackId);
                        }

                        uploadObject.getImageUri();
                        // A photoId that is null or shorter than 3 characters means a local image
                        // that must be sent as a file; for example, "12" uploads the image, while
                        // "123" sends only photo_id.
                        if (uploadObject.photoId == null || uploadObject.photoId.length() < 3) {
                            Uri uri = Uri.parse(uploadObject.getImageUri());
                            // If decoding returns null, no photo part is added and the request is
                            // still sent without it.
                            Bitmap bmp = ImageDecoder.decodeScaled(uri, UploadService.this, 1500, null, false);
                            if (bmp != null) {
                                // The stored rotation in degrees is applied, so the saved JPEG
                                // matches how the image is shown.
                                int rotate = LoginUtils.getImageRotation(UploadService.this, Uri.parse(uploadObject.getImageUri()));
                                if (rotate != 0) {
                                    Matrix m = new Matrix();
                                    m.postRotate(rotate);
                                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
                                }
                                if (bmp != null) {
                                    // The bitmap is saved under the image URI. The app-private
                                    // file named by getCacheFileName is then looked up; if the
                                    // save left no file there, the raw URI content is copied into
                                    // it instead.
                                    LoginUtils.saveBitmapToFile(uploadObject.getImageUri(), bmp, UploadService.this, Bitmap.CompressFormat.JPEG);
                                    File file = getFileStreamPath(LoginUtils.getCacheFileName(uploadObject.getImageUri()));
                                    if (!file.exists()) {
                                        LoginUtils.copyUriToFile(UploadService.this, Uri.parse(uploadObject.getImageUri()), file);
                                    }
                                    String fileName = file.getName();
                                    MediaType type = MediaType.parse("image/jpeg");
                                    // The request body streams from the file, so the file must
                                    // still exist when the request is sent; it is deleted only
                                    // after a successful upload.
                                    formBuilder.addFormDataPart("photo", fileName, RequestBody.create(type, file));
                                    // The bitmap is no longer needed once its file is written and
                                    // attached.
                                    bmp.recycle();
                                }
                            }
                        } else {
                            formBuilder.addFormDataPart("photo_id", "" + uploadObject.photoId);
                        }

                        // URL is the configured server, the upload endpoint and the language query
                        // string.
                        StringBuilder url = new StringBuilder();
                        url.append(NetworkConfig.getServer());
                        url.append("uploadrestaurantphotocomplete.json?");
                        url.append(NetworkUtils.getLangQuery());

                        AnalyticsManager.getInstance().reset();
                        Request.Builder builder = new Request.Builder();
                        builder.url(url.toString());
                        builder.method("POST", formBuilder.build());
                        NetworkHeadersKt.addHeaders(builder, "Zomato");
                        // A blocking call; it runs on the service's worker thread, so the loop
                        // waits for each photo in turn.
                        Response uploadResponseStream = NonPinningClients.execute2(builder.build(), "Zomato");
                        InputStream responseStream = NetworkUtils.getResponseStream(uploadResponseStream);
                        // The HTTP code is read before parsing, so it is known even when the body
                        // is not valid JSON.
                        statusCode = uploadResponseStream.code();
                        UploadResponse apiResponse;
                        try {
                            // Throwable is caught so a malformed or empty body gives a null
                            // response, leaving the status "failed".
                            apiResponse = GsonHelper.gson.fromJson(new InputStreamReader(responseStream), UploadResponseContainer.class).response;
                        } catch (Throwable ex) {
                            ZCrashLogger.logException(ex);
                            apiResponse = null;
                        } finally {
                            // The stream is closed in finally whether or not parsing succeeded.
                            if (responseStream != null) {
                                try {
                                    responseStream.close();
                                } catch (IOException e) {
                                    ZCrashLogger.logException(e);
                                }
                            }
                        }
                        if (apiResponse != null) {
                            // The server's status picks the branch below: "success", "exists" or
                            // any other value.
                            result[0] = apiResponse.status;
                            uploadedPhoto = apiResponse.pict;
                            // Counts and contributor details are copied only when the returned id
                            // is longer than 3 characters, matching the fallback test below.
                            if (uploadedPhoto != null && uploadedPhoto.getId().length() > 3) {
                                uploadedPhoto.setUserPhotosCount(apiResponse.userPhotosCount);
                                uploadedPhoto.setRestZomatoPhotosCount(apiResponse.restZomatoPhotosCount);
                                uploadedPhoto.setRestUserPhotosCount(apiResponse.restUserPhotosCount);
                                boolean contri_changed = apiResponse.isNewContributor;
                                String newExpertTitle = "";
                                int newExpertId = 0;
                                // Contributor title and collection id are read only when the
                                // server flags a new contributor.
                                if (contri_changed) {
                                    newExpertTitle = apiResponse.userNewcontributorTitle;
                                    newExpertId = apiResponse.userNewcontributorCollectionId;
                                }
                                if (contri_changed) {
                                    uploadedPhoto.setUserNewExpert(contri_changed);
                                    // A blank title or a non-positive id is not stored on the
                                    // photo.
                                    if (newExpertTitle != null && newExpertTitle.trim().length() > 0) {
                                        uploadedPhoto.setUserNewExpertString(newExpertTitle);
                                    }
                                    if (newExpertId > 0) {
                                        uploadedPhoto.setUserNewExpertSubzoneId(newExpertId);
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // Any failure keeps the status set so far, so a failure before the
                        // response is read leaves "failed".
                        ZCrashLogger.logException(ex);
                    }

                    if (uploadedPhoto == null || uploadedPhoto.getId() == null || uploadedPhoto.getId().length() < 4) {
                        uploadedPhoto = new ZPhotoDetails();
                        uploadedPhoto.setUrl(uploadObject.getImageUri());
                        uploadedPhoto.setThumbUrl(uploadObject.getImageUri());
                        uploadedPhoto.setTimestamp(System.currentTimeMillis() / 1000);
                        uploadedPhoto.setCaption(uploadObject.caption);
                        uploadedPhoto.setId(result[2]);
                    }
                    PhotoUploader.Result photoUploadResult = new PhotoUploader.Result();
                    photoUploadResult.uploadObject = uploadObject;
                    photoUploadResult.photo = uploadedPhoto;
                    photoUploadResult.statusCode = statusCode;

                    // Success and "exists" both remove the photo from the wrapper so it is not
                    // retried; other statuses leave it there for the saved retry.
                    if (result[0].equals("success")) {
                        iterator.remove();
                        uploadResult.uploadedPhotos.add(photoUploadResult.photo);
                        String eventTrigger = uploadResult.uploadObjectWrapper.getJumboTrigger();
                        String eventSource = uploadResult.uploadObjectWrapper.getTriggerSource();
                        if (eventSource == null || eventSource.isEmpty()) {
                            eventSource = "photo_upload_page";
                        }
                        AnalyticsTracker.trackEvent("photo_upload_success", eventSource, eventTrigger, photoUploadResult.statusCode + "", "passive");

                        //clear the photos from the internal storage
                        try {
                            // The cached copy in internal storage is deleted only after a
                            // successful upload.
                            getFileStreamPath(LoginUtils.getCacheFileName(photoUploadResult.uploadObject.getImageUri())).delete();
                        } catch (Exception ex) {
                            ZCrashLogger.logException(ex);
                        }
                    } else if (result[0].equals("exists")) {
                        iterator.remove();
                        // Existing photos are kept apart from new uploads in the result.
                        uploadResult.alreadyExistingPhotos.add(photoUploadResult.photo);
                        String eventTrigger = uploadResult.uploadObjectWrapper.getJumboTrigger();
                        String eventSource = uploadResult.uploadObjectWrapper.getTriggerSource();
                        if (eventSource == null || eventSource.isEmpty()) {
                            eventSource = "photo_upload_page";
                        }
                        AnalyticsTracker.trackEvent("photo_already_exists", eventSource, eventTrigger,
                                photoUploadResult.statusCode + "", "passive");
                    } else {
                        // A failed photo stays in the wrapper and is counted in the saved retry
                        // below.
                        String eventTrigger = uploadResult.uploadObjectWrapper.getJumboTrigger();
                        String eventSource = uploadResult.uploadObjectWrapper.getTriggerSource();
                        if (eventSource == null || eventSource.isEmpty()) {
                            eventSource = "photo_upload_page";
                        }
                        AnalyticsTracker.trackEvent("photo_upload_failed", eventSource, eventTrigger,
                                photoUploadResult.statusCode + "", "passive");
                    }
                }

                // When every photo finished, the total is zeroed and the upload record, with type
                // argument 0, is deleted.
                if (uploadResult.uploadObjectWrapper.getUploadObjects().isEmpty()) {
                    uploadResult.uploadObjectWrapper.setTotalPhotosToUpload(0);

                    int uploadId = uploadResult.uploadObjectWrapper.getUploadId();
                    UploadRecord record = new UploadRecord(uploadId, PrefsHelper.getInt("uid", 0), System.currentTimeMillis() / 1000, 0, new byte[2]);
                    UploadDBWrapper.delete(record);

                } else {
                    UploadObjectWrapper remaining = uploadResult.uploadObjectWrapper;
                    // Leftovers are counted and saved for retry: for example, 5 photos with 2
                    // uploaded and 1 existing leaves 2, so the total becomes 2.
                    remaining.setTotalPhotosToUpload(remaining.getUploadObjects().size());
                    UploadDbManager.INSTANCE.saveUpload(uploadResult.uploadObjectWrapper);
                }

                // Called after the database update, so the finished runnable gets the wrapper with
                // its final remaining list and total.
                listener.onUploadFinished(uploadResult);
            }

        }
    }


}
