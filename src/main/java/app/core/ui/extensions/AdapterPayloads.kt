package app.core.ui.extensions

import com.library.zomato.ordering.feedback.data.PreviewTextPayload
import com.library.zomato.ordering.feedback.data.SelectedGalleryItemPayload
import com.library.zomato.ordering.feedback.data.SelectedMediaPayload
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Sets a media [payload] on the rows it is meant for (media rows built from the same server data,
 * i.e. with the payload's extraData): a new selection of photos replaces the row's selected
 * photos, a preview count leaves the row's data as it is. [onItemChanged] is told the position of
 * each such row so it can be redrawn. Other payloads and rows are left alone.
 */
fun UniversalAdapter.setItems(payload: Any, onItemChanged: (Int) -> Unit) {
    items.forEachIndexed { position, item ->
        val media = item as? FeedbackMediaSnippetData ?: return@forEachIndexed
        when (payload) {
            is SelectedMediaPayload -> if (media.extraData == payload.extraData) {
                media.selectedPhotoList = payload.selectedList
                onItemChanged(position)
            }
            is SelectedGalleryItemPayload -> if (media.extraData == payload.extraData) {
                media.selectedPhotoList = payload.photosList
                onItemChanged(position)
            }
            is PreviewTextPayload -> if (media.extraData == payload.extraData) onItemChanged(position)
        }
    }
}
