/*
 * Handles two clicks on the write-review screen, both reading state from a WriteReviewFragment and
 * its view model. Mode 0 submits: it hands the edited text and tag spans to the view model. Then
 * it either shows a no-changes message, or builds a Review from the draft session, packs it into a
 * Bundle, turns that into an UploadObject and enqueues it. In either case it finally sends a
 * review_write_submit analytics event. Mode 1 opens the preview of the selected photos from the
 * first one and tracks the tap. The draft session held by the view model supplies the restaurant
 * and review ids, the rating and the experience.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsEvent;
import app.auth.token.NetworkUtils;
import app.cache.ResponseCache;
import app.cache.UploadManager;
import app.http.NetworkConfig;
import app.media.binding.WriteReviewBinding;
import app.resources3.ListUtils;
import app.resources3.PrefsHelper;
import app.resources3.ResourceUtils;
import app.review.write.ReviewDraftSession;
import app.review.write.WriteReviewViewModel;
import app.reviews.common.ReviewTextUtils;
import app.data.UploadRecord;

import com.application.zomato.data.User;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.model.SelectedPhoto;
import com.zomato.library.mediakit.photos.photos.model.Photo;
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment;
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

public final class ReviewSubmitClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Must be a WriteReviewFragment; each mode casts it on click.
     */
    public final Object reviewFragment;

    public ReviewSubmitClickListener(int mode, Object reviewFragment) {
        this.mode = mode;
        this.reviewFragment = reviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Object target = this.reviewFragment;
        switch (i) {
            case 0:
                WriteReviewFragment writeReviewFragment = (WriteReviewFragment) target;
                WriteReviewBinding binding = writeReviewFragment.binding;
                // Any null link among the binding, edit text, editable or tag map makes the check
                // below fail, and the click then does nothing at all, not even analytics.
                NitroTagEditText editText = binding != null ? binding.reviewEditText : null;
                Editable editable = editText != null ? editText.getEditableText() : null;
                HashMap<StyleSpan, Integer> tagMap = editText != null ? editText.getTagMap() : null;
                if (editable != null && tagMap != null) {
                    WriteReviewViewModel viewModel = writeReviewFragment.viewModel;
                    if (viewModel != null) {
                        HashMap reviewTags = writeReviewFragment.getReviewTags();
                        Boolean defaultFalse = Boolean.FALSE;
                        // Runs before the change check, so the view model sees the submit even
                        // when nothing is published.
                        viewModel.writeReviewSubmit(editable, tagMap, reviewTags);
                        // With no session the check below yields null, which does not equal false,
                        // but nothing is published without a session.
                        ReviewDraftSession session = viewModel.draftSession;
                        // Nothing changed compared to the stored review
                        if (Objects.equals(session != null ? Boolean.valueOf(session.hasChanges(editable.toString(), reviewTags, true)) : null, defaultFalse)) {
                            WriteReviewFragment.ActionListener listener = viewModel.actionListener;
                            if (listener != null) {
                                // The message comes from the no_diff_in_review string resource and
                                // is shown only if an action listener is set.
                                String message = ResourceUtils.getString(R.string.no_diff_in_review);
                                listener.showMessage(message);
                            }
                        } else if (viewModel.draftSession != null) {
                            ReviewDraftSession draft = viewModel.draftSession;
                            Bundle bundle;
                            if (draft != null) {
                                // The photos are read once here and used both for the review's
                                // photo details and for the bundle's selected_photos.
                                ArrayList<Photo> photos = viewModel.getPhotosFetcher().getSelectedPhotos();
                                bundle = new Bundle();
                                // The editable is cast to SpannableStringBuilder, and the review
                                // text and the tag map are both derived from that same builder and
                                // tagMap, so they describe the same spans.
                                SpannableStringBuilder builder = (SpannableStringBuilder) editable;
                                String reviewText = ReviewTextUtils.replaceSpansWithTokens(builder, tagMap);
                                HashMap<Integer, String> reviewTagMap = ReviewTextUtils.Companion.extractSpanValues(builder, tagMap);
                                Review review = new Review();
                                review.setReviewText(reviewText);
                                review.setReviewTagMap(reviewTagMap);
                                review.setRating(draft.rating);
                                review.setReviewId(draft.draft.getRevId());
                                review.setReviewUUId(draft.draft.getReviewUniqueKey());
                                review.setReviewTimeFriendly(draft.draft.getFriendly());
                                // This timestamp is in milliseconds, while uploadObject.timeStamp
                                // below divides by 1000 and holds seconds; for example, 12,345 ms
                                // would become 12.
                                review.setTimestamp(Calendar.getInstance().getTimeInMillis());
                                review.setReviewTags(reviewTags);
                                review.setExperience(draft.experience);
                                review.setRatingId("");
                                // Photo details are set only for a non-empty list, and each
                                // ZPhotoDetails gets just the photo's image URI as its thumb URL.
                                if (!ListUtils.isEmpty(photos)) {
                                    ArrayList<ZPhotoDetails> photoDetailsList = new ArrayList<>(photos.size());
                                    int size = photos.size();
                                    for (int index = 0; index < size; index++) {
                                        ZPhotoDetails details = new ZPhotoDetails();
                                        details.setThumbUrl(photos.get(index).getImageUri());
                                        photoDetailsList.add(details);
                                    }
                                    review.setPhotos(photoDetailsList);
                                }
                                // uid defaults to 0 and is used twice in the request. For example,
                                // uid 42 gives userdetails.json/42?type=info&browser_id=42
                                // followed by the language query.
                                int uid = PrefsHelper.getInt("uid", 0);
                                // The user object comes from ResponseCache.fetchObject for that
                                // URL, with the key "UserData" and the number 86400, and the
                                // result is cast to User.
                                review.setUser((User) ResponseCache.fetchObject(NetworkConfig.getServer() + "userdetails.json/" + uid
                                        + "?type=info&browser_id=" + uid + NetworkUtils.getLangQuery(), "UserData", 86400));
                                bundle.putSerializable("user_review", review);
                                bundle.putInt("res_id", draft.resId);
                                bundle.putString("res_name", draft.resName);
                                bundle.putString("res_location", draft.locality);
                                bundle.putString("res_image", draft.resThumbUrl);
                                // edit_review is true for any non-zero review id: id 0 gives false
                                // and request code 100 below, while id 57 gives true and 101.
                                bundle.putBoolean("edit_review", review.getReviewId() != 0);
                                bundle.putSerializable("selected_photos", photos);
                            } else {
                                bundle = null;
                            }
                            // Tracked before the upload is built, so the tap is recorded even if
                            // the enqueue below fails.
                            AnalyticsTracker.trackEvent("publish_review", "write_review", "navigation_bar", "", "button_tap");
                            UploadObject uploadObject = new UploadObject();
                            // The bundle built above is read straight back to fill the upload
                            // object, so its keys must match the ones put there.
                            uploadObject.requestCode = bundle.getBoolean("edit_review") ? 101 : 100;
                            Review submittedReview = (Review) bundle.getSerializable("user_review");
                            uploadObject.setImageUri(bundle.getString("res_image"));
                            uploadObject.review = submittedReview.getReviewText();
                            uploadObject.setExperience(submittedReview.getExperience());
                            uploadObject.setRatingId(submittedReview.getRatingId());
                            uploadObject.rating = submittedReview.getRating();
                            uploadObject.tagReviewMap = (HashMap) submittedReview.getReviewTagMap();
                            uploadObject.reviewUUID = submittedReview.getReviewUUId();
                            uploadObject.revId = submittedReview.getReviewId();
                            uploadObject.resName = bundle.getString("res_name");
                            uploadObject.resId = bundle.getInt("res_id");
                            uploadObject.timeStamp = System.currentTimeMillis() / 1000L;
                            // fb_share is not put in the bundle in this method, so getInt returns
                            // its default 0.
                            uploadObject.shareFb = bundle.getInt("fb_share", 0);
                            ArrayList selectedPhotoList = (ArrayList) bundle.getSerializable("selected_photos");
                            // Each photo becomes a SelectedPhoto of type "TYPE_DEVICE" holding its
                            // image URI; with a null list, selectedPhotos is left unset.
                            if (selectedPhotoList != null) {
                                int size = selectedPhotoList.size();
                                ArrayList<SelectedPhoto> selectedPhotos = new ArrayList<>(size);
                                for (int index = 0; index < size; index++) {
                                    Photo photo = (Photo) selectedPhotoList.get(index);
                                    selectedPhotos.add(new SelectedPhoto(photo.getImageUri(), "TYPE_DEVICE", null, null));
                                }
                                uploadObject.selectedPhotos = selectedPhotos;
                            }
                            if (bundle.containsKey("trigger_identifier")) {
                                uploadObject.setJumboTrigger(bundle.getString("trigger_identifier"));
                            }
                            uploadObject.reviewTags = submittedReview.getReviewTags();
                            // The record carries the user id from preferences, read again with the
                            // same default 0, and the current time in seconds.
                            UploadRecord uploadRecord = new UploadRecord(0, PrefsHelper.getInt("uid", 0), System.currentTimeMillis() / 1000L, 1,
                                    new byte[2]);
                            // A failed enqueue is only logged, and onReviewPublished is not called.
                            try {
                                // The listener hears of the publish only after enqueue returns
                                // normally.
                                UploadManager.enqueue(uploadObject, uploadRecord);
                                WriteReviewFragment.ActionListener listener = viewModel.actionListener;
                                if (listener != null) {
                                    listener.onReviewPublished();
                                }
                            } catch (IOException e) {
                                ZCrashLogger.logException(e);
                            }
                        }
                        // Everything from here on runs after every submit that passed the null
                        // checks, whether or not anything was published.
                        ReviewDraftSession draftForState = viewModel.draftSession;
                        // isDraft is the session's isFromDraft only while reviewId is 0: reviewId
                        // 0 with isFromDraft true gives "true", reviewId 12 gives "false", and no
                        // session gives "false".
                        Boolean isDraft = draftForState != null && draftForState.reviewId == 0 ? Boolean.valueOf(draftForState.isFromDraft) : defaultFalse;
                        ReviewDraftSession draftForIds = viewModel.draftSession;
                        int resId = draftForIds != null ? draftForIds.resId : 0;
                        // With no session the ternary yields a null Integer, String.valueOf turns
                        // it into the text "null", and resId falls back to 0; isEdited below
                        // behaves the same way.
                        String reviewId = String.valueOf(draftForIds != null ? Integer.valueOf(draftForIds.reviewId) : null);
                        String buttonText = viewModel.getSubmitText();
                        // A null submit text or experience is sent as an empty string rather than
                        // as "null".
                        if (buttonText == null) {
                            buttonText = "";
                        }
                        String experience = viewModel.getExperienceType();
                        if (experience == null) {
                            experience = "";
                        }
                        ReviewDraftSession draftForEdit = viewModel.draftSession;
                        String isEdited = String.valueOf(draftForEdit != null ? Boolean.valueOf(draftForEdit.isEditMode()) : null);
                        String isDraftText = String.valueOf(isDraft);
                        String resIdText = String.valueOf(resId);
                        AnalyticsEvent.Builder eventBuilder = AnalyticsEvent.builder();
                        eventBuilder.eventName = "review_write_submit";
                        eventBuilder.var1 = "res_page_write_a_review";
                        eventBuilder.var2 = resIdText;
                        eventBuilder.var3 = reviewId;
                        eventBuilder.var4 = experience;
                        eventBuilder.var5 = isEdited;
                        eventBuilder.var6 = isDraftText;
                        eventBuilder.setVar(7, "");
                        eventBuilder.setVar(8, "");
                        // Fields var1 to var6 are set directly, and vars 7 and 8 through setVar,
                        // before the event is sent.
                        eventBuilder.send();
                    }
                }
                return;
            case 1:
                // Mode 1 needs only the view model; without a listener the preview is not opened,
                // but the tap is still tracked.
                WriteReviewViewModel photoViewModel = ((WriteReviewFragment) target).viewModel;
                if (photoViewModel != null) {
                    WriteReviewFragment.ActionListener photoListener = photoViewModel.actionListener;
                    if (photoListener != null) {
                        // The preview starts at position 0 of the currently selected photos.
                        photoListener.openPhotoPreview(photoViewModel.getPhotosFetcher().getSelectedPhotos(), 0);
                    }
                    AnalyticsTracker.trackEvent("review_preview_selected_photos", "write_review", "button", "", "button_tap");
                }
                return;
            default:
                // Any mode other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
