/*
 * Renders one card that stacks rows into the ll_items LinearLayout: an optional top sticky
 * container, one row per item, then an optional bottom sticky container. setData is the only entry
 * point. It clears the container, styles the card from the data, then builds children through
 * createStickyContainer, createTextView and createSeparator. Separators copy their height and
 * color from the card's strokeWidth and strokeColor, so the stroke must be set before any
 * separator is made. Taps on the card and on sticky container buttons go to the Interaction, which
 * reads currentData at tap time.
 */
package app.snippet.multilinetype2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.image.setImageDimensions
import app.ui.rv.DataSettable
import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextType2StickyContainer

/**
 * JvmOverloads generates Java constructor overloads for the leading default arguments. If
 * interaction is left null, every click is dropped, because each call goes through a safe call.
 */
class MultilineTextType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : MaterialCardView(context, attrs, defStyleAttr), DataSettable<MultilineTextSnippetDataType2?> {

    /**
     * Holds findViewById results by id, so later lookups skip the hierarchy search. Only ll_items
     * is looked up through it here.
     */
    private val viewCache = HashMap<Int, View>()
    /**
     * Holds the last non-null data bound. Both the card click and the sticky button fallback
     * report this value.
     */
    var currentData: MultilineTextSnippetDataType2? = null
    private val sidePadding: Int = context.getPixelOffset(R.dimen.sushi_spacing_page_side)
    private val dividerPadding = context.getPixelOffset(R.dimen.size14)
    private val smallSpacing = context.getPixelOffset(R.dimen.sushi_spacing_femto)

    /**
     * Sets the base card styling. setData later replaces elevation and radius, while strokeWidth
     * keeps this value and also serves as the height of the card-wide separators.
     */
    init {
        inflate(context, R.layout.layout_multiline_snippet_type_2, this)
        clipChildren = false
        clipToPadding = false
        radius = context.getPixelOffset(R.dimen.size_10_point_five).toFloat()
        cardElevation = context.getPixelOffset(R.dimen.corner_radius_micro).toFloat()
        strokeWidth = context.getPixelOffset(R.dimen.dimen_point_seven)
        setOnClickListener {
            interaction?.onMultilineType2SnippetClick(currentData)
        }
    }

