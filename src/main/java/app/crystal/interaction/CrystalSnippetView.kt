/*
 * Shows one card-like item from a CrystalSnippetDataType2: a left image with optional border,
 * title and subtitle, up to three buttons, a background image, a right image, and a second
 * subtitle or rating. The init block inflates a fixed layout and caches button and separator
 * references; setData then shows or hides each part and rebinds every listener. setData stores the
 * data in snippetData, which the root click listener reads at tap time. Taps go to the optional
 * interaction callback, and button taps are also sent to the JsonHolder tracker unless the button
 * disables click tracking.
 */
package app.crystal.interaction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth.social.getItemOrNull
import app.crystal.snippets.support.InvoiceDownloadListener
import shared.viewhelpers.computeCornerRadius
import shared.viewhelpers.loadImageWithSize
import shared.viewhelpers.setOverlayIcon
import app.ui.json.holder.JsonHolder
import app.ui.rv.DataSettable
import app.ui.snippets.SnippetConstants
import app.ui.tracking.events.trackClick
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.dpToPxSystem
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/**
 * The interaction argument is optional; when it is null, taps still send tracking events but reach
 * no callback.
 */
class CrystalSnippetView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val interaction: CrystalSnippetInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataSettable<CrystalSnippetDataType2> {

    /**
     * Fallback size used when the left image gives no height or width.
     */
    private val defaultImageSize = resources.getDimensionPixelSize(R.dimen.size_50)
    private lateinit var onlyButton: ZButton
    private lateinit var spaceView: Space
    private lateinit var firstButton: ZButton
    private lateinit var middleButton: ZButton
    private lateinit var secondButton: ZButton
    private lateinit var verticalSeparator: View
    private lateinit var verticalSeparator2: View

    init {
        // Inflating into this makes the layout's children children of this view; at construction
        // there is no parent yet, so rootView is this view and the lookups below search only its
        // own layout.
        View.inflate(context, R.layout.layout_crystal_snippet_v2_type_2, this)
        onlyButton = rootView.findViewById(R.id.only_button)
        spaceView = rootView.findViewById(R.id.space_view)
        firstButton = rootView.findViewById(R.id.first_button)
        middleButton = rootView.findViewById(R.id.middle_button)
        secondButton = rootView.findViewById(R.id.second_button)
        verticalSeparator = rootView.findViewById(R.id.vertical_separator)
        verticalSeparator2 = rootView.findViewById(R.id.vertical_separator_2)

        // Reads snippetData when the tap happens, so it always uses the most recently bound data;
        // before the first non-null setData nothing is called.
        setOnClickListener {
            snippetData?.clickAction?.let {
                interaction?.onActionItemClicked(it)
            }
        }

    }

    /**
     * A null type leaves the button's current padding as it is; "text" buttons get no padding, and
     * every other type gets micro spacing horizontally and macro spacing vertically.
     */
    private fun setButtonPadding(type: String?, button: ZButton) {
        type?.let {
            when (it) {
                "text" -> {
                    button.setPadding(0, 0, 0, 0)
                }
                else -> {
                    val marginVertical = context.getPixelOffset(R.dimen.sushi_spacing_macro)
                    val marginHorizontal = context.getPixelOffset(R.dimen.sushi_spacing_micro)
                    button.setPadding(marginHorizontal, marginVertical, marginHorizontal, marginVertical)
                }
            }
        }
    }

    private var snippetData: CrystalSnippetDataType2? = null

