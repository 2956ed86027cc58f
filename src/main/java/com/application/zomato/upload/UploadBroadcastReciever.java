/*
 * Receives upload start and finish broadcasts and turns them into Disposer calls and toasts.
 * onReceive keeps the Context and EXTRA_UPLOAD_TYPE, branches on the action and then on the type,
 * and casts EXTRA_UPLOAD_DATA to the matching Result class. On finish, a review result is
 * forwarded with its details and status, and any message is shown truncated. A photo result can
 * cause two Disposer calls and a toast about photos that already existed.
 */
package com.application.zomato.upload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zomato.commons.helpers.Strings;

import app.upload.store.Disposer;

import java.io.Serializable;

/**
 * Forwards upload broadcasts to Disposer. EXTRA_UPLOAD_TYPE selects the payload type: 1 for
 * ReviewUploader.Result, 3 for MultiplePhotoUploader.Result. Other types are ignored.
 */
public class UploadBroadcastReciever extends BroadcastReceiver {

    public Context context;
    public int uploadType;

    public UploadBroadcastReciever() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        if (intent == null) {
            return;
        }
        // A missing extra gives -1, which matches no case below.
        uploadType = intent.getIntExtra("EXTRA_UPLOAD_TYPE", -1);

        // Only these two action strings are handled; any other action does nothing.
        switch (intent.getAction()) {
            case "com.application.zomato.ACTION_UPLOAD_START":
                Serializable data = intent.getSerializableExtra("EXTRA_UPLOAD_DATA");
                switch (uploadType) {
                    case 1:
                        Disposer.onReviewUploadStart(((ReviewUploader.Result) data).uploadObject);
                        break;

                    case 3:
                        Disposer.onPhotoUploadStart(((MultiplePhotoUploader.Result) data).uploadObjectWrapper);
                        break;
                }
                break;

            case "com.application.zomato.ACTION_UPLOAD_FINISH":
                Serializable serializableData = intent.getSerializableExtra("EXTRA_UPLOAD_DATA");
                boolean shouldShowToast = false;

                switch (uploadType) {
                    case 3:
                        MultiplePhotoUploader.Result result = (MultiplePhotoUploader.Result) serializableData;
                        // Two or more existing photos show a string formatted with their count,
                        // and exactly one shows a fixed string. Either case sets shouldShowToast.
                        if (result.alreadyExistingPhotos.size() > 1 && !result.alreadyExistingPhotos.isEmpty()) {
                            Toast.makeText(this.context, this.context.getString(2131822716, result.alreadyExistingPhotos.size()), Toast.LENGTH_LONG).show();
                            shouldShowToast = true;
                        } else if (result.alreadyExistingPhotos.size() == 1 && !result.alreadyExistingPhotos.isEmpty()) {
                            Toast.makeText(this.context, this.context.getString(2131823484), Toast.LENGTH_LONG).show();
                            shouldShowToast = true;
                        }

                        // A non-empty uploadedPhotos list is passed on with the flag true.
                        if (result.uploadedPhotos != null && !result.uploadedPhotos.isEmpty()) {
                            Disposer.onPhotoUploadFinish(result.uploadObjectWrapper, result.uploadedPhotos, true);
                        }
                        // A second call with null photos and the flag false follows when upload
                        // objects remain or a toast was shown. For example, 3 uploaded photos plus
                        // 1 duplicate trigger both calls.
                        if (!result.uploadObjectWrapper.getUploadObjects().isEmpty() || shouldShowToast) {
                            Disposer.onPhotoUploadFinish(result.uploadObjectWrapper, null, false);
                        }
                        break;

                    case 1:
                        ReviewUploader.Result reviewUploaderResult = (ReviewUploader.Result) serializableData;
                        // Disposer is always called first, whatever the status; the toast is shown
                        // only for a non-empty message.
                        Disposer.onReviewUploadFinish(reviewUploaderResult.uploadObject, reviewUploaderResult.reviewDetails, reviewUploaderResult.status);
                        if (!Strings.isEmpty(reviewUploaderResult.getMessage())) {
                            Toast.makeText(this.context, truncate(reviewUploaderResult.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Keeps at most 90 characters and adds ...; a 100-character message becomes its first 90
     * characters plus ..., 93 in all. Text of 90 characters or fewer is returned unchanged.
     */
    public static String truncate(String text) {
        if (text.length() <= 90)
            return text;
        else return text.substring(0, 90) + "...";
    }
}
