package com.zomato.library.mediakit.photos.photos.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.library.mediakit.photos.photos.model.Photo

/**
 * A row of the photos picked for a review: a gallery tile first (opens the device gallery), then
 * one thumbnail per photo, then an add tile. Taps go to the [Interaction].
 */
class ZGalleryPhotoRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Told about taps on the row's tiles. */
    interface Interaction {
        fun onAddPhotosClicked()

        fun onGalleryOpenClicked()

        fun onPhotoClick(photo: Photo, index: Int)

        /** A tap on the row's photo tile; implementers without one keep this no-op. */
        fun onPhotoClicked() {}

        /** The photo tile's second action (a long press); implementers without one keep this no-op. */
        fun onPhotoLongClicked() {}
    }

    /** Told about taps on the review editor's photo row. */
    interface PhotoRowListener {
        fun onAddPhotoClicked()

        fun onAddMoreClicked()

        fun onPhotoClicked(photo: Photo, position: Int)
    }

    private var interaction: Interaction? = null
    private val photos = ArrayList<Photo>()
    private val galleryContainer = TextView(context).apply {
        text = "+"
        setOnClickListener { interaction?.onGalleryOpenClicked() }
    }
    private val photosContainer = LinearLayout(context).apply { orientation = HORIZONTAL }

    init {
        orientation = HORIZONTAL
        addView(galleryContainer)
        addView(photosContainer)
    }

    fun getInteraction(): Interaction? = interaction

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    /** Shows or hides the gallery tile ([View.VISIBLE], [View.GONE] ...). */
    fun setGalleryContainerVisibility(visibility: Int) {
        galleryContainer.visibility = visibility
    }

    /** Shows [selected] as the row's photos, in order. */
    fun updateSelectedPhotos(selected: List<Photo>?) {
        photos.clear()
        selected?.let { photos.addAll(it) }
        render()
    }

    /** Puts [photo] at [index] (added at the end when the row holds fewer photos). */
    fun updatePhoto(index: Int, photo: Photo) {
        if (index in photos.indices) photos[index] = photo else photos.add(photo)
        render()
    }

    /** Shows the row's photos from [data]; null empties the row. */
    fun setData(data: app.ui.media.photos.PhotoRowData?) = updateSelectedPhotos(data?.photos)

    private fun render() {
        photosContainer.removeAllViews()
        val size = (64 * resources.displayMetrics.density).toInt()
        photos.forEachIndexed { index, photo ->
            val thumb = ImageView(context)
            photo.imageUri?.let { thumb.setImageURI(Uri.parse(it)) }
            thumb.isSelected = photo.isSelected
            thumb.setOnClickListener { interaction?.onPhotoClick(photo, index) }
            photosContainer.addView(thumb, LayoutParams(size, size))
        }
        val add = TextView(context).apply {
            text = "+"
            setOnClickListener { interaction?.onAddPhotosClicked() }
        }
        photosContainer.addView(add, LayoutParams(size, size))
    }
}
