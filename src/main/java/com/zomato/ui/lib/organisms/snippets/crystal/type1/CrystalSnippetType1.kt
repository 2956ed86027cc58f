/*
 * Binds a CrystalSnippetDataType1 into a FrameLayout that inflates a fixed layout once and fills
 * it again on each setData call. Every optional part of the data either shows and fills its view
 * or hides it, so a reused view does not keep content from an earlier binding. Click handlers call
 * the optional CrystalSnippetListener and, unless the clicked item disables click tracking, report
 * the click to the tracker reached through ResourceHelper.bridge. Across calls the view keeps only
 * the title layout listener, plus spacing sizes read at construction. The margins of ll_container
 * are set last and depend on whether a left image and a right button are present.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.*
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import app.ui.helpers.utils.setRoundedImageData
import core.ui.helpers.utils.setTextWithSuffix
import app.ui.tracking.events.trackClick
import app.ui.rv.DataSettable
import core.ui.kit.common.rating.RatingSnippetConfig
import app.crystal.type1.listener.CrystalSnippetListener
import app.resources2.ResourceHelper
import kotlinx.android.synthetic.main.layout_crystal_snippet_type_1.view.*

class CrystalSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSettable<CrystalSnippetDataType1?> {
    // Both spacing sizes are resolved to pixels once and used only for the ll_container margins at
    // the end of setData.
    private val spacingBase: Int =
        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val spacingMacro: Int =
        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    // Uses the system display density, not the view context, and truncates toward zero: 40 dp at a
    // density of 2.625 gives 105 px.
    fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
    // Fallback side length for the left image when the data gives no height or width.
    private val defaultImageSize = resources.getDimensionPixelSize(R.dimen.size_32)
    // Kept so the next setData can detach the listener it installed before adding another; without
    // this, listeners would pile up on the title across rebinds.
    private var titleLayoutListener: View.OnLayoutChangeListener? = null

    init {
        // Passing this as root attaches the inflated views as children, and the synthetic view
        // references used below look them up there.
        inflate(context, R.layout.layout_crystal_snippet_type_1, this)
    }

    // Null data returns at once and leaves the previous binding on screen.
    override fun setData(data: CrystalSnippetDataType1?) {
        data ?: return
        data.apply {
            root.setMarginsFromConfig(data.layoutConfigData)
            setPaddingFromConfig(root, data.layoutConfigData)

            // With a border color, the view gets a stroked background: bgColor fill, borderColor
            // stroke of pico width, and the cardUIData radius or macro spacing; colors that cannot
            // be read fall back to transparent. Without a border color the background is cleared,
            // even when bgColor is set.
            borderColor?.let {
                val radius = cardUIData?.radius ?: context.resources.getDimension(R.dimen.sushi_spacing_macro)
                val backgroundColor = getColorFromData(context, bgColor) ?: ContextCompat.getColor(context, R.color.color_transparent)
                val strokeColor = getColorFromData(context, borderColor) ?: ContextCompat.getColor(context, R.color.color_transparent)
                setIconStyle(
                    this@CrystalSnippetType1,
                    backgroundColor,
                    radius,
                    strokeColor,
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
                // Elevation is only written when cardUIData exists, otherwise the earlier value
                // stays.
                cardUIData?.apply {
                    this@CrystalSnippetType1.elevation = elevation
                }
                // The let block ends in Unit so that it never yields null, which means the run
                // branch below runs only when borderColor is null.
                Unit
            } ?: run {
                background = null
            }

            leftImage?.let {
                image.apply {
                    visibility = View.VISIBLE
                    (layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                        lp.height = data.leftImage?.height?.dpToPx() ?: defaultImageSize
                        lp.width = data.leftImage?.width?.dpToPx() ?: defaultImageSize
                    }

                    // The corner radius is half the layout height that was just set, so a square
                    // image is drawn as a circle; a 96 px height gives a 48 px radius.
                    it.setRoundedImageData(this, resources.getDimension(R.dimen.dimen_0), resources.getDimension(R.dimen.sushi_spacing_mini), layoutParams.height / 2f, resources.getDimension(R.dimen.dimen_0).toInt())
                    this.setScaleTypeFromData(it.scaleType, ImageView.ScaleType.FIT_CENTER)

                    setImageData(data.leftImage)

                    // The click listener is cleared when there is no clickAction, so a reused view
                    // keeps no earlier handler.
                    if (it.clickAction != null) {
                        setOnClickListener {
                            interaction?.onLeftImageClicked(data)
                        }
                    } else {
                        setOnClickListener(null)
                    }
                }
                // An overlay icon gets a gradient behind it, running from color_black_alpha_sixty
                // at the bottom right to transparent at the top left.
                it.overlayIcon?.let {
                    val shape = GradientDrawable(
                        GradientDrawable.Orientation.BR_TL,
                        intArrayOf(
                            ContextCompat.getColor(
                                context,
                                R.color.color_black_alpha_sixty
                            ),
                            ContextCompat.getColor(context, R.color.color_transparent)
                        )
                    )
                    shape.shape = GradientDrawable.RECTANGLE
                    // Copies the image's corner radius so the gradient follows the same rounded
                    // shape.
                    shape.cornerRadius = image.cornerRadius
                    image_gradient.apply {
                        visibility = View.VISIBLE
                        background = shape
                    }

                    overlay_icon.apply {
                        visibility = View.VISIBLE
                        setIconFontData(data.leftImage?.overlayIcon)
                    }
                    // Unit keeps the let result non-null so that only a missing overlayIcon hides
                    // the icon and the gradient.
                    Unit
                } ?: run {
                    overlay_icon.visibility = View.GONE
                    image_gradient.visibility = View.GONE
                }
            } ?: run {
                // Without a left image, the image, its overlay icon and its gradient are all
                // hidden.
                image.visibility = View.GONE
                overlay_icon.visibility = View.GONE
                image_gradient.visibility = View.GONE
            }

            title?.let {
                // The earlier listener is always removed first; on the first bind this passes
                // null.
                this@CrystalSnippetType1.title.removeOnLayoutChangeListener(titleLayoutListener)
                // The suffix is handled only for single-line titles, and null maxLines counts as
                // 1.
                if (it.maxLines == null || it.maxLines == 1) {
                    titleLayoutListener = this@CrystalSnippetType1.title?.let { titleView ->
                        setTextWithSuffix(titleView, it.maxLines ?: 1, it.suffixText ?: "", titleView.context.resources.getDimensionPixelOffset(R.dimen.size_32))
                    }
                }
                // The text is bound with maxLines fixed at 1, whatever the data's maxLines.
                this@CrystalSnippetType1.title.setTextFromData(
                    ZTextData.create(
                        type = 24,
                        data = it,
                        colorAttr = android.R.attr.textColorPrimary,
                        maxLines = 1
                    )
                )
            } ?: run {
                this@CrystalSnippetType1.title.visibility = View.GONE
            }

            subtitle1?.let {
                // The container holds subtitle1 and its tag, so both are shown or hidden together.
                subtitle1_container.visibility = View.VISIBLE
                subtitle1_tag.setZTagDataWithVisibility(ZTagData.create(subtitle1Tag))
                this@CrystalSnippetType1.subtitle1.setTextFromData(
                    ZTextData.create(
                        type = 21,
                        data = it,
                        prefixText = it.prefixText,
                        suffixText = it.suffixText,
                        color = R.color.sushi_grey_500,
                        maxLines = 1
                    )
                )
            } ?: run {
                this@CrystalSnippetType1.subtitle1.visibility = View.GONE
                subtitle1_container.visibility = View.GONE
            }

            subtitle2?.let {
                // Unlike subtitle1, this text sets no line limit.
                this@CrystalSnippetType1.subtitle2.setTextFromData(
                    ZTextData.create(
                        type = 21,
                        data = it,
                        color = R.color.sushi_grey_500
                    )
                )
            } ?: run { this@CrystalSnippetType1.subtitle2.visibility = View.GONE }

            // subtitle3 is bound without a null check and has no hide branch of its own here.
            this@CrystalSnippetType1.subtitle3?.apply {
                setTextFromData(
                    ZTextData.create(
                        type = 13,
                        data = data.subtitle3,
                        color = R.color.sushi_grey_800
                    )
                )
            }

            bottomButton?.let { bottomButtonData ->
                bottom_button.apply {
                    visibility = View.VISIBLE
                    setButtonData(data.bottomButton, R.dimen.sushi_spacing_micro)
                    // The listener is called first, and tracking uses the button data, not the
                    // snippet data.
                    setOnClickListener {
                        interaction?.onBottomButtonClicked(data)
                        if (bottomButtonData.disableClickTracking().not()) {
                            ResourceHelper.bridge?.getTracker()?.trackClick(bottomButtonData)
                        }
                    }
                }
            } ?: run {
                bottom_button.visibility = View.GONE
            }

            rightButton?.let { rightButtonData ->
                right_button.apply {
                    visibility = View.VISIBLE
                    setButtonData(data.rightButton, R.dimen.sushi_spacing_micro)
                    // This padding overrides any padding setButtonData applied: base spacing on
                    // the sides and macro spacing above and below.
                    val verticalPadding = context.getPixelOffset(R.dimen.sushi_spacing_macro)
                    val horizontalPadding = context.getPixelOffset(R.dimen.sushi_spacing_base)
                    setPadding(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding
                    )
                    setOnClickListener {
                        interaction?.onRightButtonClicked(data)
                        if (rightButtonData.disableClickTracking().not()) {
                            ResourceHelper.bridge?.getTracker()?.trackClick(rightButtonData)
                        }
                    }
                }
            } ?: run {
                right_button.visibility = View.GONE
            }

            // The whole snippet is clickable only when the data has a clickAction; otherwise its
            // click listener is removed.
            data.clickAction?.let {
                root.setOnClickListener {
                    interaction?.onCrystalSnippet1Clicked(data)
                    if (data.disableClickTracking().not()) {
                        ResourceHelper.bridge?.getTracker()?.trackClick(data)
                    }
                }
            } ?: run {
                root.setOnClickListener(null)
            }

            data.tagData?.let {
                image_text_tag.visibility = View.VISIBLE
                image_text_tag.setData(it)
            } ?: run {
                image_text_tag.visibility = View.GONE
            }

            data.ratingSnippet?.let {
                rating_view.visibility = View.VISIBLE
                // The rating view takes a list, so the single rating is wrapped in a one-item list
                // and uses the default rating size.
                rating_view.setRatingData(arrayListOf(it), RatingSnippetConfig.DEFAULT_CONFIG.ratingSize)
            } ?: run {
                rating_view.visibility = View.GONE
            }

            bottomRating?.let {
                bottom_rating_bar?.visibility = View.VISIBLE
                // The value goes through toInt, and a missing value shows as 0 stars.
                bottom_rating_bar?.rating = it.value?.toInt() ?: 0
                // A star color that cannot be read falls back to sushi_black.
                bottom_rating_bar?.setFilledColor(getColorFromData(context, it.starColor) ?: resources.getColor(R.color.sushi_black))
                bottom_rating_bar?.setOnRatingChangeListener { rating ->
                    (it.clickAction?.actionData as? PostOrderReviewActionData)?.rating = rating
                    interaction?.onCrystalSnippet1RatingViewClicked(it.clickAction, data, rating)
                    false
                }
            } ?: run {
                bottom_rating_bar?.visibility = View.GONE
            }

            // The footer shows only when both footerData and its titleData exist, and its
            // background falls back to sushi_brown_050.
            footerData?.let {
                it.titleData?.let { titleData ->
                    footer_data.apply {
                        visibility = View.VISIBLE
                        setTextFromData(
                            ZTextData.create(
                                type = 1,
                                data = titleData,
                                color = R.color.sushi_black
                            )
                        )
                        val bgColor = getColorFromData(context, it.bgColor)
                        if (bgColor != null && this != null) {
                            setBackgroundColor(bgColor)
                        } else {
                            this?.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_brown_050))
                        }
                    }
                } ?: run { footer_data.visibility = View.GONE }
            } ?: run { footer_data.visibility = View.GONE }
            // Sides next to a left image or a right button get macro spacing, and free sides get
            // base spacing; for example, a left image with no right button gives macro on the left
            // and base on the right.
            if (data.leftImage != null && data.rightButton != null) {
                ll_container.setMarginsIfChanged(spacingMacro, 0, spacingMacro, 0)
            } else if (data.leftImage != null) {
                ll_container.setMarginsIfChanged(spacingMacro, 0, spacingBase, 0)
            } else if (data.rightButton != null) {
                ll_container.setMarginsIfChanged(spacingBase, 0, spacingMacro, 0)
            } else {
                ll_container.setMarginsIfChanged(spacingBase, 0, spacingBase, 0)
            }
        }
    }
}
