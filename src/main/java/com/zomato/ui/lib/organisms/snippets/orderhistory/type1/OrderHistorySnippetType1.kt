/*
 * Renders one order-history card with a title row, a list of info rows built per item, and a
 * status row holding an image, a title, a rating and a right button. Each section is shown or
 * hidden according to whether its part of the data is present. setData stores the data and then
 * fills the four sections in order. The click and long-press handlers later report that stored
 * data to the listener. Child views are found through a lazily filled id-to-view cache, so each id
 * that resolves to a view is searched in the hierarchy only once.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornersAndStroke
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import app.ui.rv.DataSettable
import shared.ui.kit.base.text.ExpandableTextConfig

/**
 * The listener can only be supplied through the constructor; when it is null, taps and long
 * presses still reach the handlers but nothing is reported.
 */
class OrderHistorySnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: OrderHistorySnippetType1Listener? = null
) : CardView(context, attrs, defStyleAttr), DataSettable<ZOrderHistorySnippetType1Data?> {

    /**
     * Subtitle line cap used when the server sends no maxLines or sends Int.MIN_VALUE, which the
     * info rows treat as unset.
     */
    private val defaultMaxLines = 2
    /**
     * Resolved on first use, which is when the first info row is built, and passed to the
     * expandable-text config together with tailText.
     */
    private val delimiter by lazy { resources.getString(R.string.expandable_text_delimiter) }
    private val tailText by lazy { resources.getString(R.string.expandable_tail_text) }
    /**
     * Read eagerly at construction and used for the border drawn around internalContainer when
     * enableBorder is true.
     */
    private val cornerRadius: Float = resources.getDimension(R.dimen.sushi_corner_radius)

    init {
        inflate(context, R.layout.order_history_type1_layout, this)
        // Scales the card on press-state changes through the scale animator resource.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        cardElevation = resources.getDimension(R.dimen.elevation_micro)
        radius = resources.getDimension(R.dimen.sushi_corner_radius)

        // The image container gets a transparent fill with a thin grey outline, using one radius
        // for all corners; each corner takes an x and a y radius, hence eight values.
        val cornerDimen2 = resources.getDimension(R.dimen.sushi_tag_extra_rounded_corner_radius)
        val imageContainerView = findCachedView<FrameLayout?>(R.id.image_container)
        if (imageContainerView != null) {
            imageContainerView.setBackgroundWithCornersAndStroke(
                resources.getColor(R.color.color_transparent),
                floatArrayOf(
                    cornerDimen2, cornerDimen2, cornerDimen2, cornerDimen2,
                    cornerDimen2, cornerDimen2, cornerDimen2, cornerDimen2
                ),
                resources.getColor(R.color.sushi_grey_200),
                resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
            )
        }
        // The card tap and the status-row tap share one handler class, told apart by the kind
        // number: 0 reports the whole data and 1 reports the right button's action.
        setOnClickListener(OrderHistorySnippetType1ClickHandler(0, this))
        findCachedView<LinearLayout>(R.id.statusContainer).setOnClickListener(OrderHistorySnippetType1ClickHandler(1, this))
        // Returning true consumes the long press, so the card's click does not also fire.
        findCachedView<LinearLayout>(R.id.titleContainer).setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                interaction?.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
                return true
            }
        })
    }

    /**
     * Written only by setData and read by the click handlers and the long-press callback, so they
     * report whatever data was bound last; it is null before the first bind.
     */
    @JvmField
    var data: ZOrderHistorySnippetType1Data? = null

    /**
     * A null argument is ignored, so the view keeps showing and reporting its previous data.
     */
    override fun setData(data: ZOrderHistorySnippetType1Data?) {
        if (data != null) {
            this.data = data
            // Overrides the clickable flag that setOnClickListener turned on in init, so a card
            // without clickAction stops reacting to taps; the status row keeps its own listener.
            this.isClickable = data.clickAction != null
            // For example, disableShadow = true makes elevationRequired false, which gives a flat
            // card with 0 elevation.
            this.cardElevation = if (data.elevationRequired) resources.getDimension(R.dimen.elevation_micro) else 0f
            // Each section hides its own views when its part is null, which matters because the
            // same view may be rebound with different data.
            setDataToInternalContainer(data)
            setDataToTitleContainer(data)
            setDataToInfoContainer(data)
            setDataToStatusContainer(data)
        }
    }

    private fun setDataToInternalContainer(data: ZOrderHistorySnippetType1Data) {
        // Only an explicit true draws the border; null and false both clear the background, which
        // also removes a border left over from an earlier bind.
        if (data.enableBorder == true) {
            (findCachedView<LinearLayout?>(R.id.internalContainer))?.setBackgroundWithCornersAndStroke(
                resources.getColor(R.color.color_transparent),
                floatArrayOf(
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius
                ),
                resources.getColor(R.color.sushi_grey_200),
                resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
            )
        } else {
            (findCachedView<LinearLayout?>(R.id.internalContainer))?.background = null
        }
    }

    private fun setDataToTitleContainer(data: ZOrderHistorySnippetType1Data) {
        val titleContainer = data.titleContainer
        if (titleContainer != null) {
            // separator1 is shown and hidden together with the title container.
            findCachedView<LinearLayout>(R.id.titleContainer).visibility = View.VISIBLE
            findCachedView<View>(R.id.separator1).visibility = View.VISIBLE
            findCachedView<LinearLayout>(R.id.titleContainer).run {
                findViewById<ZRoundedImageView>(R.id.image).setImageData(titleContainer.imageData)
                findViewById<ZTextView>(R.id.title).setTextData(titleContainer.titleData)
                findViewById<ZTextView>(R.id.subtitle).setTextData(titleContainer.subtitleData)
                // tagData is wrapped into ZTagData only when present; otherwise null is passed to
                // the tag.
                findViewById<ZTag>(R.id.tag1).setZTagDataWithVisibility(titleContainer.tagData?.let { ZTagData.create(it) })
            }
        } else {
            findCachedView<LinearLayout>(R.id.titleContainer).visibility = View.GONE
            findCachedView<View>(R.id.separator1).visibility = View.GONE
        }
    }

    private fun setDataToInfoContainer(data: ZOrderHistorySnippetType1Data) {
        val infoContainer = data.infoContainer
        if (infoContainer != null) {
            findCachedView<LinearLayout>(R.id.infoContainer).visibility = View.VISIBLE
            findCachedView<View>(R.id.separator2).visibility = View.VISIBLE
           // With a border the separator is inset only by the femto spacing; without one it is
           // inset by the page-side spacing on both ends.
           if( data.enableBorder == true){
               findCachedView<View>(R.id.separator2)
                   .setViewMargins(
                       start = R.dimen.sushi_spacing_femto,
                       end = R.dimen.sushi_spacing_femto
                   )
           }
            else
             findCachedView<View>(R.id.separator2)
                .setViewMargins(
                    start = R.dimen.sushi_spacing_page_side,
                    end = R.dimen.sushi_spacing_page_side
                )
            // Rows from a previous bind are removed first, otherwise rebinding would append
            // duplicates.
            findCachedView<LinearLayout>(R.id.infoContainer).removeAllViews()
            infoContainer.textContainers?.forEachIndexed { index, orderHistorySnippetTitleContainer ->
                val infoItemView = LayoutInflater.from(context).inflate(
                    R.layout.order_history_type1_container_info_item,
                    findCachedView<LinearLayout>(R.id.infoContainer),
                    false
                )
                infoItemView.findViewById<ZTextView>(R.id.textContainerTitle).setTextData(orderHistorySnippetTitleContainer.titleData)

                val subtitleTextView = infoItemView.findViewById<ZTruncatedTextView>(R.id.textContainerSubtitle)
                // For example, maxLines 4 gives 4 lines, while null or Int.MIN_VALUE falls back to
                // 2.
                subtitleTextView.maxLines =
                    orderHistorySnippetTitleContainer.subtitleData?.maxLines.takeIf{it != Int.MIN_VALUE} ?: defaultMaxLines

                subtitleTextView.setTextData(orderHistorySnippetTitleContainer.subtitleData)

                // Truncation is posted so it runs once the subtitle has been laid out.
                val d = ExpandableTextConfig(
                    subtitleTextView,
                    orderHistorySnippetTitleContainer.subtitleData,
                    R.font.okra_regular,
                    true,
                    6,
                    delimiter,
                    tailText,
                    com.zomato.ui.atomiclib.R.color.sushi_black
                )
                subtitleTextView.post(d)

                infoItemView.findViewById<ZRoundedImageView>(R.id.textContainerImage).setImageData(orderHistorySnippetTitleContainer.imageData)
                findCachedView<LinearLayout>(R.id.infoContainer).addView(infoItemView)
                // Every row except the first gets a top margin, so three rows produce two size18
                // gaps.
                if (index != 0){
                    infoItemView.setViewMargins(top = R.dimen.size18)
                }
            }
        } else {
            findCachedView<LinearLayout>(R.id.infoContainer).visibility = View.GONE
            findCachedView<View>(R.id.separator2).visibility = View.GONE
        }
    }

    private fun setDataToStatusContainer(data: ZOrderHistorySnippetType1Data) {
        val statusContainer = data.statusContainer
        if (statusContainer != null) {
            findCachedView<LinearLayout>(R.id.statusContainer).visibility = View.VISIBLE
            findCachedView<LinearLayout>(R.id.statusContainer).run {
                findViewById<ZRoundedImageView>(R.id.itemsBottomImage).setImageData(statusContainer.imageData)
                findViewById<ZTextView>(R.id.itemsBottomTitle).setTextData(statusContainer.bottomTitle)
                findViewById<RatingSnippetItem>(R.id.rating_bar).setRatingSnippetItemWithVisibility(statusContainer.ratingSnippetData)
                // The prefix icon size is written into the button data object itself before
                // binding, sized from sushi_textsize_400.
                statusContainer.rightButton?.prefixIcon?.size = resources.getDimensionPixelSize(R.dimen.sushi_textsize_400)
                findViewById<ZButton>(R.id.rightButton).setButtonData(statusContainer.rightButton)
            }
        } else {
            // Only the container is hidden, because the status section has no separator of its
            // own.
            findCachedView<LinearLayout>(R.id.statusContainer).visibility = View.GONE
        }
    }

    /**
     * The card tap and the title long press pass the whole bound data, while the right-button
     * callback receives only the button's action.
     */
    interface OrderHistorySnippetType1Listener {
        fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)
        fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)
        fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?)
    }

    /**
     * Stays null until the first findCachedView call creates it.
     */
    var viewCache: HashMap<Int, View?>? = null

    /**
     * Looks each id up once and keeps the result. Kotlin's getOrPut treats a stored null as
     * absent, so ids that found no view are searched again on every call. The function is reified
     * so the cast uses the caller's type argument.
     */
    inline fun <reified T : View?> findCachedView(id: Int): T {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache.getOrPut(id) { findViewById<View>(id) } as T
    }
}
