/*
 * Toggles the selection state of a tapped gallery photo and keeps the snippet's selected list in
 * step. It then republishes the result as a Triple of photo, index and snippet data, the shape
 * that SelectedGalleryObserver casts to. Nothing happens while fragment.viewModel is null.
 */
package app.feedback.observers

import app.analytics2.AnalyticsManager
import app.ordering.tracking.feedback.gallery.Analytics
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.library.zomato.ordering.feedback.data.GalleryItemClickEventData
import androidx.lifecycle.Observer

// Observer to handle clicks on preview images of gallery.
class GalleryClickObserver<T>(val fragment: FeedbackFragment) : Observer<T> {
    override fun onChanged(clickData: T) {
        val data = clickData as GalleryItemClickEventData
        val viewModel = fragment.viewModel
        viewModel?.let { vm ->
            val photo = data.photo
            photo.let {
                val index = data.index
                val galleryItems = data.feedbackMediaSnippetData

                // Deselect the image if it is already selected, else select it.
                if (it.isSelected) {
                    it.isSelected = false
                    // If the snippet data is null, the flag still flips, but no list is updated.
                    galleryItems?.selectedPhotoList?.remove(it)
                } else {
                    it.isSelected = true
                    galleryItems?.selectedPhotoList?.add(it)
                }
                // This is set after the toggle, so the Triple carries the new flag.
                vm.selectedGalleryItem.value = Triple(it, index, galleryItems)

                //analytics
                if (AnalyticsManager.instance != null) {
                    // isSelected is read after the toggle, so true means the photo was just
                    // selected.
                    Analytics.trackPhotoSelection(it.isSelected, "post_order_flow",
                            vm.resId,vm.tabId, vm.repo.initModel.rating?.toDouble(), it.imageUri, index, it.isPreloaded)
                }
            }
        }
    }
}
