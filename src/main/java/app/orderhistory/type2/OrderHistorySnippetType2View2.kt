/*
 * Renders one order-history card from an OrderHistorySnippetType2Data: a top block with title,
 * subtitles, tag, image and right button, a list of item rows, and a bottom block with texts, a
 * rating area and a row of buttons. setData drives every bind and reads child views through
 * getCachedView, which keeps findViewById results in viewCache. User actions go to the optional
 * Interaction, each call passing the data last given to setData, read at the moment of the click.
 * Rating changes arrive through onRatingChange because the view registers itself as the star bar's
 * listener. An impression is sent only while the bound data's isTracked flag is false, and setData
 * then sets the flag.
 */
package app.orderhistory.type2

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.rv.DataSettable
import app.ui.json.holder.JsonHolder
import app.ui.tracking.events.trackClick
import app.ui.tracking.events.trackImpression
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setAspectRatioImage
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setPaddingFromResources
import com.zomato.ui.atomiclib.utils.loadZImageOrHide
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

/**
 * The interaction is optional. When it is null, every click and rating callback below does
 * nothing, because each one is reached only through interaction?.
 */
class OrderHistorySnippetType2View2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSettable<OrderHistorySnippetType2Data>, ZStarRatingBar.OnRatingChangeListener {

    /**
     * Read once in init as pixel sizes. It is used only as the corner radius of the bottom buttons
     * that setData builds.
     */
    private val itemSpacing: Int
    /**
     * Pixel size of the base spacing. It becomes the start margin of every bottom button after the
     * first.
     */
    private val baseSpacing: Int
    /**
     * Set only by setData. Click listeners read it when the click happens, so before the first
     * bind they report null.
     */
    var currentData: OrderHistorySnippetType2Data? = null
        private set
    /**
     * Created lazily on the first getCachedView call. It maps a view id to the child found for
     * that id.
     */
    private var viewCache: HashMap<Int, View?>? = null
    init {
        // The layout must be inflated into this view before any getCachedView call below, or every
        // lookup would find nothing.
        View.inflate(context, R.layout.order_history_snippet_type_2, this)
        // Fills the parent's width and wraps the content's height.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        val resources = resources
        itemSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_between)
        baseSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        // Only left and right padding are set here. Top and bottom spacing come from the margins
        // that setData applies to inner containers.
        setPaddingFromResources(left = R.dimen.sushi_spacing_base, right = R.dimen.sushi_spacing_base)
        // Catches clicks on the card area outside child views that have their own listeners, such
        // as the top container and the right button.
        setOnClickListener { interaction?.onOrderHistoryType2SnippetClicked(currentData) }

        // The top container gets its own callback. Taps on it go to
        // onOrderHistoryType2SnippetTopContainerClicked instead of the card-level listener.
        val contentContainer = getCachedView(R.id.top_container) as ConstraintLayout?
        contentContainer?.setOnClickListener {
            interaction?.onOrderHistoryType2SnippetTopContainerClicked(currentData)
        }

