/*
 * Renders one wallet transaction as a rounded, elevated card with an optional image and title,
 * subtitle and description texts, and reports taps through an optional callback. Child views come
 * from a lazily built id cache. Each bind recomputes the image size, padding and container
 * background, so a view rebound to another item does not keep the earlier item's border.
 */
package app.wallet.dashboard.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.auth.social.ListUtils
import app.resources3.ResourceUtils
import app.ui.rv.DataSettable
import com.application.zomato.R
import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikTransactionItemData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPxSystem
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setRippleBackground
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setScaleTypeFromData
import com.zomato.ui.atomiclib.utils.setTextData

class TransactionItemView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val interaction: TransactionItemView.TransactionInteraction?
    ) : LinearLayout(context, attrs, defStyleAttr), DataSettable<EvlaVikTransactionItemData> {

    val scale = 1f
    var transactionItem: EvlaVikTransactionItemData? = null
    val cornerRadius = resources.getDimensionPixelSize(R.dimen.corner_radius_large).toFloat()
    /**
     * Eight equal radii, so every corner of the ripple background set in init is rounded alike.
     */
    val cornerRadii = floatArrayOf(
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius
    )
    val strokeWidth = resources.getDimensionPixelSize(R.dimen.half_dp)
    var viewCache: HashMap<Int, View?>? = null

    // Looks a view up by id once and keeps it for later calls.
    fun findViewCached(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        // A cached null counts as missing, so an id absent from the layout is searched again on
        // every call.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Outer size of the image slot; the image itself shrinks by the border on each side.
     */
    val imageSize = resources.getDimensionPixelSize(R.dimen.size_36)
    init {
        // Inflates the row's layout into this view first, so findViewCached can find its children.
        View.inflate(context, 2131559716, this)

        // Reads transactionItem at tap time, so it reports the item last passed to setData, or
        // null before any bind.
        setOnClickListener { interaction?.onTransactionClicked(transactionItem) }

        setRippleBackground(
            ContextCompat.getColor(context, R.color.color_white),
            cornerRadii,
            ContextCompat.getColor(context, R.color.sushi_grey_100),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            strokeWidth
        )
        val paddingAll = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        setPadding(paddingAll, paddingAll, paddingAll, paddingAll)
        val elevation = resources.getDimensionPixelSize(R.dimen.elevation_small)
        setElevation(elevation.toFloat())
    }

    private fun setImageData(imageData: ImageData?) {
        if (imageData != null) {
            (findViewCached(R.id.image_container) as FrameLayout).visibility = View.VISIBLE
            val image = findViewCached(R.id.iv_transaction) as ZRoundedImageView
            image.setScaleTypeFromData(imageData.scaleType, ImageView.ScaleType.CENTER_CROP)

            // Border width converted to pixels; no border or no width gives 0.
            val borderWidth = dpToPxSystem((imageData.border?.width?.toFloat()) ?: 0f)
            // Image plus the border on both sides fills the slot: a 108px slot with a 3px border
            // leaves a 102px image.
            val localImageSize = imageSize - 2 * borderWidth
            // Half the image size goes in, for example 51 for 102px, and the returned radius is
            // applied to the image and the container.
            val cornerRadius = q8.b0.a.getCornerRadius(
                image,
                imageData.type,
                localImageSize / 2f
            )
            image.layoutParams.height = localImageSize
            image.layoutParams.width = localImageSize
            image.setCornerRadius(cornerRadius)

            val imageDimensions = Pair(borderWidth, cornerRadius)
            image.setImageDataOrHide(imageData, scale)

            // A border is drawn on the container only when it has a width.
            if (imageDimensions.first != 0) {
                // The container gets a rounded fill in the border's first colour, falling back to
                // white, with padding equal to the border width; the fill radius grows by half the
                // border in integer steps, so a radius of 51 with a 3px border becomes 52.
                imageData.border?.let { border ->
                    val container = findViewCached(R.id.image_container) as FrameLayout
                    container.setRoundedBackgroundView(
                        context.getColorFromData(border.colors?.let { ListUtils.safeGet(it, 0) }) ?: ResourceUtils.getColor(R.color.sushi_white),
                        imageDimensions.second + borderWidth / 2,
                    )
                    (findViewCached(R.id.image_container) as FrameLayout).setPadding(
                        imageDimensions.first,
                        imageDimensions.first,
                        imageDimensions.first,
                        imageDimensions.first
                    )
                    // Returning skips the reset below, which clears padding and backgrounds when
                    // there is no border width or border object.
                    return
                }
            }
            (findViewCached(R.id.image_container) as FrameLayout).setPadding(0,
            0,
            0,
            0)
            (findViewCached(R.id.image_container) as FrameLayout).background = null
            image.background = null
        } else {
            (findViewCached(R.id.image_container) as FrameLayout).visibility = View.GONE
        }
    }

    /**
     * Stores the item before binding so taps report it; a null item hides the image and builds
     * each label from null data.
     */
    override fun setData(data: EvlaVikTransactionItemData?) {
        transactionItem = data
        setImageData(data?.imageData)

        (findViewCached(R.id.tv_transaction_title) as ZTextView).setTextData(
            ZTextData.Companion.create(
                14,
                data?.titleData
            )
        )

        (findViewCached(R.id.tv_transaction_subtitle) as ZTextView).setTextData(
            ZTextData.Companion.create(
                13,
                data?.subtitleData
            )
        )

        (findViewCached(R.id.tv_transaction_description) as ZTextView).setTextData(
            ZTextData.Companion.create(
                25,
                data?.description
            )
        )
    }

    interface TransactionInteraction {
        fun onTransactionClicked(transactionItem: EvlaVikTransactionItemData?)
    }

}
