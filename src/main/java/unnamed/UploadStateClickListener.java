/*
 * Click listener for an UploadAdapter that reports which button was tapped. Kind 0 calls
 * onPrimaryClick, kind 1 onSecondaryClick and kind 2 onTertiaryClick on the adapter's
 * UploadListener. Each call passes the upload state's type and the adapter's position. With no
 * listener the click is ignored, and any other kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.application.zomato.newRestaurant.models.UploadProgressData;

import app.restaurant.adapter.UploadAdapter;
import app.restaurant.upload.UploadState;

public final class UploadStateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public void onClick(View view) {
        int i = this.kind;
        // str stays null unless uploadData and its state both exist, so listeners must accept a
        // null type.
        String str = null;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    UploadAdapter uploadAdapter = (UploadAdapter) this.target;
                    UploadAdapter.UploadListener uploadListener = uploadAdapter.listener;
                    if (uploadListener != null) {
                        // The position and state are read from the adapter at click time, so they
                        // reflect whatever the adapter holds then.
                        int i2 = uploadAdapter.position;
                        UploadProgressData uploadProgressData = uploadAdapter.uploadData;
                        UploadState uploadState;
                        if (!(uploadProgressData == null || (uploadState = uploadProgressData.getState()) == null)) {
                            str = uploadState.type;
                        }
                        // With no uploadData, a tap on kind 2 calls onTertiaryClick(null,
                        // position).
                        uploadListener.onTertiaryClick(str, i2);
                    }
                } else {
                    throw null;
                }
            } else {
                UploadAdapter uploadAdapter2 = (UploadAdapter) this.target;
                UploadAdapter.UploadListener uploadListener2 = uploadAdapter2.listener;
                if (uploadListener2 != null) {
                    int i3 = uploadAdapter2.position;
                    UploadProgressData uploadProgressData2 = uploadAdapter2.uploadData;
                    UploadState uploadState2;
                    if (!(uploadProgressData2 == null || (uploadState2 = uploadProgressData2.getState()) == null)) {
                        str = uploadState2.type;
                    }
                    uploadListener2.onSecondaryClick(str, i3);
                }
            }
        } else {
            UploadAdapter uploadAdapter3 = (UploadAdapter) this.target;
            UploadAdapter.UploadListener uploadListener3 = uploadAdapter3.listener;
            if (uploadListener3 != null) {
                int i4 = uploadAdapter3.position;
                UploadProgressData uploadProgressData3 = uploadAdapter3.uploadData;
                UploadState uploadState3;
                if (!(uploadProgressData3 == null || (uploadState3 = uploadProgressData3.getState()) == null)) {
                    str = uploadState3.type;
                }
                uploadListener3.onPrimaryClick(str, i4);
            }
        }
    }

    public UploadStateClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
