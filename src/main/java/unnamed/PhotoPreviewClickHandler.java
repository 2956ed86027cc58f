/*
 * Turns a PhotoClickEventData from the feedback screen into an activity launch from the host
 * FeedbackActivity. Mode 0 opens SelectMediaActivity with the current selection and preview turned
 * on; mode 1 opens MediaPreviewActivity scrolled to the event's index. Both pass the event's extra
 * data through, use request code 6969, and do nothing when the photo list is null.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;

import com.library.zomato.ordering.feedback.FeedbackActivity;
import com.library.zomato.ordering.feedback.data.PhotoClickEventData;
import com.zomato.library.mediakit.photos.photos.model.Photo;
import com.zomato.library.mediakit.photos.photos.model.SelectMediaSource;
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity;
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity;

import java.io.Serializable;
import java.util.ArrayList;

public final class PhotoPreviewClickHandler<T> implements Observer {
    public final int mode;
    /**
     * Expected to be a FeedbackActivity; the cast happens only when an event with a non-null list
     * arrives.
     */
    public final Object host;

    public PhotoPreviewClickHandler(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onChanged(Object value) {
        int currentMode = this.mode;
        if (currentMode != 0) {
            if (currentMode != 1) {
                // Modes other than 0 and 1 end in a NullPointerException from throw null.
                throw null;
            }
            // Mode 1: open the preview of the tapped photo in the row
            PhotoClickEventData photoClickEventData = (PhotoClickEventData) value;
            ArrayList<Photo> list = photoClickEventData.getList();
            // Only a null list skips the launch; an empty list still opens the preview.
            if (list != null) {
                ComponentActivity feedbackActivity = (FeedbackActivity) this.host;
                int index = photoClickEventData.getIndex();
                Serializable extraData = photoClickEventData.getExtraData();
                Intent intent = new Intent(feedbackActivity, MediaPreviewActivity.class);
                intent.putExtra("source", SelectMediaSource.WRITE_REVIEW_PHOTO_ROW);
                intent.putExtra("selected_media_photo_list", list);
                // The tapped index is passed unchanged as scroll_index.
                intent.putExtra("scroll_index", index);
                intent.putExtra("extra", extraData);
                feedbackActivity.startActivityForResult(intent, 6969);
            }
            return;
        }
        // Mode 0: open the media picker with the current selection
        PhotoClickEventData photoClickEventData2 = (PhotoClickEventData) value;
        ArrayList<Photo> list2 = photoClickEventData2.getList();
        if (list2 != null) {
            ComponentActivity feedbackActivity2 = (FeedbackActivity) this.host;
            Serializable extraData2 = photoClickEventData2.getExtraData();
            Intent intent2 = new Intent(feedbackActivity2, SelectMediaActivity.class);
            intent2.putExtra("source", SelectMediaSource.WRITE_REVIEW);
            intent2.putExtra("selected_media_photo_list", list2);
            // Only the picker launch sets SHOW_PREVIEW, and the source differs too: WRITE_REVIEW
            // here versus WRITE_REVIEW_PHOTO_ROW in mode 1.
            intent2.putExtra("SHOW_PREVIEW", true);
            intent2.putExtra("extra", extraData2);
            feedbackActivity2.startActivityForResult(intent2, 6969);
        }
    }
}
