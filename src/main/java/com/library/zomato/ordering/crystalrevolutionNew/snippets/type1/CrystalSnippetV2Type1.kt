/*
 * Binds a CrystalSnippetDataType1 to an inflated layout: a left image with border and overlay
 * text, a title, three subtitles, bottom and right buttons, a tag, a footer, a rating row and the
 * snippet's own background. setData runs from top to bottom, and most optional sections are shown
 * and filled when their data is present and hidden when it is absent, so one view can be rebound
 * with new data. Taps on the image and the root go straight to the interaction callbacks. Button
 * taps go through ButtonClickListener with a type code. The image size read in init and the
 * title's ellipsis listener are the state kept between binds.
 */
package com.library.zomato.ordering.crystalrevolutionNew.snippets.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.dpToPxSystem
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornerRadii
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.crystal.ImageTextTag
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import app.ui.json.holder.JsonHolder
import app.ui.rv.DataSettable
import app.auth.social.getSafely
import core.base.helpers.lists.setEllipsis
import app.ui.tracking.events.trackClick
import app.resources3.ResourceUtils
import app.crystal.type1.listener.CrystalSnippetListener as CrystalSnippetType1Interaction
import shared.viewhelpers.computeCornerRadius
import shared.viewhelpers.loadImageWithSize
import shared.viewhelpers.setOverlayIcon

/**
 * The JvmOverloads constructors let the view be built from XML. In that case interaction is null
 * and every callback becomes a no-op, while tracking still fires.
 */
