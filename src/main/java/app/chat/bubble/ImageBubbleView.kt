/*
 * Shows a chat bubble holding an image, built on the text bubble by adding an image layout above
 * its content. setData sizes the image area from the image's reported dimensions. updateImageState
 * then either loads the URL through ZImageLoader or shows a placeholder with a download button.
 * The progress bar's icon, visibility and click handler change with each load callback. Taps on
 * the progress bar and on the image become calls on the optional ImageBubbleInteraction, and most
 * tap handlers act on currentData rather than on the data they were created with.
 */
package app.chat.bubble

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.resources2.ResourceHelper
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.atoms.ImageBubbleProgressBar
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setInsetOutline
import com.zomato.zimageloader.ZImageLoader

class ImageBubbleView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0, override val interaction: ImageBubbleInteraction? = null) : TextBubbleView(ctx, attrs, defStyleAttr, defStyleRes, interaction) {
    /**
     * Holds the last ImageBubbleDataInterface given to setData; data of any other type leaves it
     * unchanged, so it can still hold an earlier image.
     */
    var currentData: ImageBubbleDataInterface? = null

    init {
        // The layout is inflated without a parent and then added at index 0, so it becomes the
        // first child of layout_placeholder, above the text bubble's own content; if that
        // container is missing, nothing is added.
        val inflatedView: View? = LinearLayout.inflate(ctx, R.layout.chat_image_bubble, null)
        val imageLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        imageLayoutParams.setMargins(0, 0, 0, ResourceHelper.context.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
        findViewById<LinearLayout?>(R.id.layout_placeholder)?.addView(inflatedView, 0, imageLayoutParams)
    }

    /**
     * Gives both the container and the image the same outline radius so the image's corners match
     * the placeholder background behind it.
     */
    private fun setRoundedCorners(radius: Float) {
        setInsetOutline(findViewById<FrameLayout?>(R.id.root_container), radius, 0)
        setInsetOutline(findViewById<ZRoundedImageView?>(R.id.chat_image), radius, 0)
    }

    /**
     * Sizes the container and the image to the same width and height by changing their existing
     * layout params in place; these views are assumed to already have layout params from the
     * inflated layout.
     */
    private fun setupViews(dimensionPair: Pair<Int, Int>) {
        findViewById<FrameLayout?>(R.id.root_container)?.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.placeholder_bg_color))
        ((findViewById<FrameLayout?>(R.id.root_container)?.getLayoutParams()))?.width = dimensionPair.first
        ((findViewById<FrameLayout?>(R.id.root_container)?.getLayoutParams()))?.height = dimensionPair.second
        findViewById<ZRoundedImageView?>(R.id.placeholder_image)?.let { it.setImageDrawable(ContextCompat.getDrawable(it.getContext(), R.drawable.default_placeholder_image)) }
        ((findViewById<ZRoundedImageView?>(R.id.chat_image))?.getLayoutParams())?.width = dimensionPair.first
        ((findViewById<ZRoundedImageView?>(R.id.chat_image))?.getLayoutParams())?.height = dimensionPair.second
        // Corners are applied after sizing, and the width is then passed to
        // setPlaceholderWidthInPixels from TextBubbleView.
        setRoundedCorners(context.getPixelOffset(R.dimen.sushi_corner_radius).toFloat())
        setPlaceholderWidthInPixels(dimensionPair.first)
    }

    /**
     * A null status changes nothing. Otherwise it branches on the enum's declaration position: the
     * first constant shows an upload icon whose tap calls onRetryRequested, the second shows a
     * stop icon whose tap calls onUploadRequested, and any other value hides the bar and removes
     * its click handler.
     */
    fun updateDeliveryStatus(status: DeliveryStatus?) {
        if (status != null) {
            when (status.ordinal) {
                0 -> {
                    findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setVisibility(VISIBLE)
                    findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setIcon(ImageBubbleProgressBar.Icon.UPLOAD_ICON)
                    findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setOnClickListener(ImageActionClickListener(1, this@ImageBubbleView, status))
                }
                1 -> {
                    findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setVisibility(VISIBLE)
                    findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setIcon(ImageBubbleProgressBar.Icon.STOP_ICON)
                    findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setOnClickListener(ImageActionClickListener(0, this@ImageBubbleView, status))
                }
                else -> {
                    findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setVisibility(GONE)
                    findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setOnClickListener(null)
                }
            }
        }
    }

    fun updateImageState(data: ImageBubbleDataInterface) {
        // Loading starts only for location and to-be-uploaded images, or for to-be-downloaded
        // images once shouldDownload is true; a null shouldDownload counts as false and falls to
        // the placeholder branch.
        if (data.imageNetworkState == ImageNetworkState.LOCATION || data.imageNetworkState == ImageNetworkState.TO_BE_UPLOADED || (data.imageNetworkState == ImageNetworkState.TO_BE_DOWNLOADED && data.shouldDownload == true)) {
            ZImageLoader.loadImage(findViewById<ZRoundedImageView?>(R.id.chat_image), null, data.image.url, 5, object : ZImageLoader.ImageLoadListener {
                // While loading, the real image is hidden behind the placeholder and the bar shows
                // a stop icon; a tap asks for an upload in the upload state or cancels the load
                // for download and location images.
                override fun onLoadingStarted(view: View?) {
                    findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setIcon(ImageBubbleProgressBar.Icon.STOP_ICON)
                    findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            when (data.imageNetworkState) {
                                ImageNetworkState.TO_BE_UPLOADED -> interaction?.onUploadRequested(data)
                                ImageNetworkState.TO_BE_DOWNLOADED, ImageNetworkState.LOCATION -> interaction?.onImageCancel(data)
                                else -> {}
                            }
                        }
                    })
                    findViewById<ZRoundedImageView?>(R.id.chat_image)?.setVisibility(GONE)
                    findViewById<ZRoundedImageView?>(R.id.placeholder_image)?.setVisibility(VISIBLE)
                    findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setVisibility(VISIBLE)
                }

                
                // For images being uploaded, updateDeliveryStatus runs after the bar is hidden, so
                // it can show the bar again with an icon that matches the current delivery status.
                override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
                    findViewById<ZRoundedImageView?>(R.id.chat_image)?.setVisibility(VISIBLE)
                    findViewById<ZRoundedImageView?>(R.id.placeholder_image)?.setVisibility(GONE)
                    findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setVisibility(GONE)
                    when (data.imageNetworkState) {
                        ImageNetworkState.TO_BE_UPLOADED -> updateDeliveryStatus(data.deliveryStatus)
                        ImageNetworkState.TO_BE_DOWNLOADED, ImageNetworkState.LOCATION -> findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setVisibility(GONE)
                        else -> {}
                    }
                }

                
                // On failure the placeholder stays visible. An upload gets an upload-icon retry, a
                // download reports the error and gets a download-icon retry, and a location image
                // only reports the error with the bar hidden.
                override fun onLoadingFailed(view: View?, error: Exception?, exceptions: List<Throwable>?) {
                    findViewById<ZRoundedImageView?>(R.id.chat_image)?.setVisibility(GONE)
                    findViewById<ZRoundedImageView?>(R.id.placeholder_image)?.setVisibility(VISIBLE)
                    when (data.imageNetworkState) {
                        ImageNetworkState.TO_BE_UPLOADED -> {
                            findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setVisibility(VISIBLE)
                            findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setIcon(ImageBubbleProgressBar.Icon.UPLOAD_ICON)
                            findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setOnClickListener(ImageRetryClickListener(1, this@ImageBubbleView, data))
                        }
                        ImageNetworkState.TO_BE_DOWNLOADED -> {
                            findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setVisibility(VISIBLE)
                            interaction?.onImageLoadFailed(data, error, exceptions)
                            findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setIcon(ImageBubbleProgressBar.Icon.DOWNLOAD_ICON)
                            findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setOnClickListener(ImageRetryClickListener(0, this@ImageBubbleView, data))
                        }
                        ImageNetworkState.LOCATION -> {
                            findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setVisibility(GONE)
                            interaction?.onImageLoadFailed(data, error, exceptions)
                        }
                        else -> {}
                    }
                }
            })
        } else {
            // Images not yet allowed to download show the placeholder and a download button. A tap
            // sets shouldDownload on currentData and runs this method again with it, which starts
            // the load, then notifies onDownloadRequested.
            findViewById<ZRoundedImageView?>(R.id.chat_image)?.setVisibility(GONE)
            findViewById<ZRoundedImageView?>(R.id.placeholder_image)?.setVisibility(VISIBLE)
            findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setVisibility(VISIBLE)
            findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setIcon(ImageBubbleProgressBar.Icon.DOWNLOAD_ICON)
            findViewById<ImageBubbleProgressBar?>(R.id.image_bubble_progress_bar)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    currentData?.shouldDownload = true
                    currentData?.let(::updateImageState)
                    interaction?.onDownloadRequested(data)
                }
            })
        }
    }

    /**
     * The parent binds the text part first; everything below runs only for image data.
     */
    override fun setData(data: BaseBubbleData?) {
        super.setData(data)
        if (data is ImageBubbleDataInterface) {
            currentData = data
            val imageView = findViewById<ZRoundedImageView?>(R.id.chat_image)

            // Fit the image into the placeholder width, keeping its aspect ratio within the allowed bounds
            val placeholderImageWidthInPixels = getMaxPlaceholderWidthInPixels()
            val imageDataWidth = data.image.width
            val imageDataHeight = data.image.height
            // imageBitmapHeight holds the image's width and imageBitmapWidth its height, so height
            // below works out as image height over image width times width. A null or zero
            // dimension falls back to the maximum placeholder width.
            val imageBitmapHeight = imageDataWidth?.toInt()?.takeIf { it != 0 } ?: placeholderImageWidthInPixels
            val imageBitmapWidth = imageDataHeight?.toInt()?.takeIf { it != 0 } ?: placeholderImageWidthInPixels
            val imageWidthInPixels = (placeholderImageWidthInPixels * 0.6f)
            // With a maximum of 500 px, the minimum is 300 px. A 1000 by 500 image gets width 500
            // and height 250, raised to 300. A 200 by 400 image gets width 300 and height 600,
            // capped at 500.
            val width = if (imageBitmapHeight > imageWidthInPixels) placeholderImageWidthInPixels else imageWidthInPixels.toInt()
            var height = ((imageBitmapWidth.toFloat() / imageBitmapHeight.toFloat()) * width).toInt()

            height = (if (height > placeholderImageWidthInPixels) placeholderImageWidthInPixels else {
                if (height > imageWidthInPixels) height else imageWidthInPixels.toInt()
            })
            // Views are sized before the load starts so the placeholder already has its final size
            // while loading.
            setupViews(Pair(width, height))
            updateImageState(data)
            // The URL is used as the transition name and handed to the click listener too, so the
            // tap reports the same id that the image view carries.
            val transitionId = data.image.url
            imageView?.setTransitionName(transitionId)

            findViewById<FrameLayout?>(R.id.root_container)?.setOnClickListener(ImageClickListener(data, transitionId, this@ImageBubbleView))

            // The delivery status is applied at once for uploads rather than waiting for the load
            // to finish; onLoadingComplete applies it again.
            if (data.imageNetworkState == ImageNetworkState.TO_BE_UPLOADED) {
                updateDeliveryStatus(data.deliveryStatus)
            }
        }
    }

    
    /**
     * Action 0 retries a download by setting shouldDownload on currentData and reloading it, then
     * reports the captured data. Action 1 requests an upload. Any other value does nothing.
     */
    class ImageRetryClickListener(private val action: Int, private val bubble: ImageBubbleView, private val data: ImageBubbleDataInterface) : View.OnClickListener {

        override fun onClick(view: View?) { when (action) {
    0 -> {bubble.currentData?.shouldDownload = true
        bubble.currentData?.let(bubble::updateImageState)
        bubble.interaction?.onDownloadRequested(data) }
    1 -> bubble.interaction?.onUploadRequested(data)
}
        }
    }

    
    /**
     * Action 0 requests an upload and action 1 a retry, both for currentData; nothing happens when
     * currentData is null.
     */
    class ImageActionClickListener(private val action: Int, private val  bubble: ImageBubbleView, private val status: DeliveryStatus?) : View.OnClickListener {

        override fun onClick(view: View?) { when (action) {
    0 -> bubble.currentData?.let { bubble.interaction?.onUploadRequested(it) }
    1 -> bubble.currentData?.let { bubble.interaction?.onRetryRequested(it) }
}
        }
    }

    
    /**
     * The image view is looked up at tap time, so the callback gets whatever chat_image view the
     * bubble holds then.
     */
    class ImageClickListener(private val data: ImageBubbleDataInterface, private val url: String, private val bubble: ImageBubbleView) : View.OnClickListener {

        override fun onClick(view: View?) {
            bubble.interaction?.onImageClicked(bubble.findViewById<ZRoundedImageView?>(R.id.chat_image), data, url)
        }
    }

    /**
     * Callbacks this bubble raises for image taps, retries, uploads, downloads, cancels and load
     * failures, on top of the text bubble's listener.
     */
    interface ImageBubbleInteraction : TextBubbleListener {
        fun onImageClicked(imageView: View?, data: ImageBubbleDataInterface?, transitionId: String?)
        fun onRetryRequested(data: ImageBubbleDataInterface?)
        fun onUploadRequested(data: ImageBubbleDataInterface?)
        fun onDownloadRequested(data: ImageBubbleDataInterface?)
        fun onImageLoadFailed(data: ImageBubbleDataInterface?, exception: Exception?, exceptions: List<Throwable?>?)
        fun onImageCancel(data: ImageBubbleDataInterface?)
    }
}