        // The right button sends its clickAction, taken from the bound data's
        // topContainer.rightButton at click time, so it follows whatever data was bound last.
        val button = getCachedView(R.id.top_container_right_button) as ZButton?
        button?.setOnClickListener {
            // Uses safe calls all the way down, so a click before any bind passes null for both
            // the data and the action.
            interaction?.onOrderHistoryType2TopRightButtonClicked(currentData, currentData?.topContainer?.rightButton?.clickAction)
        }
    }

    /**
     * Forwards the new rating together with the rating container's clickAction, then logs a click
     * on the rating container object. It returns false in every case.
     */
    override fun onRatingChange(rating: Int): Boolean {
        interaction?.onOrderHistoryType2RatingChanged(currentData, currentData?.bottomContainer?.ratingContainer?.clickAction, rating)
        val trackingData = currentData?.bottomContainer?.ratingContainer
        JsonHolder.helper?.getTracker()?.trackClick(trackingData)
        return false
    }

    /**
     * Each bind resets visibility, text and margins for every part, so a reused view does not keep
     * state from earlier data.
     */
    override fun setData(data: OrderHistorySnippetType2Data?) {
        // Stored first so the reads below can use data or currentData. Both refer to the same
        // object for the rest of this call.
        this.currentData = data
        (getCachedView(R.id.title) as ZTextView?)?.setMarkdownOrTextData(
            ZTextData.create(
                24,
                currentData?.topContainer?.titleData,
                color = R.color.sushi_grey_900,
                truncateAt = TextUtils.TruncateAt.END
            )
        )
        (getCachedView(R.id.subtitle1) as ZTextView?)?.setMarkdownOrTextData(
            ZTextData.create(
                21,
                currentData?.topContainer?.subtitleData,
                color = R.color.sushi_grey_900,
                truncateAt = TextUtils.TruncateAt.END
            )
        )
        (getCachedView(R.id.subtitle2) as ZTextView?)?.setMarkdownOrTextData(
            ZTextData.create(
                21,
                currentData?.topContainer?.subtitle2Data,
                color = R.color.sushi_grey_900,
                truncateAt = TextUtils.TruncateAt.END
            )
        )

        // set TAGS
        val tag = data?.topContainer?.tag
        // With no tag, both the tag view and order_anim are hidden.
        if (tag != null) {
            (getCachedView(R.id.order_tag) as ZTag?)?.visibility = View.VISIBLE
            (getCachedView(R.id.order_tag) as ZTag?)?.setTagData(
                tag,
                R.color.color_transparent,
                R.color.sushi_blue_500,
                R.color.color_transparent
            )
            // The tag alone decides whether order_tag is shown. The animation view additionally
            // needs a non-null url in the tag image's animationData.
            val animUrl = tag.image?.animationData?.url
            // Only a null url hides the animation. An empty string still goes to
            // setAnimationFromUrl and is made visible.
            if(animUrl != null){
                (getCachedView(R.id.order_anim) as ZLottieAnimationView?)?.setAnimationFromUrl(tag.image?.animationData?.url)
                (getCachedView(R.id.order_anim) as ZLottieAnimationView?)?.playAnimation()
                (getCachedView(R.id.order_anim) as ZLottieAnimationView?)?.visibility = View.VISIBLE
            } else {
                (getCachedView(R.id.order_anim) as ZLottieAnimationView?)?.visibility = View.GONE
            }

        } else {
            (getCachedView(R.id.order_tag) as ZTag?)?.visibility = View.GONE
            (getCachedView(R.id.order_anim) as ZLottieAnimationView?)?.visibility = View.GONE
        }

        // set restro image
        if (TextUtils.isEmpty(currentData?.topContainer?.imageData?.url)) {
            (getCachedView(R.id.image_container) as FrameLayout?)?.visibility = View.GONE
        } else {
            (getCachedView(R.id.image_container) as FrameLayout?)?.visibility = View.VISIBLE
        }
        (getCachedView(R.id.image) as ZRoundedImageView?)?.setImageDataOrHide(
            currentData?.topContainer?.imageData,
            1.0f
        )
        (getCachedView(R.id.top_container_right_button) as ZButton?)?.setButtonData(
            data?.topContainer?.rightButton,
            com.zomato.ui.atomiclib.R.dimen.dimen_0
        )

        // set bottom left image
        if (!TextUtils.isEmpty(currentData?.topContainer?.imageTag?.url)
        ) {
            (getCachedView(R.id.bottom_left_image) as ZRoundedImageView?).setAspectRatioImage(
                currentData?.topContainer?.imageTag,
                2.5f,
                R.dimen.dimen_13
            )
            (getCachedView(R.id.bottom_left_image) as ZRoundedImageView?).loadZImageOrHide(
                ZImageData.create(
                    currentData?.topContainer?.imageTag
                ),
                2.5f
            )
        } else {
            (getCachedView(R.id.bottom_left_image) as ZRoundedImageView).visibility = View.GONE
        }

        // set items container
        (getCachedView(R.id.item_container) as LinearLayout?)?.removeAllViews()
        // Set to true when at least one item has a non-empty image url, and then every item row is
        // built compact. For example, items with urls "" and "x" give true, so both rows are
        // compact. With no items or null items it is false.
        val hasItemImage =
            currentData?.items?.any { !TextUtils.isEmpty(it.imageData?.url) } ?: false

        // item_container was emptied just above, so each bind builds fresh row views and no rows
        // are reused between binds.
        currentData?.items?.forEach {
            // Built with the container's context and passed the shared compact flag, so all rows
            // in one card use the same layout mode.
            val itemView = OrderHistorySnippetType2View(
                (getCachedView(R.id.item_container) as LinearLayout).context,
                compact = hasItemImage
            )
            // Padding is applied before the row is filled and added, so every row gets the same
            // spacing whatever its content.
            itemView.setPaddingFromResources(
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base
            )
            // Hands the whole item to the row view, which fills its own children.
            itemView.setItemDetails(it)
            (getCachedView(R.id.item_container) as LinearLayout?)?.addView(itemView)
        }

        // The divider shows if any one of three things is non-null: the rating container, the
        // buttons list, or the subtitle2 text. Because the check is for null, an empty buttons
        // list still counts. For example, buttons = [] with the other two null still shows the
        // divider.
        if (!(data?.bottomContainer?.ratingContainer == null && data?.bottomContainer?.buttons == null &&
                    data?.bottomContainer?.subtitle2Data?.text == null)) {
            // Shown because at least one bottom element is present.
            getCachedView(R.id.item_container_divider)?.visibility = View.VISIBLE
        } else {
            // Hidden only when all three bottom elements are null.
            getCachedView(R.id.item_container_divider)?.visibility = View.GONE
        }

        // subtitle7_bottom_divider depends only on subtitle3Data having non-null text. An empty
        // string still shows it.
        if (data?.bottomContainer?.subtitle3Data?.text != null) {
            getCachedView(R.id.subtitle7_bottom_divider)?.visibility = View.VISIBLE
        } else {
            getCachedView(R.id.subtitle7_bottom_divider)?.visibility = View.GONE
        }

        (getCachedView(R.id.subtitle4) as ZTextView?)?.setMarkdownOrTextData(
            ZTextData.create(
                21,
                currentData?.bottomContainer?.titleData,
                color = R.color.sushi_grey_600,
                truncateAt = TextUtils.TruncateAt.END
            )
        )
        (getCachedView(R.id.subtitle5) as ZTextView?)?.setMarkdownOrTextData(
            ZTextData.create(
                32,
                currentData?.bottomContainer?.subtitleData,
                color = R.color.sushi_grey_900,
                truncateAt = TextUtils.TruncateAt.END
            )
        )
        (getCachedView(R.id.subtitle7) as ZTextView?)?.setMarkdownOrTextData(
            ZTextData.create(
                22,
                currentData?.bottomContainer?.subtitle2Data,
                color = R.color.sushi_green_600,
                truncateAt = TextUtils.TruncateAt.END
            )
        )
        (getCachedView(R.id.subtitle8) as ZTextView?)?.setMarkdownOrTextData(
            ZTextData.create(
                22,
                currentData?.bottomContainer?.subtitle3Data,
                color = R.color.sushi_grey_600,
                truncateAt = TextUtils.TruncateAt.END
            )
        )

        // The rating/subtitle row is hidden when there is neither a rating nor a subtitle text
        if (data?.bottomContainer?.ratingContainer == null &&
            TextUtils.isEmpty(currentData?.bottomContainer?.subtitle2Data?.text)) {
            (getCachedView(R.id.rating_subtitle7_container) as LinearLayout?)?.visibility = View.GONE
            (getCachedView(R.id.bottom_container) as ConstraintLayout?)?.setMarginsFromResources(
                right = R.dimen.sushi_spacing_femto,
                bottom = R.dimen.sushi_spacing_base
            )
        } else {
            (getCachedView(R.id.rating_subtitle7_container) as LinearLayout?)?.visibility = View.VISIBLE
            (getCachedView(R.id.bottom_container) as ConstraintLayout?)?.setMarginsFromResources(
                right = R.dimen.sushi_spacing_femto,
                bottom = R.dimen.sushi_spacing_femto
            )
        }

        // The last margin argument becomes base spacing only when subtitle2 text is non-empty and
        // there is at least one button. Every other case uses femto on all four sides. For
        // example, text "Delivered" with two buttons gives base, and the same text with no buttons
        // gives femto.
        if (!TextUtils.isEmpty(currentData?.bottomContainer?.subtitle2Data?.text)) {
            // A null list counts as size 0.
            if ((data?.bottomContainer?.buttons?.size ?: 0) > 0) {
                (getCachedView(R.id.bottom_button_container) as LinearLayout?).setMarginsFromResources(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_base
                )
            } else {
                (getCachedView(R.id.bottom_button_container) as LinearLayout?).setMarginsFromResources(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
            }
        } else {
            (getCachedView(R.id.bottom_button_container) as LinearLayout?).setMarginsFromResources(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        }

        // The second margin argument picks extra spacing when the rating title is non-empty and at
        // least one button exists. Otherwise it is base spacing, including when there is no title
        // at all.
        if (!TextUtils.isEmpty(currentData?.bottomContainer?.ratingContainer?.titleData?.text)) {
            // Uses the same button-count rule as the bottom button container above.
            if ((data?.bottomContainer?.buttons?.size ?: 0) > 0) {
                (getCachedView(R.id.rating_container) as LinearLayout?).setMarginsFromResources(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
            } else {
                (getCachedView(R.id.rating_container) as LinearLayout?).setMarginsFromResources(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
            }

        } else {
            (getCachedView(R.id.rating_container) as LinearLayout?).setMarginsFromResources(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        }

        // The rating container's visibility depends only on this object being non-null. Its
        // margins were already set above, so they apply whenever it is shown.
        val starRatingData = data?.bottomContainer?.ratingContainer
        if (starRatingData != null) {
            (getCachedView(R.id.rating_container) as LinearLayout?)?.visibility = View.VISIBLE
            (getCachedView(R.id.subtitle6) as ZTextView?)?.setMarkdownOrTextData(
                ZTextData.create(
                    23,
                    currentData?.bottomContainer?.ratingContainer?.titleData,
                    color = R.color.sushi_grey_600,
                    truncateAt = TextUtils.TruncateAt.END
                )
            )
            // When ratingSnippet data is present, the snippet view replaces the star bar, which is
            // hidden.
            val ratingSnippetItemData = currentData?.bottomContainer?.ratingContainer?.ratingSnippet
            // Falls back to the star bar when there is no snippet data or no snippet view
            ratingSnippetItemData?.let {
                (getCachedView(R.id.rating_snippet_item) as RatingSnippetItem?)?.visibility =
                    View.VISIBLE
                (getCachedView(R.id.rating_star_bar) as ZStarRatingBar?)?.visibility = View.GONE
                (getCachedView(R.id.rating_snippet_item) as RatingSnippetItem?)?.setRatingData(
                    listOf(it)
                )
            } ?: run {
                (getCachedView(R.id.rating_snippet_item) as RatingSnippetItem?)?.visibility =
                    View.GONE
                (getCachedView(R.id.rating_star_bar) as ZStarRatingBar?)?.setSize(2)
                (getCachedView(R.id.rating_star_bar) as ZStarRatingBar?)?.visibility = View.VISIBLE
            }

            (getCachedView(R.id.rating_star_bar) as ZStarRatingBar?)?.setOnRatingChangeListener(this)
        } else {
            (getCachedView(R.id.rating_container) as LinearLayout?)?.visibility = View.GONE
        }

        // set buttons container
        (getCachedView(R.id.bottom_button_container) as LinearLayout?)?.removeAllViews()

        // Covers both a null list and an empty list. The container was already emptied above, so
        // old buttons never remain.
        if ((currentData?.bottomContainer?.buttons?.size ?: 0) == 0) {
            (getCachedView(R.id.bottom_button_container) as LinearLayout?)?.visibility = View.GONE
        } else {
            (getCachedView(R.id.bottom_button_container) as LinearLayout?)?.visibility = View.VISIBLE
            // This check is always true in this branch, because a non-zero size means the list is
            // not null.
            if (currentData?.bottomContainer?.buttons != null) {
                // Buttons are rebuilt on every bind, in list order, as new ZButton instances.
                currentData?.bottomContainer?.buttons?.forEachIndexed { i, buttonData ->
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Created with the container's context so it takes that container's theme.
                    val button = ZButton((getCachedView(R.id.bottom_button_container) as LinearLayout).context)
                    // Only the first button has no start margin. For example, three buttons get
                    // start margins of 0, baseSpacing and baseSpacing.
                    if(i == 0){
                        params.marginStart = 0
                    }else {
                        params.marginStart = baseSpacing
                    }
                    button.layoutParams = params
                    button.setButtonType(0)
                    button.setButtonDimension(1)
                    button.setButtonData(buttonData)
                    // itemSpacing is used here as the corner radius, not as a gap between buttons.
                    button.setCornerRadius(itemSpacing)
                    button.setOnClickListener {
                        // buttonData is captured per button at bind time. currentData is read when
                        // the click happens.
                        interaction?.onOrderHistoryType2ButtonClicked(currentData, buttonData.clickAction)
                    }
                    (getCachedView(R.id.bottom_button_container) as LinearLayout?)?.addView(button)
                }
            }
        }

        // The impression is logged only when non-null data has not been marked tracked. Binding
        // the same object again does not log it again.
        if (data != null && !data.isTracked) {
            JsonHolder.helper?.getTracker()?.trackImpression(data)
        }
        // Marked after the check, so the first bind of an object logs it and later binds skip it.
        // Null data leaves nothing to mark.
        data?.isTracked = true
    }

    // Looks up a child view by id once and caches the result
    fun getCachedView(id: Int): View? {
        // Created on first use, so calls made during init also work.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A cached null counts as a miss. An id that was not found is searched again on every
        // call.
        var v = viewCache!![id]
        if (v == null) {
            // Searches this view's hierarchy and stores the result, null included, under the id.
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

    /**
     * Implemented by the host. Every method receives the data bound at the moment of the action,
     * and the last three also receive the clickAction of the element that was used.
     */
    interface Interaction {
        fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)
        fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)
        fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, clickAction: ActionItemData?)
        fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, clickAction: ActionItemData?)
        /**
         * Receives the rating value passed to onRatingChange along with the rating container's
         * clickAction.
         */
        fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, clickAction: ActionItemData?, rating: Int)
    }

    companion object
}