    interface Interaction {
        fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)
        fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?)
    }

    /**
     * The first call for an id searches the hierarchy and stores the result. Later calls return
     * the stored view without searching again.
     */
    fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById(id)
        }
    }

    override fun setData(data: MultilineTextSnippetDataType2?) {
        // Null data returns before anything changes, so the previous rows and currentData stay in
        // place.
        data ?: return
        currentData = data
        val container = getCachedView(R.id.ll_items) as LinearLayout
        // Clearing first keeps a recycled view from stacking new rows on top of those from its
        // earlier binding.
        container.removeAllViews()

        val context = context

        // This must run before any createSeparator call below, which copies strokeColor. A missing
        // or unresolvable border color falls back to grey 300.
        strokeColor = context.getColorFromData(
            data.cardBorderColor
        ) ?: ContextCompat.getColor(context, R.color.sushi_grey_300)

        setCardBackgroundColor(context.getColorFromData(
            data.cardBgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
        )

        val topContainerData = data.topContainer
        // A separator follows the top container, and one precedes the bottom container, so both
        // are divided from the item rows.
        if (topContainerData != null) {
            val topContainer = createStickyContainer(topContainerData)
            container.addView(topContainer)
            container.addView(createSeparator())
        }

        data.items?.forEachIndexed { pos, item ->
            val itemContainer = LinearLayout(context)
            itemContainer.orientation = LinearLayout.HORIZONTAL
            itemContainer.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            itemContainer.gravity = Gravity.CENTER_VERTICAL
            // Vertical padding is the micro spacing, and horizontal padding is the page side
            // spacing, so row text lines up with the sticky containers' content.
            itemContainer.setPadding(
                sidePadding,
                itemContainer.context.getPixelOffset(R.dimen.sushi_spacing_micro),
                sidePadding,
                itemContainer.context.getPixelOffset(R.dimen.sushi_spacing_micro)
            )

            if (item.titleData != null) {
                // Title and subtitle each take zero width with weight 1. When both exist they
                // split the row evenly, and a lone one fills the row.
                itemContainer.addView(createTextView(item.titleData, 13, R.color.sushi_grey_700, Gravity.START or Gravity.CENTER_VERTICAL))
            }

            if (item.subtitleData != null) {
                itemContainer.addView(createTextView(item.subtitleData, 35, R.color.sushi_black, Gravity.END))
            }

            // With 3 items, row 0 gets a top margin and row 2 a bottom margin. With 1 item, only
            // the top margin applies, because the else branch is never reached.
            if (pos == 0) {
                itemContainer.setMargins(top = sidePadding)
            } else if (pos == (data.items?.size ?: 0) - 1) {
                itemContainer.setMargins(bottom = sidePadding)
            }
            container.addView(itemContainer)

            // Per-item separators are optional. They use their own color, falling back to grey
            // 200, and their own margins, unlike the card-wide lines from createSeparator.
            item.snippetConfig?.let { snippetConfig ->
                snippetConfig.bottomSeparator?.let { bottomSeparator ->
                    val separator = ZSeparator(context)
                    separator.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )

                    separator.setSeparatorColor(
                        separator.context?.getColorFromData(
                            bottomSeparator.colorData
                        ) ?: ContextCompat.getColor(separator.context, R.color.sushi_grey_200)
                    )

                    // ZSeparator type ids: 4 dashed, 5 thick, 0 default
                    val separatorType = when (
                        bottomSeparator.snippetConfigSeparatorType?.type
                    ) {
                        "dashed" -> 4
                        "thick" -> 5
                        else -> 0
                    }

                    // The mapped id from the `when` above selects the dash style. Unknown or
                    // missing types get 0.
                    separator.setZSeparatorType(separatorType)
                    separator.setMarginsFromResources(
                        left = R.dimen.sushi_spacing_page_side,
                        top = R.dimen.sushi_spacing_mini,
                        right = R.dimen.sushi_spacing_page_side,
                        bottom = R.dimen.sushi_spacing_mini
                    )

                    container.addView(separator)
                }
            }
        }

        data.bottomContainer?.let {
            container.addView(createSeparator())
            container.addView(createStickyContainer(it))
        }

        // Without cardUIData, elevation and radius both fall back to smallSpacing, replacing the
        // values set in init.
        data.cardUIData?.let {
            cardElevation = it.elevation
            radius = it.radius
        } ?: run {
            cardElevation = smallSpacing.toFloat()
            radius = smallSpacing.toFloat()
        }

        // Padding from layoutConfigData is applied to the container after all its children have
        // been added.
        container.setPaddingFromConfig(data.layoutConfigData)

    }

    /**
     * The line's height is the card's strokeWidth, and its color is the current strokeColor. It
     * therefore matches the border only when called after setData has set strokeColor.
     */
    fun createSeparator(): View {
        val separator = ZSeparator(context)
        separator.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            strokeWidth
        )
        separator.setZSeparatorType(0)
        separator.setSeparatorColor(strokeColor)
        return separator
    }

    /**
     * textColor is a color resource id, since callers pass R.color values. It goes to
     * ZTextData.create together with textSize and the text data.
     */
    fun createTextView(textData: TextData?, textSize: Int, textColor: Int, gravity: Int): View {
        val textView = ZTextView(context)
        val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.weight = 1f
        textView.layoutParams = layoutParams
        textView.gravity = gravity
        textView.compoundDrawablePadding = textView.context.getPixelOffset(R.dimen.sushi_spacing_macro)
        textView.setMarkdownOrTextData(
            ZTextData.create(
                textSize,
                textData,
                color = textColor
            ),
        )
        return textView
    }

    /**
     * Inflates a new layout on each call, with no parent, so sizing comes from the explicit params
     * below. The background falls back to blue 100 when bgColor is missing or unresolvable.
     */
    fun createStickyContainer(containerData: MultilineTextType2StickyContainer): View {
        val stickyView = LayoutInflater.from(context).inflate(R.layout.layout_multiline_sticky_container, null, false)
        stickyView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        stickyView.setBackgroundColor(stickyView.context.getColorFromData(
            containerData.bgColor) ?: ContextCompat.getColor(stickyView.context, R.color.sushi_blue_100)
        )

        val image = stickyView.findViewById<ZRoundedImageView>(R.id.image)
        // Dimensions are applied to the image before its data is set.
        image.setImageDimensions(containerData.imageData, R.dimen.size_40, R.dimen.dimen_14)

        stickyView.findViewById<ZRoundedImageView>(R.id.image).setImageData(containerData.imageData)

        stickyView.findViewById<ZTextView>(R.id.title).setMarkdownOrTextData(
            ZTextData.create(
                23,
                containerData.titleData,
                color = R.color.sushi_grey_700
            ),
        )

        stickyView.findViewById<ZTextView>(R.id.subtitle1).setMarkdownOrTextData(
            ZTextData.create(
                23,
                containerData.subtitleData,
                color = R.color.sushi_grey_700
            ),
        )

        stickyView.findViewById<ZTextView>(R.id.subtitle2).setMarkdownOrTextData(
            ZTextData.create(
                23,
                containerData.subtitle2Data,
                color = R.color.sushi_grey_700
            )
        )

        stickyView.findViewById<ZTextView>(R.id.subtitle3).setMarkdownOrTextData(
            ZTextData.create(
                11,
                containerData.subtitle3Data,
                color = R.color.sushi_black
            )
        )

        stickyView.findViewById<ZButton>(R.id.button).setButtonData(containerData.button)
        // A button that has a clickAction is reported on its own. Otherwise the tap falls back to
        // the card click with currentData.
        stickyView.findViewById<ZButton>(R.id.button).setOnClickListener {

            if (containerData.button?.clickAction != null) {
                interaction?.onMultilineType2BottomContainerButtonClick(containerData.button)
            } else {
                interaction?.onMultilineType2SnippetClick(currentData)
            }
        }

        return stickyView
    }
}
