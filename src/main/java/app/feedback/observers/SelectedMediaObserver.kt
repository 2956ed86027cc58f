/*
 * Sends newly picked media to the adapter as payloads and refreshes each affected row through
 * notifyItemChanged.
 */
package app.feedback.observers

import app.core.ui.extensions.setItems
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.library.zomato.ordering.feedback.data.PreviewTextPayload
import com.library.zomato.ordering.feedback.data.SelectedMediaPayload
import com.zomato.library.mediakit.photos.photos.model.Photo
import androidx.lifecycle.Observer

// Observer to process selection of new images.
class SelectedMediaObserver<T>(val fragment: FeedbackFragment) : Observer<T> {
    override fun onChanged(selectedMedia: T) {
        // Update the selected media and their count.
        val data = selectedMedia as Pair<ArrayList<Photo>?, Any?>
        // For a non-empty list, for example one of 3 photos, it sends SelectedMediaPayload and
        // then PreviewTextPayload(3), both with the Pair's second value as extra data.
        data.first?.takeIf { !it.isEmpty() }?.let {
            fragment.adapter.setItems(
                    SelectedMediaPayload(it, data.second)) { position -> fragment.adapter.notifyItemChanged(position) }
            fragment.adapter.setItems(
                    PreviewTextPayload(it.size, data.second)) { position -> fragment.adapter.notifyItemChanged(position) }
        } ?: run {
            fragment.adapter.setItems(
                    PreviewTextPayload(0, data.second)) { position -> fragment.adapter.notifyItemChanged(position) }
        }
    }
}