    /**
     * A null argument returns early and leaves the previous binding on screen; otherwise each part
     * is shown or hidden and its listener set or cleared, so a reused view does not keep state
     * from earlier data.
     */
    override fun setData(data: CrystalSnippetDataType2?) {
        if (data == null) {
            return
        }
        snippetData = data
        findViewById<ZRoundedImageView>(R.id.image).run {
            loadImageWithSize(data.leftImage, resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_32))
            // Passes half the image height in pixels as the radius, e.g. a 40dp height at density
            // 2 gives 80px and a 40px radius.
            setCornerRadius(computeCornerRadius(data.leftImage?.type, (data.leftImage?.height?.dpToPxInt() ?: defaultImageSize) / 2f))

            // set up image border
            if (data.leftImage != null) {
                val imageSizeFull = data.leftImage?.height?.dpToPxInt() ?: defaultImageSize
                // The border width is doubled because it takes space on both sides: a 50dp image
                // with a 2dp border at density 2 is 100px wide, minus 8px, so the image is 92px.
                val imageBorderWidth = if (data.leftImage?.border?.width != null) {
                    2 * (data.leftImage?.border?.width?.let { dpToPxSystem(it) } ?: 0)
                } else 0
                val imageSize = imageSizeFull - imageBorderWidth

                this@CrystalSnippetView.findViewById<FrameLayout>(R.id.left_image_container).show()
                (layoutParams as? FrameLayout.LayoutParams)?.apply {
                    height = imageSize
                    width = imageSize
                }
                this@CrystalSnippetView.findViewById<View>(R.id.image_gradient).apply {
                    (layoutParams as? FrameLayout.LayoutParams)?.apply {
                        height = imageSize
                        width = imageSize
                    }
                }

                // The container's padding is the border width, or pico spacing when no border
                // width is given.
                val bgPadding = data.leftImage?.border?.width?.toInt()?.dpToPxInt() ?: resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                this@CrystalSnippetView.findViewById<FrameLayout>(R.id.left_image_container).apply {
                    setPadding(bgPadding, bgPadding, bgPadding, bgPadding)
                    // The rounded background covers the full image plus padding on both sides, so
                    // with 100px and 4px padding the radius is (100 + 8) / 2 = 54px.
                    setRoundedBackgroundView(
                            getColorFromData(context, data.leftImage?.border?.colors?.getItemOrNull(0)) ?: resources.getColor(R.color.sushi_white),
                            (imageSizeFull + bgPadding.toFloat() * 2) / 2)
                }
                // set up image background color

                getColorFromData(context, data.leftImage?.bgColor)?.let {
                    // When bgColor yields no color the background is removed, so a color from
                    // earlier data does not remain.
                    setBackgroundColor(it)
                } ?: run { background = null }
            } else {
                this@CrystalSnippetView.findViewById<FrameLayout>(R.id.left_image_container).hide()
            }

            this@CrystalSnippetView.findViewById<ZIconFontTextView>(R.id.overlay_icon).setOverlayIcon(data.leftImage, this@CrystalSnippetView.findViewById(R.id.image_gradient))

            // The image listener is set only when the left image has a clickAction and is
            // otherwise cleared; with no left image at all the old listener is left untouched.
            if (data.leftImage != null) {
                spaceView.show()
                if (data.leftImage?.clickAction != null) {
                    setOnClickListener { interaction?.onLeftImageClicked(data) }
                } else {
                    setOnClickListener(null)
                }
            } else {
                spaceView.hide()
            }
        }
        data.title?.let {
            findViewById<ZTextView>(R.id.title).setTextData(
                    ZTextData.create(24,
                    it, colorAttr = android.R.attr.textColorPrimary))
        } ?: findViewById<ZTextView>(R.id.title).hide()
        data.subtitle?.let {
            findViewById<ZTextView>(R.id.subtitle).setTextData(
                    ZTextData.create(21,
                    it, colorResId = R.color.sushi_grey_700))
        } ?: findViewById<ZTextView>(R.id.subtitle).hide()

        // A middle or right button selects the multi-button row; otherwise the single-button row
        // is used with the left button only.
        if (data.middleButton != null || data.rightButton != null) {
            findViewById<View>(R.id.button_layout_1).hide()
            findViewById<View>(R.id.button_layout_2).show()

            data.leftButton?.let {
                firstButton.show()
                firstButton.setButtonData(it)
                setButtonPadding(it.type, firstButton)

                // The left button in this row calls onSnippetTapped, like the single button.
                firstButton.setOnClickListener(CrystalButtonClickListener(it, this, data))
            } ?: firstButton.hide().also { firstButton.setOnClickListener(null) }

            data.middleButton?.let {
                middleButton.show()
                middleButton.setButtonData(it)
                setButtonPadding(it.type, middleButton)

                // Here the callback runs before tracking; the captured data is the middle
                // button's.
                middleButton.setOnClickListener { _ ->
                    interaction?.onMiddleButtonClicked(data)
                    if (it.disableClickTracking().not()) {
                        JsonHolder.helper?.getTracker()?.trackClick(it)
                    }
                }
            } ?: middleButton.hide().also { middleButton.setOnClickListener(null) }

            data.rightButton?.let {
                secondButton.show()
                secondButton.setButtonData(it)
                setButtonPadding(it.type, secondButton)
                // The right button's listener also hands the interaction a download listener, see
                // CrystalSnippetClickListener.
                secondButton.setOnClickListener(CrystalSnippetClickListener(this, data))
            } ?: secondButton.hide().also { secondButton.setOnClickListener(null) }
            // Both separators show only when showButtonSeparator is true; null or false hides
            // both.
            data.showButtonSeparator?.takeIf { it }?.let {
                verticalSeparator.show()
                verticalSeparator2.show()
            } ?: run {
                verticalSeparator.hide()
                verticalSeparator2.hide()
            }
        } else {
            findViewById<View>(R.id.button_layout_1).show()
            findViewById<View>(R.id.button_layout_2).hide()

            data.leftButton?.let {
                onlyButton.show()
                onlyButton.setButtonData(it)
                setButtonPadding(it.type, onlyButton)

                if (data.leftImage != null) {
                    val size = data.leftImage?.width?.dpToPxInt() ?: defaultImageSize
                    // The space matches the left image width, e.g. 50dp becomes 100px at density
                    // 2, so the single button lines up after the image.
                    spaceView.layoutParams.width = size
                    spaceView.show()
                } else
                    spaceView.hide()

                // Unlike the middle button, tracking runs before the callback.
                onlyButton.setOnClickListener { _ ->
                    if (it.disableClickTracking().not()) {
                        JsonHolder.helper?.getTracker()?.trackClick(it)
                    }
                    interaction?.onSnippetTapped(data)
                }
            } ?: onlyButton.hide().also {  onlyButton.setOnClickListener(null) }
        }