class CrystalSnippetV2Type1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetType1Interaction? = null
) :
    FrameLayout(context, attrs, defStyleAttr), DataSettable<CrystalSnippetDataType1> {

    /**
     * Holds the listener returned by the last setEllipsis call so the next bind can remove it
     * before adding a new one. Without this, listeners would pile up on a reused title view.
     */
    private var ellipsisListener: OnLayoutChangeListener? = null

    private val subtitle1Tag: ZTag
    /**
     * The spacing values are read once at construction and used for the container margins and the
     * background padding in setData.
     */
    private val spacingBase = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val spacingMicro = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val spacingMacro = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    /**
     * Outer size of the left image in px, including any border. It is set once in init.
     */
    private var imageSize = 0

    init {
        // Inflating must come first, because every findViewById below, including the one in this
        // init block, needs the layout to be attached to this FrameLayout.
        inflate(context, R.layout.layout_crystal_snippet_v2_type_1, this)
        imageSize = resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_50)
        subtitle1Tag = rootView.findViewById(R.id.subtitle1_tag)
    }

    override fun setData(d: CrystalSnippetDataType1?) {
        // Null data returns early and leaves the previous binding on screen.
        if (d == null) return
        // Subtracts the border width on both sides from the outer size. For example, an outer size
        // of 150 px with a 2 dp border on a 3x screen gives 150 − 6×2 = 138 px. With no border or
        // no width, the full 150 px is used.
        val computedImageSizeWithoutBorder = imageSize - (d.leftImage?.border?.width?.let { dpToPxSystem(it) }?.times(2) ?: 0)
        findViewById<ZRoundedImageView>(R.id.image).loadImageWithSize(
            d.leftImage,
            computedImageSizeWithoutBorder
        )
        val overlayButton: ZIconFontTextView = findViewById(R.id.overlay_icon)
        // Runs even when leftImage is null, so the overlay icon and its gradient are updated on
        // every bind.
        overlayButton.setOverlayIcon(d.leftImage, findViewById<View>(R.id.image_gradient))

        d.leftImage.also {
            if (it != null) {
                val imageContainer: ConstraintLayout = findViewById(R.id.containerView)
                imageContainer.visibility = View.VISIBLE

                // The listener is cleared when there is no click action, so a reused view does not
                // keep the handler from an earlier bind.
                if (d.leftImage?.clickAction != null) {
                    findViewById<ZRoundedImageView>(R.id.image).setOnClickListener { interaction?.onLeftImageClicked(d) }
                } else {
                    findViewById<ZRoundedImageView>(R.id.image).setOnClickListener(null)
                }

                // Passes half the inner size (69f for 138 px) as the candidate radius. The same
                // radius is reused below for the container background and the overlay text
                // corners.
                val radius =
                    findViewById<ZRoundedImageView>(R.id.image)
                        .computeCornerRadius(it.type, computedImageSizeWithoutBorder / 2f)
                findViewById<ZRoundedImageView>(R.id.image).setCornerRadius(radius)

                // With a border, the container is filled with the first border color, falling back
                // to white, and padded by the border width.
                it.border?.apply {
                    imageContainer.setRoundedBackgroundView(
                        context.getColorFromData(colors?.getSafely(0)) ?: ResourceUtils.getColor(R.color.sushi_white),
                        radius
                    )
                    // Border width is given in dp and applied as padding in px
                    val borderPadding = width?.let { borderWidth ->
                        dpToPxSystem(borderWidth)
                    } ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                    // Padding equal to the border width lets the container's background show as a
                    // ring around the image. The width is converted the same way as the border
                    // subtracted from the image size, so the ring and image size match.
                    imageContainer.setPadding(borderPadding, borderPadding, borderPadding, borderPadding)
                } ?: run {
                    // Without a border, the container gets a white background and only a
                    // femto-sized inset.
                    imageContainer
                        .setRoundedBackgroundView(ResourceUtils.getColor(R.color.sushi_white), radius)
                    val defaultPadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    imageContainer
                        .setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
                }

                // Tracks whether overlay text was bound, so a reused view hides the overlay text
                // from an earlier bind.
                var isValidOverlayPresent = false
                it.overlayText?.apply {
                    val overlayTextView: ZTextView = findViewById(R.id.overlay_text)
                    isValidOverlayPresent = true
                    overlayTextView.visibility = View.VISIBLE
                    findViewById<ZTextView>(R.id.overlay_text).setTextData(
                        ZTextData.create(
                            21,
                            this,
                            colorResId = R.color.sushi_white
                        )
                    )
                    // The first two corner pairs get zero and the last two get the radius, so in
                    // the standard radii order only the bottom corners of the overlay are rounded
                    // to match the image.
                    findViewById<ZTextView>(R.id.overlay_text).setBackgroundWithCornerRadii(
                        resources.getColor(R.color.color_black_alpha_forty_four),
                        floatArrayOf(
                            0f,
                            0f,
                            0f,
                            0f,
                            radius,
                            radius,
                            radius,
                            radius
                        )
                    )
                }

                if (!isValidOverlayPresent) {
                    findViewById<ZTextView>(R.id.overlay_text).visibility = View.GONE
                }

                // With no background color, the background is set to null so a color from an
                // earlier bind does not remain.
                val imageBgColor = context.getColorFromData(d.leftImage?.bgColor)
                if (imageBgColor != null) {
                    findViewById<ZRoundedImageView>(R.id.image).setBackgroundColor(imageBgColor)
                } else {
                    findViewById<ZRoundedImageView>(R.id.image).background = null
                }

            } else {
                val imageContainer: ConstraintLayout = findViewById(R.id.containerView)
                // With no left image, the whole image container is hidden. The margin rules near
                // the end of setData also check leftImage.
                imageContainer.visibility = View.GONE
            }
        }

        val title = d.title
        if (title != null) {
            // The old listener is removed before the suffix-aware ellipsis is decided, so a title
            // that now uses markdown or several lines drops the earlier listener.
            findViewById<ZTextView>(R.id.title).removeOnLayoutChangeListener(ellipsisListener)
            // The suffix-aware ellipsis is only used for non-markdown titles without a multi-line limit
            if (title.isMarkdown != 1 &&
                (title.maxLines == null || title.maxLines == 1)) {
                // A null maxLines counts as 1 and a null suffix as empty. The size_20 pixel offset
                // is passed on to setEllipsis.
                ellipsisListener = findViewById<ZTextView>(R.id.title)?.setEllipsis(
                    title.maxLines ?: 1,
                    title.suffixText ?: "",
                    findViewById<ZTextView>(R.id.title).context.resources.getDimensionPixelOffset(R.dimen.size_20)
                )
            }
            // The text data always asks for at most 2 lines, whatever maxLines the title itself
            // carries.
            findViewById<ZTextView>(R.id.title).setMarkdownOrTextData(
                ZTextData.create(
                    24,
                    title,
                    colorAttr = android.R.attr.textColorPrimary,
                    maxLines = 2
                )
            )
        } else {
            findViewById<ZTextView>(R.id.title).visibility = View.GONE
        }

        val subtitle1 = d.subtitle1
        if (subtitle1 != null) {
            findViewById<ConstraintLayout>(R.id.subtitle1_container).visibility = View.VISIBLE
            // The tag is bound only while subtitle1 is present. Otherwise the whole container
            // holding it is hidden.
            subtitle1Tag.setZTagDataWithVisibility(ZTagData.create(d.subtitle1Tag))
            findViewById<ZTextView>(R.id.subtitle1).setTextData(
                ZTextData.create(
                    21,
                    subtitle1,
                    prefixText = subtitle1.prefixText,
                    suffixText = subtitle1.suffixText,
                    colorResId = R.color.sushi_grey_500,
                    maxLines = 1
                )
            )
        } else {
            findViewById<ZTextView>(R.id.subtitle1).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.subtitle1_container).visibility = View.GONE
        }

        // subtitle2 and subtitle3 are bound on every call with no null branch here, so any hiding
        // is left to setTextData.
        findViewById<ZTextView>(R.id.subtitle2).setTextData(
            ZTextData.create(
                21,
                d.subtitle2,
                colorResId = R.color.sushi_grey_500
            )
        )
        findViewById<ZTextView>(R.id.subtitle3).setTextData(
            ZTextData.create(
                12,
                d.subtitle3
            )
        )
        val bottomButton = d.bottomButton
        if (bottomButton != null) {
            findViewById<ZButton>(R.id.bottom_button).visibility = View.VISIBLE
            // The button data is bound before the listener. The listener captures this exact
            // button and d, so a later bind replaces it with fresh data.
            findViewById<ZButton>(R.id.bottom_button).setButtonData(d.bottomButton, R.dimen.sushi_spacing_micro)
            findViewById<ZButton>(R.id.bottom_button).setOnClickListener(
                ButtonClickListener(
                    0,
                    bottomButton, this, d
                )
            )
        } else {
            findViewById<ZButton>(R.id.bottom_button).visibility = View.GONE
        }
        val rightButton = d.rightButton
        if (rightButton != null) {
            findViewById<ZButton>(R.id.right_button).visibility = View.VISIBLE
            findViewById<ZButton>(R.id.right_button).setButtonData(d.rightButton, R.dimen.sushi_spacing_micro)
            // The fixed padding is set after setButtonData, so it overrides any padding set there:
            // macro above and below, base on the left and right.
            val verticalPadding = context.getPixelOffset(R.dimen.sushi_spacing_macro)
            val horizontalPadding = context.getPixelOffset(R.dimen.sushi_spacing_base)
            findViewById<ZButton>(R.id.right_button).setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            findViewById<ZButton>(R.id.right_button).setOnClickListener(
                ButtonClickListener(
                    1,
                    rightButton,
                    this,
                    d
                )
            )
        } else {
            findViewById<ZButton>(R.id.right_button).visibility = View.GONE
        }

        if (d.clickAction != null)
            // The root listener is set only when the data has a click action, and it is cleared
            // otherwise. Tracking uses the snippet data, not button data.
            findViewById<ConstraintLayout>(R.id.root).setOnClickListener {
                interaction?.onCrystalSnippet1Clicked(d)
                if (!d.disableClickTracking()) {
                    JsonHolder.helper?.getTracker()?.trackClick(d)
                }
            }
        else
            findViewById<ConstraintLayout>(R.id.root).setOnClickListener(null)

        val tagData = d.tagData
        if (tagData != null) {
            findViewById<ImageTextTag>(R.id.image_text_tag).visibility = View.VISIBLE
            findViewById<ImageTextTag>(R.id.image_text_tag).setData(tagData)
        } else {
            findViewById<ImageTextTag>(R.id.image_text_tag).visibility = View.GONE
        }

        // The footer is shown only when it has title text. The background color alone does not
        // show it.
        val footerTitleData = d.footerData?.titleData
        if (footerTitleData != null) {
            findViewById<ZTextView>(R.id.footer_data).visibility = View.VISIBLE
            findViewById<ZTextView>(R.id.footer_data).setTextData(
                ZTextData.create(
                    1,
                    footerTitleData,
                    colorResId = R.color.sushi_black
                )
            )
            val bgColor = context.getColorFromData(d.footerData?.bgColor)
            // Falls back to the default footer color; hides the footer when its view is missing
            bgColor?.let {
                // When the data gives no valid color, the footer falls back to sushi_brown_050.
                findViewById<ZTextView>(R.id.footer_data)?.setBackgroundColor(it)
            } ?: findViewById<ZTextView>(R.id.footer_data)?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_brown_050))
            ?: run {
                findViewById<ZTextView>(R.id.footer_data).visibility = View.GONE
            }
        } else {
            findViewById<ZTextView>(R.id.footer_data).visibility = View.GONE
        }

        // Zero alpha means transparent with no vertical padding. Any other alpha uses the color
        // from the data and micro padding at the top and bottom. For example, alpha 0.0 gives a
        // transparent background and padding 0, while alpha 1.0 gives the data color with
        // spacingMicro padding.
        d.bgColor?.let { cd ->
            val bgColor = if(cd.alpha == 0.0)
                ContextCompat.getColor(context, R.color.color_transparent)
            else
                context.getColorFromData(cd)

            val bottomPadding = if(cd.alpha == 0.0)
                0
            else
                spacingMicro

            // getColorFromData can return null, for example for a color it cannot resolve, so
            // transparent is the fallback.
            setBackgroundColor(bgColor ?: ContextCompat.getColor(context, R.color.color_transparent))
            setPadding(0, bottomPadding, 0, bottomPadding)

        } ?: run {
            // With no background data, any color and padding from an earlier bind are reset.
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
            setPadding(0, 0, 0, 0)
        }

        // Margin rules: with an image present, the left margin is 0, otherwise base. With a right
        // button present, the right margin is macro, otherwise base. For example, no image and no
        // button gives (base, 0, base, 0).
        if (d.leftImage == null && d.rightButton == null) {
            findViewById<LinearLayout>(R.id.ll_container).setMarginsIfChanged(
                spacingBase,
                0,
                spacingBase,
                0
            )
        } else if (d.leftImage == null) {
            findViewById<LinearLayout>(R.id.ll_container).setMarginsIfChanged(
                spacingBase,
                0,
                spacingMacro,
                0
            )
        } else if (d.rightButton == null) {
            findViewById<LinearLayout>(R.id.ll_container).setMarginsIfChanged(
                0,
                0,
                spacingBase,
                0
            )
        } else {
            findViewById<LinearLayout>(R.id.ll_container).setMarginsIfChanged(
                0,
                0,
                spacingMacro,
                0
            )
        }

        // The rating row is bound last, and the helper itself decides visibility from
        // d.ratingSnippet.
        findViewById<RatingSnippetItem>(R.id.ratingSnippet)
            .setRatingSnippetItemWithVisibility(d.ratingSnippet)
    }
}
