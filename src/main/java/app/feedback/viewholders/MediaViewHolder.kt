/*
 * A holder for a feedback media snippet. It shows either a placeholder tile for adding photos or a
 * gallery photo row with a "preview selected" counter. The holder registers itself as the row's
 * Interaction, so taps on the tile, on add photos and on the gallery all reach
 * MediaActionListener.onPhotosSelected with the current selection and extraData. A tap on a photo
 * goes to onPhotoPreviewTapped. The binding code must set mediaData. bindPayload then applies
 * partial updates to it and to the row without a full rebind, and updateVisibility picks between
 * the tile and the row based on photoList.
 */
package app.feedback.viewholders

import android.view.View
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.data.PreviewTextPayload
import com.library.zomato.ordering.feedback.data.SelectedGalleryItemPayload
import com.library.zomato.ordering.feedback.data.SelectedMediaPayload
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.library.mediakit.R as MediakitR
import com.zomato.library.mediakit.photos.photos.model.Photo
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import java.io.Serializable

class MediaViewHolder(view: View, val listener: MediaActionListener?) : JourneyViewHolder(view), ZGalleryPhotoRow.Interaction {
    var mediaData: FeedbackMediaSnippetData? = null
    val titleView: ZTextView? = view.findViewById(R.id.heading)
    val previewText: ZTextView? = view.findViewById(R.id.preview_text)
    /**
     * Declared non-null, so Kotlin checks the lookup result when the holder is built; a layout
     * without this id fails at construction.
     */
    val photoRow: ZGalleryPhotoRow = view.findViewById(R.id.zgallery_photo_row)
    val fullPhotoContainer: View = view.findViewById(R.id.full_photo_container)

    init {
        photoRow.setInteraction(this)
        photoRow.setGalleryContainerVisibility(View.GONE)
        val layoutParams = fullPhotoContainer.layoutParams
        // Divides the screen width, less three base spacings and the gaps, into photoGapCount + 1
        // equal cells. For example, with a 1080 px screen, 16 px spacing, 8 px gaps and a gap
        // count of 3: (1080 − 48 − 24) / 4 = 252 px.
        val photoSize = (ViewUtils.getScreenWidth() - ResourceUtils.getDimension(MediakitR.dimen.sushi_spacing_base) * 3 - ResourceUtils.getDimension(MediakitR.dimen.nitro_padding_8) * WriteReviewFragment.photoGapCount) / (WriteReviewFragment.photoGapCount + 1)

        // The tile is as tall as one photo cell; toInt drops the fraction.
        layoutParams?.height = photoSize.toInt()
        fullPhotoContainer.background = ViewUtils.getRoundedStrokeDrawable(
                ResourceUtils.getColor(MediakitR.color.sushi_blue_050),
                ResourceUtils.getDimension(MediakitR.dimen.corner_radius_base).toFloat(),
                ResourceUtils.getColor(MediakitR.color.sushi_blue_200),
                ResourceUtils.getDimension(MediakitR.dimen.half_dp).toInt()
        )

        fullPhotoContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Same call as onAddPhotosClicked. An extraData that is not a String is sent as
                // "-1".
                mediaData?.let { data ->
                    listener?.onPhotosSelected(data.selectedPhotoList, data.extraData as? String ?: "-1")
                }
            }
        })

    }


    /**
     * Payload types not listed here are ignored. SelectedMediaPayload replaces the whole
     * selection, while SelectedGalleryItemPayload stores the new list but redraws only the photo
     * at index. updateVisibility then checks photoList, not the selection.
     */
    fun bindPayload(payload: Any) {
        when (payload) {
            is SelectedMediaPayload -> {
                mediaData?.selectedPhotoList = payload.selectedList
                photoRow.updateSelectedPhotos(payload.selectedList)
                updateVisibility()
            }
            is SelectedGalleryItemPayload -> {
                mediaData?.selectedPhotoList = payload.photosList
                photoRow.updatePhoto(payload.index, payload.photo)
                updateVisibility()
            }
            is PreviewTextPayload -> {
                updatePreviewText(payload.mediaSize)
            }
        }
    }


    /**
     * A count of zero or less disables the text, greys it and formats it with 0, so a negative
     * count also shows 0. For example, a count of 3 gives enabled red text formatted with 3.
     */
    fun updatePreviewText(count: Int) {
        if (count <= 0) {
            previewText?.isEnabled = false
            previewText?.setTextColor(ResourceUtils.getColor(MediakitR.color.sushi_grey_400))
            previewText?.text = ResourceUtils.getFormattedString(MediakitR.string.preview_selected, 0)
        } else {
            previewText?.isEnabled = true
            previewText?.setTextColor(ResourceUtils.getColor(MediakitR.color.sushi_red_500))
            previewText?.text = ResourceUtils.getFormattedString(MediakitR.string.preview_selected, count)
        }
    }

    fun updateVisibility() {
        val photoList = mediaData?.photoList
        // A null or empty list shows only the placeholder tile; any photo swaps in the row and the
        // preview text.
        if (photoList.isNullOrEmpty()) {
            photoRow.visibility = View.GONE
            previewText?.visibility = View.GONE
            fullPhotoContainer.visibility = View.VISIBLE
        } else {
            photoRow.visibility = View.VISIBLE
            previewText?.visibility = View.VISIBLE
            fullPhotoContainer.visibility = View.GONE
        }
    }

    override fun onAddPhotosClicked() {
        mediaData?.let { data ->
            listener?.onPhotosSelected(data.selectedPhotoList, data.extraData as? String ?: "-1")
        }
    }

    override fun onGalleryOpenClicked() {
        mediaData?.let { data ->
            listener?.onPhotosSelected(data.selectedPhotoList, data.extraData as? String ?: "-1")
        }
    }

    override fun onPhotoClick(photo: Photo, index: Int) {
        // mediaData is passed as it is and may be null.
        listener?.onPhotoPreviewTapped(photo, index, mediaData)
    }

    /**
     * The callbacks this holder sends its media actions to.
     */
    interface MediaActionListener {
        fun onPhotoSelectionChanged(photos: ArrayList<Photo>, index: Int, context: Serializable)
        fun onPhotosSelected(photos: ArrayList<Photo>?, extraData: Serializable)
        fun onPhotoPreviewTapped(photo: Photo, index: Int, data: FeedbackMediaSnippetData?)
    }
}