        data.bgImage?.let {
            // set up background image
            findViewById<ZRoundedImageView>(R.id.bg_image).run {
                show()
                setImageData(it)
            }
        } ?: run {
            findViewById<ZRoundedImageView>(R.id.bg_image).hide()
        }

        findViewById<ZRoundedImageView>(R.id.right_image).run {
            loadImageWithSize(data.rightImage, resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.sushi_spacing_extra))
        }

        // ll_container is shown here but may be hidden again by the rating block; its final
        // visibility is set by the title and subtitle check further down.
        data.subtitle2?.let {
            findViewById<ConstraintLayout>(R.id.ll_container).show()
            findViewById<ZTextView>(R.id.subtitle2).show()
            findViewById<ZTextView>(R.id.subtitle2)?.setTextData(
                ZTextData.create(
                    13,
                    data.subtitle2,
                    colorResId = R.color.sushi_grey_800
                )
            )
        } ?: run {
            findViewById<ConstraintLayout>(R.id.ll_container).hide()
            findViewById<ZTextView>(R.id.subtitle2).hide()
        }

        data.ratingSnippet?.let {
            findViewById<ConstraintLayout>(R.id.ll_container).show()
            findViewById<RatingSnippetItem>(R.id.rating_view).show()
            findViewById<RatingSnippetItem>(R.id.rating_view).setRatingData(arrayListOf(it),
                SnippetConstants.DEFAULT_RATING_SIZE)
        } ?: run {
            findViewById<ConstraintLayout>(R.id.ll_container).hide()
            findViewById<RatingSnippetItem>(R.id.rating_view).hide()
        }

        // The shared container is visible when either a second subtitle or a rating is present.
        if (data.subtitle2 != null || data.ratingSnippet != null) {
            findViewById<LinearLayout>(R.id.subtitle_rating_container).show()
        } else {
            findViewById<LinearLayout>(R.id.subtitle_rating_container).hide()
        }

        // This runs last, so it overrides the ll_container visibility set above: it shows only if
        // a title or subtitle exists.
        if (data.subtitle == null && data.title == null) {
            findViewById<ConstraintLayout>(R.id.ll_container).hide()
            findViewById<LinearLayout>(R.id.text_layout).hide()
        }
        else
        {
            findViewById<ConstraintLayout>(R.id.ll_container).show()
            findViewById<LinearLayout>(R.id.text_layout).show()
        }

        // handling padding for button in case only one button is present
        if (data.rightButton == null && data.middleButton == null)
        {
            // Left, top and right padding are kept; only the bottom changes between zero and base
            // spacing.
            findViewById<ConstraintLayout?>(R.id.ll_container)?.run { setPadding(paddingLeft, paddingTop, paddingRight,
                0) }
        }
        else
        {
            findViewById<ConstraintLayout?>(R.id.ll_container)?.run { setPadding(paddingLeft, paddingTop, paddingRight,
                resources.getDimension(R.dimen.sushi_spacing_base).toInt()) }
        }
    }

    /**
     * Passes the bound data and an InvoiceDownloadListener built from the second button and its
     * loader view, looked up at click time, then tracks the right button unless its tracking is
     * disabled.
     */
    class CrystalSnippetClickListener(private val snippetView: CrystalSnippetView, private val snippetData: CrystalSnippetDataType2) : OnClickListener {
        override fun onClick(v: View?) {
            snippetView.interaction?.onSnippetStateChanged(snippetData,
                    InvoiceDownloadListener(snippetView.secondButton,
                            snippetView.findViewById(R.id.second_button_loader)))

            snippetData.rightButton?.let {
                if (!it.disableClickTracking()) {
                    JsonHolder.helper?.getTracker()?.trackClick(snippetData.rightButton)
                }
            }
        }
    }

    /**
     * Calls onSnippetTapped with the bound data, then tracks the given button unless its tracking
     * is disabled.
     */
    class CrystalButtonClickListener(private val buttonData: ButtonData, private val snippetView: CrystalSnippetView, private val snippetData: CrystalSnippetDataType2) : OnClickListener {
        override fun onClick(v: View?) {
            snippetView.interaction?.onSnippetTapped(snippetData)

            if (buttonData.disableClickTracking().not()) {
                JsonHolder.helper?.getTracker()?.trackClick(buttonData)
            }
        }
    }

}

/**
 * File-private helper; VISIBLE makes the view take part in layout and drawing again.
 */
private fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE hides the view and removes its space from layout, unlike INVISIBLE.
 */
private fun View.hide() {
    visibility = View.GONE
}
