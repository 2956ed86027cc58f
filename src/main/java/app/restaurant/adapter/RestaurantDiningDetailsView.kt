/*
 * A constraint-layout card that renders a dining details block: icon, title, expandable subtitle,
 * an optional right button or prefix icon, a main button and a rating snippet. setData stores the
 * model and rebinds every child view. The subtitle's click listener, set up in init, reads that
 * stored model later, so a tap before the first setData does nothing. Button taps go to the
 * optional DiningInteraction and are then tracked through AnalyticsTracker. Listeners and
 * visibility are reset on each bind so that a reused view shows nothing left over from a previous
 * model.
 */
package app.restaurant.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.alert.ui.TextStyleConfig
import app.alert.ui.sushiSpannedFormatter
import app.resources3.ResourceUtils
import app.tracking.trackAction
import app.tracking.analytics.AnalyticsTracker
import app.ui.json.holder.JsonHolder
import app.ui.rv.DataSettable
import com.application.zomato.R
import com.zomato.ui.atomiclib.R as AtomicR
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.formatSpannableText
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData

class RestaurantDiningDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: DiningInteraction? = null
) : ConstraintLayout(context, attrs, defStyle), DataSettable<ResDiningDetailRendererData> {

    /**
     * Last model passed to setData; the subtitle listener compares against it when tapped.
     */
    private var renderData: ResDiningDetailRendererData? = null

    init {
        inflate(getContext(), R.layout.layout_restaurant_dining_details_view, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Expands the subtitle in place on tap, once only.
        findViewById<ZTextView>(R.id.subtitle).setOnClickListener {
            val currentText = findViewById<ZTextView>(R.id.subtitle).text.toString()
            // Expands only when expanded text exists and is not already showing. After the first
            // expansion the shown text equals the expanded text, so later taps neither track nor
            // rebind.
            if (renderData?.restaurantDiningDetailsData?.subtitle?.expandedText != null &&
                currentText != renderData?.restaurantDiningDetailsData?.subtitle?.expandedText?.text.orEmpty()) {
                // Tracking runs only when a JSON helper and its tracker are available; expansion
                // happens either way.
                JsonHolder.helper?.getTracker()?.let {
                    trackAction(it, renderData?.restaurantDiningDetailsData?.subtitle)
                }
                // Replaces the collapsed text using the same type code, 13, that setData uses for
                // the collapsed text.
                findViewById<ZTextView>(R.id.subtitle).setMarkdownOrTextData(
                    data = ZTextData.create(13, renderData?.restaurantDiningDetailsData?.subtitle?.expandedText)
                )
            }
        }
    }


    /**
     * A null model is ignored, and the previous content and renderData stay in place.
     */
    override fun setData(data: ResDiningDetailRendererData?) {
        data ?: return
        renderData = data
        findViewById<ZIconFontTextView>(R.id.icon).setIconData(ZIconData.create(data.restaurantDiningDetailsData.icon))
        findViewById<ZTextView>(R.id.title)
            .setMarkdownOrTextData(
                data = ZTextData.create(34, data.restaurantDiningDetailsData.title)
            )
        // The subtitle starts collapsed. Its color comes from the collapsed text's color data,
        // with grey 700 used when that is absent or cannot be resolved.
        findViewById<ZTextView>(R.id.subtitle)
            .setMarkdownOrTextData(data = ZTextData.create(13, data.restaurantDiningDetailsData.subtitle?.collapsedText),
                textStyleConfig = TextStyleConfig(
                    textColor = context.getColorFromData(data.restaurantDiningDetailsData.subtitle?.collapsedText?.color) ?: ResourceUtils.getColor(R.color.sushi_grey_700),
                    paddingTop = ResourceUtils.getDimension(R.dimen.dimen_15),
                    paddingBottom = ResourceUtils.getDimension(R.dimen.dimen_9),
                    paddingLeft = ResourceUtils.getDimension(R.dimen.dimen_12),
                    paddingRight = ResourceUtils.getDimension(R.dimen.dimen_12)
                ))
        // Both right-side views are hidden first, so a model without a rightButton leaves neither
        // visible.
        findViewById<ZButton>(R.id.right_button).visibility = View.GONE
        findViewById<ZIconFontTextView>(R.id.prefix_icon).visibility = View.GONE
        // The label lets the click lambdas below pass the button data itself to tracking, rather
        // than the view they are attached to.
        data.restaurantDiningDetailsData.rightButton?.apply rightButtonData@{
            // Missing colors default to black 500. This writes back into the model, so the default
            // persists.
            color = color ?: ColorData("black", "500")
            // A prefix icon takes the place of the right button; the button stays hidden in this
            // branch.
            if (prefixIcon != null) {
                findViewById<ZButton>(R.id.right_button).visibility = View.GONE
                findViewById<ZIconFontTextView>(R.id.prefix_icon).apply {
                    setIconFontData(data = IconData(prefixIcon?._code,
                        font?.getTextViewType(),
                        color) ,
                        visibility = View.GONE)

                    // The old listener is cleared first, so an icon whose new data has no
                    // clickAction stops reacting to taps.
                    setOnClickListener(null)
                    clickAction?.let { action ->
                        setOnClickListener {
                            interaction?.onActionItemClicked(action, false)
                            // The tap is reported to the interaction before it is tracked.
                            trackAction(tracker = AnalyticsTracker.instance, buttonData =  this@rightButtonData)
                        }
                    }
                }
            } else {
                // Text-button branch: the icon is hidden and the button is filled from the same
                // rightButton data.
                findViewById<ZIconFontTextView>(R.id.prefix_icon).visibility = View.GONE
                findViewById<ZButton>(R.id.right_button).apply {
                    setButtonData(data.restaurantDiningDetailsData.rightButton)
                    // Cleared first for the same reason as the icon listener: a reused view must
                    // not keep a stale action.
                    setOnClickListener(null)
                    data.restaurantDiningDetailsData.rightButton?.clickAction?.let { action ->
                        setOnClickListener {
                            interaction?.onActionItemClicked(action, false)
                            trackAction(tracker = AnalyticsTracker.instance, buttonData =  this@rightButtonData)
                        }
                    }
                }
            }

        }

        // The default black 500 is written into the model before any rendering, so the spannable
        // and icon colors below resolve to it when the data has no color.
        data.restaurantDiningDetailsData.button?.color = data.restaurantDiningDetailsData.button?.color
            ?: ColorData(
                "black",
                "500"
            )
        findViewById<ZButton>(R.id.button).apply {
            visibility =
                if (data.restaurantDiningDetailsData.button != null) View.VISIBLE else View.GONE

            if (data.restaurantDiningDetailsData.button != null) {
                // Size handling is turned off, so the layout's own sizing is kept; the text set
                // just below overrides what applyButtonData wrote.
                applyButtonData(data.restaurantDiningDetailsData.button, shouldHandleSize = false)
            }

            // The button text is formatted into a spannable first, and the prefix and suffix icon
            // glyphs are then added around it.
            data.restaurantDiningDetailsData.button?.text?.let {
                val spannable = formatSpannableText(
                    context,
                    it,
                    false,
                    textStyleConfig = TextStyleConfig(
                        textColor = context.getColorFromData(data.restaurantDiningDetailsData.button?.color) ?: ResourceUtils.getColor(R.color.sushi_grey_700),
                        paddingTop = ResourceUtils.getDimension(R.dimen.dimen_15),
                        paddingBottom = ResourceUtils.getDimension(R.dimen.dimen_9),
                        paddingLeft = ResourceUtils.getDimension(R.dimen.dimen_12),
                        paddingRight = ResourceUtils.getDimension(R.dimen.dimen_12)
                    )
                )

                // One color is used for both the text and the icons. If the color cannot be
                // resolved it falls back to sushi black, not the grey used for the spannable.
                val colorAndForcedWeight =
                    context.getColorFromData(data.restaurantDiningDetailsData.button?.color) ?: ResourceUtils.getColor(R.color.sushi_black)
                text = sushiSpannedFormatter(
                    context = context,
                    text = spannable,
                    textColor = colorAndForcedWeight,
                    iconSuffix = data.restaurantDiningDetailsData.button?.suffixIcon?.code,
                    iconPrefix = data.restaurantDiningDetailsData.button?.prefixIcon?.code,
                    iconSize = this.textSize
                        ?: context.getPixelOffset(AtomicR.dimen.sushi_textsize_300).toFloat(),
                    iconColor = colorAndForcedWeight
                )
            }

            // Cleared so a button whose new data lacks clickAction becomes inert.
            setOnClickListener(null)
            data.restaurantDiningDetailsData.button?.clickAction?.let { clickAction ->
                setOnClickListener {
                    interaction?.onActionItemClicked(clickAction, false)
                    trackAction(tracker = AnalyticsTracker.instance, buttonData =  data.restaurantDiningDetailsData.button)
                }
            }
            // Applied last, after the text and button data are set, so weight 400 is the weight
            // that stays.
            setTextFontWeight(400)

        }
        // The rating snippet decides its own visibility from the rating data passed in.
        findViewById<RatingSnippetItem>(R.id.ratingSnippet).setRatingSnippetItemWithVisibility(data.restaurantDiningDetailsData.ratingData)
    }

}
