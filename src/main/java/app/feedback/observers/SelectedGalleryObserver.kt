/*
 * Pushes two payloads to the adapter for a gallery tap. The first carries the tapped photo, its
 * index, the snippet's selected list and the extra data. The second carries the selected count for
 * the preview text. Each payload's lambda refreshes the row at the position it is given.
 */
package app.feedback.observers

import app.core.ui.extensions.setItems
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.library.zomato.ordering.feedback.data.PreviewTextPayload
import com.library.zomato.ordering.feedback.data.SelectedGalleryItemPayload
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.library.mediakit.photos.photos.model.Photo
import androidx.lifecycle.Observer
import java.util.ArrayList

// Observer to process on selected items from gallery.
class SelectedGalleryObserver<T>(val fragment: FeedbackFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val clickData = value as Triple<Photo, Number, FeedbackMediaSnippetData?>
        // The selected list is read from the snippet data that GalleryClickObserver has already
        // updated.
        val selectedItems: ArrayList<Photo>? = clickData.third?.selectedPhotoList as? ArrayList<Photo>
        fragment.adapter.setItems(
                SelectedGalleryItemPayload(clickData.first, clickData.second.toInt(), selectedItems as ArrayList<Photo>, clickData.third?.extraData)) { position -> fragment.adapter.notifyItemChanged(position) }
        // The cast on the previous line makes selectedItems non-null here; for example, three
        // selected photos give PreviewTextPayload(3, ...).
        fragment.adapter.setItems(PreviewTextPayload(selectedItems.size, clickData.third?.extraData)) { position -> fragment.adapter.notifyItemChanged(position) }
    }
}
