/*
 * Forwards a click on a ZGalleryPhotoRow to its Interaction callback. Code 0 calls onPhotoClicked,
 * code 1 calls onPhotoLongClicked, and any other code throws a NullPointerException. Nothing
 * happens when the row has no Interaction set, and the clicked view is never read.
 */
package unnamed;

import android.view.View;

import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow;

public final class GalleryPhotoClickListener implements View.OnClickListener {
    public final int $t;
    public final Object f$0;

    public GalleryPhotoClickListener(int i, Object obj) {
        this.$t = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$t;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ZGalleryPhotoRow.Interaction interaction = ((ZGalleryPhotoRow) this.f$0).getInteraction();
            if (interaction != null) {
                interaction.onPhotoLongClicked();
            }
            return;
        }
        ZGalleryPhotoRow.Interaction interaction2 = ((ZGalleryPhotoRow) this.f$0).getInteraction();
        if (interaction2 != null) {
            interaction2.onPhotoClicked();
        }
    }
}
