/*
 * Turns the UI kit's data models into Android view state: colours from ColorData or theme
 * attributes, margins and padding from dimension resource ids, GradientDrawable and ripple
 * backgrounds, outline clipping, text and icon binding, image loading and list item widths. The
 * binders build on lower helpers. bindTextData uses buildTrimmedText and setMaxLinesAndEllipsize.
 * The image loaders use the communicator's resized URL, applyImageFilter and
 * getPlaceholderDrawable. getTruncatedText and countTextLines share the wrapping of
 * splitTextIntoLines. Most receivers are nullable, and a null view does nothing. The final section
 * forwards other names and argument orders to these helpers, and JvmName keeps their Java
 * signatures apart.
 */
@file:JvmName("ViewUtilsKt")

package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.text.TextPaint
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewParent
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorWithAlphaData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.UnderlineButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.zimageloader.ZImageLoader

import com.library.ui.core.data.filter.ImageFilter
import com.zomato.ui.atomiclib.data.interfaces.MapModel as ImageDimensionInterface
import base.kit.atomic.core.data.interfaces.VisibleCardsProvider
import base.kit.atomic.core.data.text.TextViewTypeBuilder
import base.kit.atomic.core.helpers.DashedUnderlineConfig
import base.kit.atomic.core.helpers.IconFontSpanBuilder
import base.kit.atomic.core.helpers.RecyclerViewAnimationsWatcher
import base.kit.atomic.core.init.AtomicUiKit
import text.span.MarkdownParser
import base.kit.commons.helpers.CommonUtils
import base.kit.theme.resources.attr.AttrUtils
import base.kit.theme.resources.color.ColorBuilder

import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.ceil

/**
 * Returns null when there is no data, or when neither tint nor type is set. Otherwise the parsed
 * colour type and the numeric tint go to ColorBuilder, and its result is returned.
 */
fun Context.getColorFromData(colorData: ColorData?): Int? {
    if (colorData == null || (TextUtils.isEmpty(colorData.tint) && TextUtils.isEmpty(colorData.type))) return null
    val builder = ColorBuilder(this)
    builder.setColorType(CommonUtils.parseColorType(colorData.type))
    try {
        // A tint that is not a whole number, such as "50a", throws NumberFormatException and is
        // ignored. The colour is then built from the type alone instead of failing.
        colorData.tint?.let { builder.tint = it.toInt() }
    } catch (e: NumberFormatException) {
    }
    return builder.build()
}

/**
 * Applies the same rules as getColorFromData to ColorWithAlphaData: null unless a tint or a type
 * is present, and a non-numeric tint is skipped.
 */
fun Context.getColorFromAlphaData(colorData: ColorWithAlphaData?): Int? {
    if (colorData != null && (!TextUtils.isEmpty(colorData.tint) || !TextUtils.isEmpty(colorData.type))) {
        val builder = ColorBuilder(this)
        builder.setColorType(CommonUtils.parseColorType(colorData.type))
        try {
            colorData.tint?.let { builder.tint = it.toInt() }
        } catch (e: NumberFormatException) {
        }
        return builder.build()
    }
    return null
}

/**
 * Resolves the colour, then replaces its alpha with a factor. A transparency t gives 1 - t, and an
 * alpha other than 1.0 overrides that. Example: transparency 0.2 gives factor 0.8 and alpha 204;
 * adding alpha 0.5 gives 127. Returns null when the colour does not resolve.
 */
fun Context.getColorWithTransparency(colorData: ColorData?): Int? {
    val colorFromData = this.getColorFromData(colorData)
    var factor = 1.0
    if ((colorData?.transparency ?: 0.0) != 0.0) {
        factor = 1 - (colorData?.transparency ?: 0.0)
    }
    if ((colorData?.alpha ?: 1.0) != 1.0) {
        factor = colorData?.alpha ?: 1.0
    }
    // ColorUtils.setAlphaComponent rejects values outside 0..255, so transparency and alpha need
    // to stay within 0..1.
    return colorFromData?.let { ColorUtils.setAlphaComponent(it, (factor * 255f).toInt()) }
}

/**
 * A saturation of 0 renders the image in greys and 1 leaves it as is. The new filter replaces any
 * colour filter already on the view.
 */
fun ImageView.setImageSaturation(saturation: Float) {
    val matrix = ColorMatrix()
    matrix.setSaturation(saturation)
    this.setColorFilter(ColorMatrixColorFilter(matrix))
}

/**
 * Builds the eight radii that GradientDrawable.setCornerRadii expects: an x and a y value per
 * corner, in the order top-left, top-right, bottom-right, bottom-left. isRounded wins over the
 * per-corner flags, and a null receiver gives all zeros. Example: only isTopLeft with 12f gives
 * [12, 12, 0, 0, 0, 0, 0, 0].
 */
fun CornerRadiusData?.getCornerRadii(cornerRadius: Float): FloatArray {
    return if (this?.isRounded == true) floatArrayOf(
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius
    ) else floatArrayOf(
        if (this?.isTopLeft == true) cornerRadius else 0.0f,
        if (this?.isTopLeft == true) cornerRadius else 0.0f,
        if (this?.isTopRight == true) cornerRadius else 0.0f,
        if (this?.isTopRight == true) cornerRadius else 0.0f,
        if (this?.isBottomRight == true) cornerRadius else 0.0f,
        if (this?.isBottomRight == true) cornerRadius else 0.0f,
        if (this?.isBottomLeft == true) cornerRadius else 0.0f,
        if (this?.isBottomLeft == true) cornerRadius else 0.0f
    )
}

/**
 * Maps an input type name to the numeric code handed to the field. "alphanumeric" and "numeric"
 * share a code, as do "date" and "phone". An unknown name, a null name or a null field leaves the
 * field unchanged.
 */
fun ZTextInputField?.setInputTypeFromName(inputType: String?) {
    if (this != null && inputType != null) {
        when (inputType) {
            "alphanumeric" -> this.setInputType(2)
            "capitals" -> this.setInputType(4097)
            "date" -> this.setInputType(3)
            "decimal" -> this.setInputType(8194)
            "numeric" -> this.setInputType(2)
            "phone" -> this.setInputType(3)
            "text" -> this.setInputType(1)
            "word_caps" -> this.setInputType(8192)
        }
    }
}

/**
 * getDimensionPixelOffset truncates the scaled dimension to whole pixels. A missing resource id,
 * including 0, throws Resources.NotFoundException, which is why several callers below check for 0
 * first.
 */
fun Context.getPixelOffset(res: Int): Int {
    return this.getResources().getDimensionPixelOffset(res);
}

/**
 * Gravity is set only for LinearLayout or FrameLayout params. The params are reassigned in every
 * case, so the view always requests a new layout.
 */
fun setGravity(view: View, gravity: Int) {
    var params = view.layoutParams
    if (params is LinearLayout.LayoutParams) {
        params.gravity = gravity
    } else if (params is FrameLayout.LayoutParams) {
        params.gravity = gravity
    }
    view.layoutParams = params
}

/**
 * Returns "" for null text, with no prefix or suffix. Text longer than or equal to trimLength
 * keeps its first trimLength - 1 characters and gains "...". Example: "Hello world" with
 * trimLength 5 gives prefix + "Hell..." + suffix, and "Hello" with 5 also becomes "Hell...".
 * bindTextData calls it only with a non-zero trimLength.
 */
fun buildTrimmedText(text: String?, prefixText: String, suffixText: String, trimLength: Int): String {
    return text?.let {
        if (trimLength > it.length) "${prefixText}${text}${suffixText}" else "$prefixText${it.subSequence(0, trimLength - 1)}...$suffixText"
    } ?: ""
}

/**
 * Applies only when the view sits in a LinearLayout. The params are changed in place and not
 * reassigned, so no layout is requested here.
 */
fun View?.setLayoutWeight(weight: Float?) {
    val params = this?.layoutParams as? LinearLayout.LayoutParams
    if (params != null && weight != null) {
        params.weight = weight
    }
}

/**
 * Reads a float-typed resource, following references. With a null context the TypedValue stays
 * empty and the result is 0f. applyParamsForNumberOfItems reads items-per-screen counts such as
 * 2.5 through this.
 */
fun Context?.getResourceFloat(id: Int): Float {
    val value = TypedValue()
    if (this != null) {
        this.resources.getValue(id, value, true)
    }
    return value.float
}

/**
 * Arguments are dimension resource ids; 0 (no resource) is a zero margin, null keeps the current
 * margin, and a null view does nothing.
 */
fun View?.setMarginsFromResources(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val resources = this?.resources
    // Id 0 is mapped to 0 before the lookup because getDimensionPixelOffset throws for it. With a
    // null view the resources are null, so every offset is null and setMargins returns on its null
    // params.
    val start = left?.let { if (it == 0) 0 else resources?.getDimensionPixelOffset(it) }
    val topOffset = top?.let { if (it == 0) 0 else resources?.getDimensionPixelOffset(it) }
    val end = right?.let { if (it == 0) 0 else resources?.getDimensionPixelOffset(it) }
    val bottomOffset = bottom?.let { if (it == 0) 0 else resources?.getDimensionPixelOffset(it) }
    this.setMargins(start, topOffset, end, bottomOffset)
}

/**
 * Arguments are pixel values. A null argument keeps the current marginStart, topMargin, marginEnd
 * or bottomMargin. Only MarginLayoutParams are changed, in place, without reassigning them, so no
 * layout is requested.
 */
fun View?.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = this?.layoutParams as? ViewGroup.MarginLayoutParams
    if (params != null) {
        val start: Int = left ?: params.marginStart
        val topMargin: Int = top ?: params.topMargin
        val end: Int = right ?: params.marginEnd
        val bottomMargin: Int = bottom ?: params.bottomMargin
        params.setMargins(start, topMargin, end, bottomMargin)
    }
}

/**
 * setSize gives the drawable an intrinsic size, which matters where no bounds are imposed. A
 * stroke is added only when both its width and colour are given, and the shape defaults to an
 * oval.
 */
fun createGradientDrawable(
    shape: Int = GradientDrawable.OVAL,
    width: Int,
    height: Int,
    strokeColor: Int? = null,
    strokeWidth: Int? = null,
    color: Int? = null,
    cornerRadius: Float? = null
): GradientDrawable {
    val drawable = GradientDrawable()
    drawable.setShape(shape)
    drawable.setSize(width, height)
    if (strokeWidth != null && strokeColor != null) {
        drawable.setStroke(strokeWidth.toInt(), strokeColor.toInt())
    }

    if (color != null) {
        drawable.setColor(color.toInt())
    }

    if (cornerRadius != null) {
        drawable.setCornerRadius(cornerRadius.toFloat())
    }

    return drawable
}

/**
 * Parses fontSize into a TextViewTypeBuilder and returns the built type code. A size that does not
 * parse is logged through the communicator, and the builder's default size is used.
 * setIconFontData turns this code into a text size via ZTextView.getTextSizeDimenRes.
 */
fun IconData?.getIconFontSize(): Int {
    val builder = TextViewTypeBuilder()
    try {
        if (this?.fontSize != null) {
            val size = this?.fontSize?.toInt()
            if (size != null) {
                builder.size = size
            }
        }
    } catch (e: NumberFormatException) {
        AtomicUiKit.communicator?.logException(e)
    }
    return builder.build()
}

/**
 * The config's margins are dimension resource ids: null keeps the current margin and 0 sets zero,
 * as in setMarginsFromResources.
 */
fun View?.setMarginsFromConfig(config: LayoutConfigData?) {
    if (config != null) {
        this.setMarginsFromResources(config.marginStart, config.marginTop, config.marginEnd, config.marginBottom)
    }
}

/**
 * Asks the communicator for a URL sized to the image's dimensions. When the communicator is absent
 * or returns null, the plain URL is used.
 */
fun ImageData?.getImageUrl(): String? {
    val url: String? = this?.url
    val dimension: ImageDimensionInterface? = this?.imageDimensionInterface
    return AtomicUiKit.communicator?.getResizedImageUrl(url, dimension) ?: url
}

/**
 * The spacing getters are used directly as pixel margins, with no resource lookup.
 */
fun View?.setSpacingMargins(spacingConfiguration: SpacingConfiguration?) {
    if (spacingConfiguration != null) {
        setMargins(spacingConfiguration.getLeftSpacing(), spacingConfiguration.getTopSpacing(), spacingConfiguration.getRightSpacing(), spacingConfiguration.getBottomSpacing())
    }
}

/**
 * Adds a "#" when it is missing, so "FF0000" and "#FF0000" both parse. A colour name such as "red"
 * becomes "#red", fails Color.parseColor and falls back to the default, as does "".
 */
fun String?.parseColorOrDefault(default: Int): Int {
    if (this != null) {
        return try {
            val scolor = "#$this"
            val color = if (this.startsWith("#")) this else scolor
            Color.parseColor(color)
        } catch (e: Exception) {
            default
        }
    }
    return default
}

/**
 * Compares each requested margin with the current one, treating null as no change. The params are
 * written only when at least one side differs. Unchanged sides keep their current values.
 */
fun View?.setMarginsIfChanged(start: Int?, top: Int?, end: Int?, bottom: Int?) {
    val currentParams = this?.layoutParams as? ViewGroup.MarginLayoutParams
    if (currentParams != null) {
        // True when the requested margin is absent or already applied
        val isUnchanged = { newMargin: Int?, currentMargin: Int -> newMargin == null || newMargin == currentMargin }
        if (!isUnchanged(start, currentParams.marginStart) || !isUnchanged(top, currentParams.topMargin) ||
            !isUnchanged(bottom, currentParams.bottomMargin) || !isUnchanged(end, currentParams.marginEnd)) {
            currentParams.setMargins(
                start ?: currentParams.marginStart,
                top ?: currentParams.topMargin,
                end ?: currentParams.marginEnd,
                bottom ?: currentParams.bottomMargin
            )
        }
    }
}

/**
 * Resolved from the context's theme through getColorFromAttr.
 */
fun Context.getPrimaryTextColor(): Int {
    return getColorFromAttr(android.R.attr.textColorPrimary)
}

/**
 * Resolves the placeholder colour, or sushi grey 100 when the data gives none. The corner radius
 * is size_100 when addRadius is true. The returned drawable is also installed as the view's
 * background as a side effect of setRoundedBackground. Returns null only for a null view.
 */
fun ColorData?.getPlaceholderDrawable(view: ImageView?, addRadius: Boolean? = false): Drawable? {
    if (view == null) return null
    val placeholderColor = view.context.getColorFromData(this)
    val placeholderColor2 = placeholderColor ?: ContextCompat.getColor(view.context, R.color.sushi_grey_100)
    val placeholderRadius =
        if (addRadius == true) view.context.getPixelOffset(R.dimen.size_100).toFloat() else 0f
    return view.setRoundedBackground(placeholderColor2, placeholderRadius)
}

/**
 * The drawable becomes the background before its radius is set; a radius of 0 or less leaves
 * square corners. The same instance is returned, so callers may keep or reassign it.
 */
fun View.setRoundedBackground(color: Int, radius: Float): GradientDrawable {
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
    }
    background = drawable
    radius.takeIf { it > 0 }?.let { drawable.cornerRadius = it }
    return drawable
}

/**
 * A maxLines of 0 or less counts as absent and falls back to the styled attribute; with neither,
 * lines are unlimited. Ellipsizing happens only when lines are limited. An explicit maxLines
 * defaults it to END, and a given ellipsize, or else the styled one, replaces that. Example:
 * maxLines 3 with a null argument and styled MIDDLE gives MIDDLE. Styled maxLines 2 with no
 * ellipsize anywhere gives none.
 */
fun ZTextView.setMaxLinesAndEllipsize(maxLines: Int?, ellipsize: TextUtils.TruncateAt?) {
    val validMaxLines = maxLines?.takeIf { it > 0 }
    val effectiveMaxLines = validMaxLines ?: this.maxLinesFromStyledAttrs
    this.maxLines = effectiveMaxLines ?: Integer.MAX_VALUE

    var finalEllipsize: TextUtils.TruncateAt? = null
    if (this.maxLines != Integer.MAX_VALUE) {
        if (validMaxLines != null) {
            finalEllipsize = TextUtils.TruncateAt.END
        }
        (ellipsize ?: this.ellipsizeFromStyledAttrs)?.let { finalEllipsize = it }
    }
    this.ellipsize = finalEllipsize
}

/**
 * In pixels, from the context's current display metrics.
 */
val Context.screenHeight: Int
    get() = resources.displayMetrics.heightPixels

/**
 * Recomputes the item width from visibleCards and resets the params only when it differs from the
 * current measured width. Before the first layout the width is 0, so the params are applied.
 * Vertical lists get MATCH_PARENT (-1), which never equals a width, so they are reset on every
 * call. A null holder compares null with null and does nothing.
 */
fun applyVisibleCardsWidth(data: VisibleCardsProvider, holder: RecyclerView.ViewHolder?, orientation: Int) {
    data.visibleCards?.let { v ->
        val visibleCardFloat = v.toFloat()
        val calculatedWidth = holder?.itemView?.context?.let { context ->
            getCalculatedViewWidth(context, orientation, visibleCardFloat)
        }

        if (calculatedWidth != holder?.itemView?.width) {
            holder?.itemView?.applyParamsForNumberOfItems(visibleCardFloat, orientation)
        }
    }
}

/**
 * In pixels, from the context's current display metrics.
 */
val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

/**
 * Unlike setMarginsFromResources, a null view returns before anything is read. A null argument
 * keeps the current padding on that side.
 */
fun View?.setPaddingFromResources(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    if (this == null) return
    // A resource id of 0 (no dimension given) means no padding on that side.
    val start: Int = left?.let { if (it == 0) 0 else resources?.getDimensionPixelOffset(it) } ?: paddingStart
    val topPadding: Int = top?.let { if (it == 0) 0 else resources?.getDimensionPixelOffset(it) } ?: paddingTop
    val end: Int = right?.let { if (it == 0) 0 else resources?.getDimensionPixelOffset(it) } ?: paddingEnd
    val bottomPadding: Int = bottom?.let { if (it == 0) 0 else resources?.getDimensionPixelOffset(it) } ?: paddingBottom
    setPadding(start, topPadding, end, bottomPadding)
}

/**
 * Resolved from the context's theme through getColorFromAttr.
 */
fun Context.getSecondaryTextColor(): Int {
    return getColorFromAttr(android.R.attr.textColorSecondary)
}

/**
 * Greedy word wrapping by measured width. Paragraphs split at newlines and words at whitespace. A
 * word narrower than width stays whole, and a wider one is cut into chunks. Each part joins the
 * current line through addWordToLine, and the line is flushed at the end of each paragraph. Blank
 * paragraphs yield no words, so "a\n\nb" gives ["a", "b"].
 */
fun splitTextIntoLines(text: String, width: Float, textPaint: Paint): ArrayList<String> {
    val result = ArrayList<String>()
    val currentLine = ArrayList<String>()
    if (TextUtils.isEmpty(text)) return result
    text.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.forEach { paragraph ->
        paragraph.split("\\s".toRegex()).dropLastWhile { it.isEmpty() }.forEach { word ->
            val parts = when {
                textPaint.measureText(word) < width -> listOf(word)
                // Cuts a word into chunks that each measure below width. Example: with 10px per
                // letter and width 50, "abcdefgh" reaches 50 at "abcde". "abcd" is emitted, and
                // the remaining "efgh" is added when the end of the word is reached. A word
                // measuring exactly width falls to the else branch and stays whole.
                !TextUtils.isEmpty(word) && textPaint.measureText(word) > width -> buildList {
                    var start = 0
                    for (end in 1..word.length) {
                        val subWord = word.substring(start, end)
                        if (textPaint.measureText(subWord) >= width) {
                            add(word.substring(start, end - 1))
                            start = end - 1
                        }
                        if (end == word.length) add(word.substring(start, end))
                    }
                }
                else -> listOf(word)
            }
            parts.forEach { part -> addWordToLine(width, textPaint, result, currentLine, part) }
        }
        if (currentLine.isNotEmpty()) result.add(TextUtils.join(" ", currentLine))
        currentLine.clear()
    }
    return result
}

/**
 * min is the line width. The word is appended, and if the joined line then reaches min, the word
 * is taken back. The earlier words are emitted as a line, and the word starts the next one. A line
 * with more than one word therefore measures below min.
 */
fun addWordToLine(min: Float, textPaint: Paint, result: ArrayList<String>, currentLine: ArrayList<String>, word: String) {
    currentLine.add(word)
    if (textPaint.measureText(TextUtils.join(" ", currentLine)) >= min) {
        currentLine.removeAt(currentLine.size - 1)
        result.add(TextUtils.join(" ", currentLine))
        currentLine.clear()
        currentLine.add(word)
    }
}

/**
 * The config's paddings are dimension resource ids, passed to setPaddingFromResources: null keeps
 * the current padding and 0 means none.
 */
fun View?.setPaddingFromConfig(config: LayoutConfigData?) {
    if (config != null) {
        this.setPaddingFromResources(config.paddingStart, config.paddingTop, config.paddingEnd, config.paddingBottom)
    }
}

/**
 * Matches the ALIGNMENT enum names exactly, case included. Null or any other value gives START.
 */
fun getAlignmentGravity(alignment: String?): Int {
    return when (alignment) {
        TextData.ALIGNMENT.left.name -> Gravity.START
        TextData.ALIGNMENT.right.name -> Gravity.END
        TextData.ALIGNMENT.center.name -> Gravity.CENTER
        else -> Gravity.START
    }
}

/**
 * Unlike setPaddingFromConfig, a null or 0 field sets that side to 0 instead of keeping it.
 * Relative padding lets start and end follow the layout direction.
 */
fun View.setRelativePaddingFromConfig(config: LayoutConfigData?) {
    if (config != null) {
        this.setPaddingRelative(
            config.paddingStart?.takeIf { it != 0 }?.let { this.context.getPixelOffset(it) } ?: 0,
            config.paddingTop?.takeIf { it != 0 }?.let { this.context.getPixelOffset(it) } ?: 0,
            config.paddingEnd?.takeIf { it != 0 }?.let { this.context.getPixelOffset(it) } ?: 0,
            config.paddingBottom?.takeIf { it != 0 }?.let { this.context.getPixelOffset(it) } ?: 0
        )
    }
}

/**
 * Codes are those from getButtonDimension: 0 gives textsize_500, 1 and any unknown code give
 * textsize_300, and 2 gives textsize_200. Codes 0 to 2 also set the compound drawable padding;
 * other codes leave it. The size is returned in pixels.
 */
fun getTextSizeForButtonDimension(button: ZButton, buttonSize: Int): Float {
    val textSize: Float
    when (buttonSize) {
        0 -> {
            button.setCompoundDrawablePadding(button.getResources().getDimensionPixelSize(R.dimen.sushi_spacing_micro))
            textSize = button.getResources().getDimension(R.dimen.sushi_textsize_500)
        }
        1 -> {
            button.setCompoundDrawablePadding(button.getResources().getDimensionPixelSize(R.dimen.sushi_spacing_nano))
            textSize = button.getResources().getDimension(R.dimen.sushi_textsize_300)
        }
        2 -> {
            button.setCompoundDrawablePadding(button.getResources().getDimensionPixelSize(R.dimen.sushi_spacing_pico))
            textSize = button.getResources().getDimension(R.dimen.sushi_textsize_200)
        }
        else -> {
            textSize = button.getResources().getDimension(R.dimen.sushi_textsize_300)
        }
    }
    return textSize
}

/**
 * defaultRadius is a dimension resource id. Its pixel size goes through getCornerRadii, so only
 * the corners the data flags are rounded. A null view does nothing.
 */
fun View?.setCornerRadiusBackground(color: Int, cornerRadiusData: CornerRadiusData?, defaultRadius: Int) {
    if (this != null) {
        val drawable: GradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadii = cornerRadiusData.getCornerRadii(context.resources.getDimensionPixelSize(defaultRadius).toFloat())
        }
        setBackground(drawable)
    }
}

/**
 * The weight is set before the size is parsed, so a size that fails to parse is logged while the
 * weight still applies. A null size leaves the builder's default size.
 */
fun getTextViewType(fontData: TextSizeData): Int {
    val builder = TextViewTypeBuilder()
    fontData.weight?.let {
        builder.weight = it
    }
    try {
        if (fontData.size != null) {
            builder.size = fontData.size?.toInt() ?: 0
        }
    } catch (e: NumberFormatException) {
        AtomicUiKit.communicator?.logException(e)
    }
    return builder.build()
}

/**
 * cornerRadii holds eight values, an x and a y radius per corner, as getCornerRadii builds them. A
 * null view builds the drawable but installs nothing.
 */
fun View?.setBackgroundWithCornerRadii(color: Int, cornerRadii: FloatArray) {
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        setCornerRadii(cornerRadii)
    }
    this?.background = drawable
}

/**
 * Uses the same wrapping as splitTextIntoLines, so blank lines are not counted.
 */
fun countTextLines(text: String, width: Float, textPaint: Paint): Int =
    splitTextIntoLines(text, width, textPaint).size

/**
 * The stroke width is in pixels, and the radii follow the eight-value layout of getCornerRadii.
 */
fun View?.setBackgroundWithCornersAndStroke(
    color: Int,
    cornerRadii: FloatArray,
    strokeColor: Int,
    width: Int
) {
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        setCornerRadii(cornerRadii)
        setStroke(width, strokeColor)
    }
    this?.background = drawable
}

/**
 * Wraps the text with an okra_medium paint at textSize px. The first maxLines lines are joined
 * with spaces, so newlines become spaces. Then trailingCharsToRemove characters are dropped when
 * there is more than one line and the first line is shorter than the second plus that count.
 * Example: lines ["Hello", "wonderful"], maxLines 2, count 3: 5 < 12, so "Hello wonderful" becomes
 * "Hello wonde".
 */
fun getTruncatedText(
    context: Context, text: String, width: Float,
    maxLines: Int, textSize: Int, trailingCharsToRemove: Int
): String {
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = ResourcesCompat.getFont(context, R.font.okra_medium)
        this.textSize = textSize.toFloat()
    }

    val lines = splitTextIntoLines(text, width, paint)
    val truncatedText = lines.subList(0, minOf(maxLines, lines.size)).joinToString(" ")

    return if (lines.size > 1 && lines[0].length < lines[1].length + trailingCharsToRemove)
        truncatedText.dropLast(trailingCharsToRemove)
    else truncatedText
}

/**
 * setRoundedBackground already installs the drawable; the assignment puts back the same instance.
 */
fun View.setRoundedBackgroundView(color: Int, radius: Float) {
    background = setRoundedBackground(color, radius)
}

/**
 * Compares the weight ignoring case. A null or unknown weight gets okra_regular.
 */
fun getTypefaceForText(textData: TextData, context: Context): Typeface? {
    val weight = textData.font?.weight
    return when {
        "medium".equals(weight, true) -> ResourcesCompat.getFont(context, R.font.okra_medium)
        "regular".equals(weight, true) -> ResourcesCompat.getFont(context, R.font.okra_regular)
        "bold".equals(weight, true) -> ResourcesCompat.getFont(context, R.font.okra_bold)
        "semibold".equals(weight, true) -> ResourcesCompat.getFont(context, R.font.okra_semibold)
        else -> ResourcesCompat.getFont(context, R.font.okra_regular)
    }
}

/**
 * The stroke is dashed only when both dashLength and dashGap are given; otherwise it is solid. A
 * radius of 0 or less leaves square corners.
 */
fun View.setBackgroundWithStroke(
    fillColor: Int,
    cornerRadius: Float,
    strokeColor: Int,
    strokeWidth: Int,
    dashLength: Float? = null,
    dashGap: Float? = null
) {
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(fillColor)
        if (cornerRadius > 0) this.cornerRadius = cornerRadius
        if (dashLength != null && dashGap != null) {
            this.setStroke(strokeWidth, strokeColor, dashLength, dashGap)
        } else {
            this.setStroke(strokeWidth, strokeColor)
        }
    }

    background = drawable
}

/**
 * Only the "dashed" type gets a gap, read as a pixel dimension. Other types and null data give 0f.
 */
fun Context.getUnderlineDashGap(underlineButtonData: UnderlineButtonData?): Float {
    return if (underlineButtonData?.type == "dashed") {
        this.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0f
    } else 0f
}

/**
 * Unwraps ContextWrapper base contexts recursively until an Activity is found. An application
 * context ends at a base context that is neither, so the result is null.
 */
fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> this.baseContext?.findActivity()
        else -> null
    }
}

/**
 * Resolved through getColorFromAttr, as the other theme colours are.
 */
fun Context.getWindowBackgroundColor(): Int {
    return getColorFromAttr(android.R.attr.windowBackground)
}

/**
 * The ripple draws over the filled, stroked rectangle. Its mask is a round rect with the same
 * radii, so the ripple stays inside the rounded corners.
 */
fun View.setRippleBackground(
    backgroundColor: Int,
    cornerRadii: FloatArray,
    strokeColor: Int,
    rippleColor: Int,
    strokeWidth: Int
) {
    val backgroundDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(backgroundColor)
        this.cornerRadii = cornerRadii
        setStroke(strokeWidth, strokeColor)
    }

    val rippleDrawable = RippleDrawable(ColorStateList.valueOf(rippleColor), backgroundDrawable, ShapeDrawable(RoundRectShape(cornerRadii, null, cornerRadii)))
    this.background = rippleDrawable
}

/**
 * Returns "" for null and for zero equal to BigDecimal.ZERO or to BigDecimal.valueOf(0.0). Because
 * equals also compares scale, a zero such as 0.00 is formatted instead. Other values go through
 * decimalFormat.
 */
fun BigDecimal?.formatDecimal(decimalFormat: DecimalFormat): String {
    return this?.takeIf { it != BigDecimal.ZERO && it != BigDecimal.valueOf(0.0) }?.let {
        decimalFormat.format(it)
    } ?: ""
}

/**
 * Dims what lies behind the window and lets it draw beyond the screen limits. The flags hide the
 * status and navigation bars. Sticky immersive mode lets them reappear only briefly after a swipe
 * from the edge.
 */
fun Window.setImmersiveWindow() {
    this.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    this.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    this.decorView?.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
}

// Extension function for setting background with shape, color, and stroke
fun View.setShapeBackground(
    color: Int,
    cornerRadius: Float,
    strokeColor: Int,
    strokeWidth: Int,
    shape: GradientDrawable = GradientDrawable()
) {
    // A drawable passed in is changed in place: its shape, colour, radius and stroke are all
    // overwritten. Without one, a new drawable is created on each call.
    shape.apply {
        this.shape = GradientDrawable.RECTANGLE
        this.setColor(color)
        this.cornerRadius = cornerRadius
        this.setStroke(strokeWidth, strokeColor)
    }
    this.background = shape
}

// Extension function for applying image filters
fun ImageView.applyImageFilter(imageFilter: ImageFilter?) {
    // Only the "grayscale" type acts, through setImageSaturation(0f); other types leave any filter
    // in place. A null filter clears an existing one, so a reused view drops its grey when rebound
    // without a filter.
    if (imageFilter != null) {
        when (imageFilter.type) {
            "grayscale" -> setImageSaturation(0f)
        }
    } else if (colorFilter != null) {
        clearColorFilter()
    }
}

// Extension function to check if a string is numeric
fun String?.isNumeric(): Boolean {
    // Only whole numbers that fit in an Int count. "-3" is true, while "12.5", "99999999999", ""
    // and null are false.
    return this?.let { it.toIntOrNull() != null } ?: false
}

/**
 * Replaces the view's params with new MarginLayoutParams. The width comes from
 * getCalculatedViewWidth and the height from layoutHeight, and margins not passed here are
 * dropped.
 */
fun View.applyParamsForNumberOfItems(
    numberOfItems: Float, orientation: Int, marginStart: Int = 0,
    marginTop: Int = 0, marginEnd: Int = 0,
    marginBottom: Int = 0,
    layoutHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) {
    val newWidth = getCalculatedViewWidth(context, orientation, numberOfItems)
    val paramsNew = ViewGroup.MarginLayoutParams(newWidth, layoutHeight)
    paramsNew.setMargins(marginStart, marginTop, marginEnd, marginBottom)
    layoutParams = paramsNew
}

/**
 * Reads the item count from a float resource, such as 2.5, and forwards it.
 */
fun View.applyParamsForNumberOfItems(
    numberOfItemsRes: Int, orientation: Int, marginStart: Int = 0,
    marginTop: Int = 0, marginEnd: Int = 0,
    marginBottom: Int = 0,
    layoutHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) {
    applyParamsForNumberOfItems(
        context.getResourceFloat(numberOfItemsRes), orientation, marginStart,
        marginTop, marginEnd, marginBottom, layoutHeight
    )
}

/**
 * For a non-vertical orientation, subtracts the page spacing once per started card, then divides
 * by the card count. Example: screen 1080, 2.5 cards and spacing 16: ceil gives 3, 3 × 16 = 48,
 * and (1080 - 48) / 2.5 = 412.8, truncated to 412. Vertical gives MATCH_PARENT.
 */
fun getCalculatedViewWidth(
    context: Context,
    orientation: Int,
    visibleCards: Float,
    pageStartEndSpacingConfiguration: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
): Int {
    if (orientation != RecyclerView.VERTICAL) {
        val itemOffset =
            ceil(visibleCards.toDouble()).toInt() * pageStartEndSpacingConfiguration
        val newWidth = (context.screenWidth - itemOffset) / (visibleCards)
        return newWidth.toInt()
    } else {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}

/**
 * Parses the whole string as a hexadecimal code point and returns that one character, so "41"
 * gives "A". Null, "", strings starting with "&#x" and anything that is not hex give "".
 */
fun String?.decodeHexEntity(): String {
    return this?.takeIf { it.isNotEmpty() && !it.startsWith("&#x") }
        ?.let {
            try {
                Integer.parseInt(it, 16).toChar().toString()
            } catch (e: NumberFormatException) {
                ""
            }
        } ?: ""
}

/**
 * The data's "center_fit" arrives as CENTER_INSIDE; a null type leaves the scale type unchanged.
 */
fun ZRoundedImageView?.setScaleTypeFromData(typeData: ScaleType?, defaultScaleType: ImageView.ScaleType) {
    if (this != null && typeData != null) {
        // Values other than the three mapped here get defaultScaleType.
        scaleType = when (typeData) {
            ScaleType.CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
            ScaleType.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
            ScaleType.FIT_XY -> ImageView.ScaleType.FIT_XY
            else -> defaultScaleType
        }
    }
}

// Extension to set separator configurations
fun ZSeparator.setSeparatorConfig(
    separatorConfig: SnippetConfigSeparator?,
    visibilityIfNotAvailable: Int = View.GONE,
    colorIfNoConfig: Int = R.color.sushi_grey_300
) {
    // A present config makes the separator visible. An unknown type string keeps the current
    // separator type. A colour that does not resolve falls back to the colorIfNoConfig resource.
    if (separatorConfig != null) {
        this.visibility = View.VISIBLE
        separatorConfig.snippetConfigSeparatorType?.type?.let { separatorType ->
            when (separatorType) {
                "line" -> this.setZSeparatorType(0)
                "dashed" -> this.setZSeparatorType(4)
                "thick" -> this.setZSeparatorType(5)
            }
        }
        val separatorColor = this.context.getColorFromData(separatorConfig.colorData)
        this.setSeparatorColor(separatorColor ?: ContextCompat.getColor(this.context, colorIfNoConfig))
    } else {
        this.visibility = visibilityIfNotAvailable
    }
}

/**
 * Empty text gives "". Without a context, the plain parse is used. Version null or 1 sets the
 * dashed underline config on MarkdownParser before parseWithContext, with a null flag treated as
 * false. Any other version hands the flag and config to parseWithVersion.
 */
fun parseMarkdownText(
    context: Context?,
    text: String?,
    isMarkdownEnabled: Boolean? = false,
    parseVersion: Int? = null,
    dashedUnderLineConfig: DashedUnderlineConfig? = null
): CharSequence {
    return when {
        text.isNullOrEmpty() -> ""
        context == null -> MarkdownParser.parse(text, false)
        parseVersion == null || parseVersion == 1 -> {
            MarkdownParser.setDashedUnderlineConfig(dashedUnderLineConfig)
            if (isMarkdownEnabled != null) {
                MarkdownParser.parseWithContext(
                    text,
                    isMarkdownEnabled,
                    context
                )
            } else {
                MarkdownParser.parseWithContext(
                    text,
                    false,
                    context
                )
            }
        }
        else -> MarkdownParser.parseWithVersion(
            text,
            isMarkdownEnabled == true,
            context,
            parseVersion,
            dashedUnderLineConfig
        )
    }
}
/**
 * Shows the view and sets its text, then picks a text colour in order. The data colour comes
 * first, then the colour resource named backgroundColorRes, then the theme attribute.
 * Integer.MIN_VALUE marks an argument as not given, and if none applies the colour is left as it
 * was. Null data hides the view with GONE.
 */
fun ZTextView?.setTextData(textData: TextData?, defaultTextColorAttr: Int? = Integer.MIN_VALUE, backgroundColorRes: Int? = Integer.MIN_VALUE) {
    if (this != null) {
        if (textData != null) {
            this.visibility = View.VISIBLE
            this.text = textData.text

            var color: Int? = textData.color?.let { this.context.getColorFromData(it) }

            if (color == null) {
                color = backgroundColorRes?.takeIf { it != Integer.MIN_VALUE }?.let {
                    ContextCompat.getColor(this.context, it)
                }
            }

            if (color == null) {
                color = defaultTextColorAttr?.takeIf { it != Integer.MIN_VALUE }?.let {
                    this.context.getColorFromAttr(it)
                }
            }
            color?.let {
                this.setTextColor(it)
            }

            textData.font?.let { this.setTextViewType(getTextViewType(it)) }
            // No ellipsize is passed, so it comes from maxLines or the styled attribute.
            this.setMaxLinesAndEllipsize(textData.maxLines, null)
        } else {
            this.visibility = View.GONE
        }
    }
}

// Extension to scroll a RecyclerView to a given position smoothly
fun RecyclerView?.scrollToPositionSmoothly(position: Int) {
    // Any exception during the scroll is caught by runCatching and dropped.
    runCatching {
        val recyclerView = this ?: return@runCatching
        val layoutManager = recyclerView.layoutManager ?: return@runCatching

        if (layoutManager is LinearLayoutManager) {
            // Jump to within 10 items of the target before smooth scrolling the rest of the way
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            var positionToScrollTo = firstVisibleItemPosition
            // Example: first visible 50 and target 5 differ by 45, so the list jumps to 15 and
            // smooth-scrolls the last 10 items. Within 10 items no jump is made.
            if (firstVisibleItemPosition - position > 10) {
                positionToScrollTo = position + 10
            } else if (firstVisibleItemPosition - position < -10) {
                positionToScrollTo = position - 10
            }
            if (positionToScrollTo != firstVisibleItemPosition) {
                layoutManager.scrollToPosition(positionToScrollTo)
            }
            // Posting lets the jump lay out before the smooth scroll starts. The attach check
            // skips the scroll if the layout manager has been detached in the meantime.
            recyclerView.post {
                if (layoutManager.isAttachedToWindow) {
                    recyclerView.smoothScrollToPosition(position)
                }
            }
        } else {
            recyclerView.smoothScrollToPosition(position)
        }
    }
}

/**
 * Null data or empty text applies hideIfEmpty and clears the text. Otherwise the data is stored as
 * currentData and its visibility applied. assignedText, when not empty, wins over the data text
 * and any trimming. Colours, type, icons, letter spacing and line limits come from the data.
 */
fun ZTextView?.bindTextData(data: ZTextData?, hideIfEmpty: Int = View.GONE, assignedText: CharSequence? = null) {
    (this ?: return).apply {
        when {
            data == null || data.text.isEmpty() -> {
                visibility = hideIfEmpty
                text = ""
            }
            else -> {
                currentData = data
                visibility = data.visibility
                if (assignedText.isNullOrEmpty()) {
                    // A trimLength of null or 0 shows the full text.
                    val trimLength = data.trimLength?.takeIf { it.toInt() != 0 }
                    if (trimLength != null) {
                        text = buildTrimmedText(
                            text = data.text.toString(),
                            prefixText = data.prefixText.toString(),
                            suffixText = data.suffixText.toString(),
                            trimLength = trimLength.toInt()
                        )
                    } else {
                        text = data.text
                    }
                } else {
                    text = assignedText
                }
                setTextColor(data.getTextColor(this.context))
                data.type?.let { setTextViewType(it.toInt()) }
                setTextDrawableStart(data.iconStart?.icon)
                setTextDrawableEnd(data.iconEnd?.icon)
                setCompoundDrawableColor(data.getIconColor(this.context))
                // The data value is divided by 10 before it is used as ems: 0.5 gives 0.05, and
                // null gives 0.
                letterSpacing = data.letterSpacing?.div(10) ?: 0f
                setMaxLinesAndEllipsize(data.maxLines, data.ellipsize)
            }
        }
    }
}


/**
 * The outline reaches radius pixels past the right edge, so the right corners are clipped outside
 * the view and only the left corners look rounded. Example: width 200 and radius 16 give a rect
 * from 0 to 216.
 */
fun View.extendOutlineRight(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                0,
                0,
                view.width + radius.toInt(),
                view.height,
                radius
            ) // Extend width to the right
        }
    }
    clipToOutline = true
}

/**
 * OneShotPreDrawListener runs the block once, just before the next draw, and then removes itself.
 * A null view never runs it.
 */
fun View?.runWhenLaidOut(block: () -> Unit) {
    this?.let {
        OneShotPreDrawListener.add(it) {
            block()
        }
    }
}

// Extension to set text in a ZTextInputField or hide it if data is blank
fun ZTextInputField?.setInputFieldText(data: ZTextData?, hideIfEmpty: Int) {
    (this ?: return).apply {
        // Unlike bindTextData, whitespace-only text also counts as empty here.
        when {
            data == null || data.text.isBlank() -> {
                visibility = hideIfEmpty
            }
            else -> {
                visibility = data.visibility
                editText.setText(data.text.toString())
                editText.setTextColor(data.getTextColor(this.context))
                data.type?.let {
                    setZTextViewType(it.toInt())
                }
            }
        }
    }
}

/**
 * Walks up until the parent is not a ViewGroup, which is the window's root. clipChildren and
 * clipToPadding are set on each group on the way, so siblings inside those groups are affected
 * too. Passing false lets the view draw beyond its ancestors.
 */
fun View.setAllParentsClip(clip: Boolean) {
    // Starts from the view itself when it is a ViewGroup
    var parentView: ViewParent? = this as? ViewGroup ?: parent
    while (parentView is ViewGroup) {
        parentView.clipChildren = clip
        parentView.clipToPadding = clip
        parentView = parentView.parent
    }
}

/**
 * The outline starts radius pixels left of the view, so only the right corners look rounded.
 */
fun View.extendOutlineLeft(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                0 - radius.toInt(),
                0,
                view.width,
                view.height,
                radius
            ) // Extend width to the left
        }
    }
    clipToOutline = true
}

/**
 * Markdown is used when the data flags it with 1 or when isMarkdown or enableMarkdown is set. In
 * that path, empty text hides the view with GONE whatever hideIfEmpty says. The parsed text is
 * wrapped with ZTextData.createWithText so the other fields still bind. allowClickSpanForMarkdown
 * is the flag passed to the parser.
 */
fun ZTextView?.setMarkdownOrTextData(
    data: ZTextData?,
    hideIfEmpty: Int = View.GONE,
    allowClickSpanForMarkdown: Boolean = false,
    markdownVersion: Int? = 1,
    dashedUnderLineConfig: DashedUnderlineConfig? = null,
    isMarkdown: Boolean = false,
    enableMarkdown: Boolean = false
) {
    if (this == null) return
    // The chat kit asks for markdown outright with isMarkdown / enableMarkdown.
    if(data?.isMarkdownText == 1 || (data != null && (isMarkdown || enableMarkdown))) {
        if(data.text.isNullOrEmpty()) {
            this.visibility = View.GONE
        } else {
            val text = parseMarkdownText(
                context = this.context,
                text = data.text.toString(),
                isMarkdownEnabled = allowClickSpanForMarkdown,
                parseVersion = markdownVersion,
                dashedUnderLineConfig = dashedUnderLineConfig
            )
            this.bindTextData(
                ZTextData.createWithText(text, data),
                hideIfEmpty,
                null
            )
        }
    } else {
        this.bindTextData(data, hideIfEmpty, null)
    }
}

// Creates a rounded stroke drawable
fun createRoundedStrokeDrawable(
    fillColor: Int,
    cornerRadius: Float,
    strokeColor: Int,
    strokeWidth: Int,
    dashLength: Float? = null,
    dashGap: Float? = null
): GradientDrawable {
    // Follows the same rules as setBackgroundWithStroke, but returns the drawable instead of
    // installing it.
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(fillColor)
        if (cornerRadius > 0) this.cornerRadius = cornerRadius
        if (dashLength != null && dashGap != null)
            this.setStroke(strokeWidth, strokeColor, dashLength, dashGap)
        else
            this.setStroke(strokeWidth, strokeColor)
    }
}

/**
 * The outline reaches radius pixels below the view, so only the top corners look rounded. A null
 * view does nothing.
 */
fun View?.extendOutlineBottom(radius: Float) {
    if (this != null) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius) // Extend height downwards
            }
        }
        clipToOutline = true
    }
}

/**
 * Only direct children are touched. Skipping children whose alpha already matches avoids needless
 * writes.
 */
fun ViewGroup?.setChildrenAlphaExcept(alpha: Float, viewToExclude: View?) {
    this?.apply {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (viewToExclude == null || child != viewToExclude) {
                if(child.alpha != alpha) {
                    child.alpha = alpha
                }
            }
        }
    }
}

/**
 * Shrinks the clip rect by inset on every side. Example: a 100 × 60 view with inset 4 clips to
 * 4..96 by 4..56.
 */
fun View?.setInsetOutline(radius: Float, inset: Int) {
    this?.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                inset,
                inset,
                view.width - inset,
                view.height - inset,
                radius
            )
        }
    }
    this?.clipToOutline = true
}

// Extension to set alpha excluding specific views or group nodes
fun ViewGroup?.setAlphaExcluding(alpha: Float, viewToExclude: ViewGroup?, vararg specificViewsToExclude: View?) {
    // With nothing to exclude, every leaf under the group gets the alpha through setLeafAlpha.
    if(this == null) return

    if(specificViewsToExclude.isEmpty() && viewToExclude == null) {
        this.setLeafAlpha(alpha)
        return
    }

    for (i in 0 until this.childCount) {
        val child = this.getChildAt(i)
        when {
            // A group equal to viewToExclude is skipped along with its whole subtree. Groups never
            // get the alpha themselves; only leaves do.
            child is ViewGroup && child != viewToExclude -> {
                // Recursively handle nested ViewGroup
                (child as? ViewGroup)?.setAlphaExcluding(alpha, viewToExclude, *specificViewsToExclude)
            }
            // The vararg views are matched only among leaves, so passing a ViewGroup there does
            // not exclude it.
            child !is ViewGroup && !specificViewsToExclude.contains(child) -> {
                // Set alpha for leaf nodes (views that aren't ViewGroups)
                if (child.alpha != alpha) {
                    child.alpha = alpha
                }
            }
        }
    }
}

/**
 * Recurses through nested groups and sets the alpha on every leaf, even when it already matches.
 */
fun ViewGroup.setLeafAlpha(alpha: Float) {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child !is ViewGroup) {
            // Set alpha for leaf nodes (non-ViewGroup views)
            child.alpha = alpha
        } else {
            child.setLeafAlpha(alpha)
        }
    }
}

/**
 * Multiplies the HSV value by brightnessFactor, so 0.5 halves it, and keeps hue and saturation.
 * The original alpha is replaced by the alpha argument scaled to 0..255: 1 gives 255 and 0.5 gives
 * 127.
 */
fun scaleColorBrightness(color: Int, brightnessFactor: Float, alpha: Float): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(color, hsv)
    hsv[2] *= brightnessFactor
    return Color.HSVToColor((alpha * 255).toInt(), hsv)
}

/**
 * Null data leaves the background as it is. With fewer than two colours, a solid rounded
 * background is drawn from the first colour if it resolves, otherwise from defaultColorRes. Two or
 * more colours build a linear gradient in the given orientation.
 */
fun View.setGradientBackground(
    gradientColorData: GradientColorData?,
    defaultColorRes: Int = R.color.sushi_blue_500,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    cornerRadiusRes: Int = R.dimen.sushi_tag_rounded_corner_radius) {
    if(gradientColorData == null) return
    if ((gradientColorData.colors?.size ?: 0) < 2) {
        var defaultColor = ContextCompat.getColor(context, defaultColorRes)
        if (gradientColorData.colors?.getOrNull(0) != null) {
            defaultColor = context.getColorFromData(gradientColorData.colors?.getOrNull(0))
                ?: ContextCompat.getColor(context, defaultColorRes)
        }
        background = setRoundedBackground(defaultColor, context.getPixelOffset(cornerRadiusRes).toFloat())
    } else {
        background = gradientColorData.getLinearGradientColorDrawable(context = context, orientation = orientation)
    }
}

fun TextView?.setTextOrHide(data: CharSequence?, hideIfEmpty: Int = View.GONE) {
    // Hide the TextView if data is null or blank
    this?.visibility = if (data.isNullOrBlank() == false) {
        View.VISIBLE
    } else {
        hideIfEmpty
    }

    this?.text = data
}

/**
 * Adds 0.5 so that truncating the result rounds it to the nearest pixel. Example: density 2.75 and
 * 10 dp give 28.0. Uses the context's metrics, unlike Float.dpToPx, which uses the system's.
 */
fun dpToPx(context: Context, dp: Float) : Float {
    val scale = context.resources.displayMetrics.density
    return dp * scale + 0.5f
}

/**
 * Entries are colour resource ids, resolved with resources.getColor. An empty array changes
 * nothing, and a single id sets a plain background colour.
 */
fun View.setGradientColors(
    colorList: IntArray,
    gradientShape: Int = GradientDrawable.RECTANGLE,
    gradientType: Int = GradientDrawable.LINEAR_GRADIENT,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BOTTOM_TOP
) {
    if (colorList.isNotEmpty()) {
        if (colorList.size == 1) {
            // Single color case
            this.setBackgroundColor(this.resources.getColor(colorList[0]))
        } else {
            // Multiple colors case - create a gradient drawable
            val gradientDrawable = GradientDrawable().apply {
                shape = gradientShape
                orientation = gradientOrientation
                this.gradientType = gradientType
                colors = colorList.map { this@setGradientColors.resources.getColor(it) }.toIntArray()
            }

            this.background = gradientDrawable
        }
    }
}

/**
 * Builds a template with "$" marking each icon, with a space between icon and text when
 * isInfixIconLeftAligned is set. IconFontSpanBuilder replaces the markers in order with the codes
 * in iconList. Example: leftDrawable "a", infix "Pay", suffix "b" gives "$ Pay $" with icons [a,
 * b]. Without iconSize, the textsize_300 dimension in pixels is used.
 */
fun ZButton.setContinuousIconText(
    infix: String?, leftIcon: Int,
    suffix: String?, leftDrawable: String?, iconSize: Float?,
    isInfixIconLeftAligned: Boolean = true,
    colorArray: IntArray? = null,
    textColorArray: FloatArray? = null
) {
    val navigationBar = this
    val resources = navigationBar.context

    val sb = StringBuilder()
    val iconList: ArrayList<String> = ArrayList()

    leftDrawable?.let{
        if (it.isNotEmpty()) {
            sb.append("$")
            if (isInfixIconLeftAligned) { // Conditionally add space
                sb.append(" ")
            }
            iconList.add(leftDrawable)
        }
    }

    sb.append(infix)

    suffix?.let{
        if (it.isNotEmpty()){
            if (isInfixIconLeftAligned) { // Conditionally add space
                sb.append(" ")
            }
            sb.append("$")
            iconList.add(suffix)
        }
    }

    IconFontSpanBuilder.buildText(
        resources,
        sb,
        iconList.toTypedArray(),
        null,
        null,
        false,
        iconSize ?: this.context.getPixelOffset(R.dimen.sushi_textsize_300).toFloat(),
        leftIcon
    ).apply {
        navigationBar.text = this
    }
}

/**
 * Uses the system display density and truncates. Example: 1.5f at density 2.75 gives 4.125, so 4.
 */
fun Float.dpToPx(): Int {
    val density: Float = Resources.getSystem().displayMetrics.density
    return (this * density).toInt()
}

/**
 * An oval filled with color and outlined with a strokeWidth px stroke.
 */
fun View.setOvalBackground(color: Int, radius: Float, strokeWidth: Int, strokeColor: Int) {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.shape = GradientDrawable.OVAL
    gradientDrawable.cornerRadius = radius
    gradientDrawable.setStroke(strokeWidth, strokeColor)
    gradientDrawable.setColor(color)
    this.background = gradientDrawable
}

/**
 * Sizes the view only when the data has a URL. The height is the dimension truncated by
 * getPixelOffset, and the width is the rounded pixel size times the aspect ratio. Example: 48 px
 * and ratio 1.5 give 72 × 48. The view must already have layout params.
 */
fun ZRoundedImageView?.setAspectRatioImage(data: ImageData?, defaultAspectRatio: Float, defaultHeightResourceId: Int) {
    if (this == null) return

    val url = data?.url
    if (url.isNullOrEmpty()) return

    val imageHeight = this.context.getPixelOffset(defaultHeightResourceId)
    val aspectRatioData = data?.aspectRatio ?: defaultAspectRatio
    val resources = this.context.resources
    val imageWidth = (resources.getDimensionPixelSize(defaultHeightResourceId) * aspectRatioData).toInt()
    val layoutParams = this.layoutParams
    layoutParams.width = imageWidth
    layoutParams.height = imageHeight
    this.layoutParams = layoutParams
    this.requestLayout()
}

/**
 * Uses the system display density and truncates, as Float.dpToPx does.
 */
fun Int.dpToPxInt(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density).toInt()
}

/**
 * The stroke is added only when both its colour and width are given. A null view builds the
 * drawable but installs nothing.
 */
fun View?.setStrokedBackground(backgroundColor: Int, strokeColor: Int? = null, strokeWidth: Int? = null) {
    val backgroundDrawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(backgroundColor)
    }

    // Apply stroke only if strokeColor and strokeWidth are provided
    if (strokeColor != null && strokeWidth != null)
        backgroundDrawable.setStroke(strokeWidth, strokeColor)

    this?.background = backgroundDrawable
}

/**
 * Scales by the screen's horizontal physical dpi over 160 instead of the logical density, and
 * rounds. Example: xdpi 320 and 10 dp give 20.
 */
fun Context.convertDpToPixels(dp: Int): Int {
    val resources = this.resources
    val metrics = resources.displayMetrics
    return Math.round(dp * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
}

fun ProgressBar.setProgressGradientColors(
    gradientColorData: List<ColorData?>?,
    defaultColorArray: List<Int> // Fallback colors if no valid gradient data is found
) {
    val progressBar = this
    // mutate gives this bar its own drawable state, so other bars sharing the same drawable
    // resource are not recolored.
    val progressDrawable = progressBar.progressDrawable?.mutate()

    // Unwrap LayerDrawable if it's being used for progress styling
    val progressLayer = (progressDrawable as? LayerDrawable)?.findDrawableByLayerId(android.R.id.progress)?.mutate()

    // Handle either GradientDrawable or ClipDrawable
    val targetDrawable = when {
        progressLayer is GradientDrawable -> progressLayer
        progressLayer is ClipDrawable -> {
            // For API >= 23, extract drawable from ClipDrawable
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                progressLayer.drawable?.mutate() as? GradientDrawable ?: return
            } else return
        }
        else -> return // Unsupported drawable type
    }

    // Map gradient colors from ColorData or use default colors
    val gradientColor = gradientColorData?.mapNotNull { progressBar.context?.getColorFromData(it) }
    // ColorData entries that do not resolve are dropped. If none remain, the defaults are used, so
    // defaultColorArray must not be empty.
    val finalColors = if (!gradientColor.isNullOrEmpty()) {
            gradientColor  // Use extracted gradient colors
        } else {
            defaultColorArray // Use defaults
        }.toMutableList()

    // Handle edge case when only one color is available: duplicate it
    if (finalColors.size < 2) finalColors.add(finalColors[0])

    // Set the gradient colors for the target drawable
    targetDrawable.colors = finalColors.toIntArray()

    // Reapply the drawable based on its type
    if (progressLayer is GradientDrawable) {
        // If GradientDrawable, reassign it to the LayerDrawable
        (progressDrawable as? LayerDrawable)?.setDrawableByLayerId(android.R.id.progress, targetDrawable)
    } else if (progressLayer is ClipDrawable) {
        // If ClipDrawable, set the updated GradientDrawable inside it
        progressLayer.drawable = targetDrawable
        (progressDrawable as? LayerDrawable)?.setDrawableByLayerId(android.R.id.progress, progressLayer)
    }

    // Reapply the updated drawable to the ProgressBar
    progressBar.progressDrawable = progressDrawable
}

/**
 * The listener is set before start() is called, and the callback receives this RecyclerView.
 */
fun RecyclerView.runAfterAnimations(callback: (RecyclerView) -> Unit) {
    val animationFinishListener = RecyclerViewAnimationsWatcher(this).apply {
        this.listener = object : RecyclerViewAnimationsWatcher.Listener {
            override fun onAnimationsFinished() {
                callback(this@runAfterAnimations)
            }
        }
    }
    animationFinishListener.start()
}

/**
 * Resolved through getColorFromAttr.
 */
fun Context.getAccentColor(): Int {
    return getColorFromAttr(android.R.attr.colorAccent)
}

// Extension to set icon font data or hide it
fun ZIconFontTextView?.setIconFontData(iconData: IconData?, hideIfEmpty: Int = View.GONE, defaultColor: Int? = null, colorRes: Int? = null, color1: Int? = null) {
    // The chat kit passes the fallback colour as colorRes or color1.
    @Suppress("NAME_SHADOWING") val defaultColor = defaultColor ?: colorRes ?: color1
    // Present data shows the icon. Its resolved colour wins, and otherwise the first non-null of
    // defaultColor, colorRes or color1 is passed to setTextColor as it is. A fontSize becomes a
    // type code through getIconFontSize, then a pixel size through ZTextView.getTextSizeDimenRes.
    if (this != null) {
        if (iconData != null) {
            text = iconData.code
            val iconColor = this.context.getColorFromData(iconData.color)
            if (iconColor != null) {
                setTextColor(iconColor)
            } else if (defaultColor != null) {
                setTextColor(defaultColor)
            }
            if (iconData.fontSize != null) {
                val fontSize = iconData.getIconFontSize()
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimenRes(fontSize)).toFloat()
                )
            }
            visibility = View.VISIBLE
        } else {
            visibility = hideIfEmpty
        }
    }
}

// Extension to set icon font data or hide it
fun ZIconFontTextView?.setIconData(iconData: ZIconData?, hideIfEmpty: Int = View.GONE) {
    if (this != null) {
        // Null data or an empty icon applies hideIfEmpty and returns before the text is touched.
        if (iconData == null || iconData.icon.isEmpty()) {
            this.visibility = hideIfEmpty
            return
        }
        text = iconData.icon
        setTextColor(iconData.getColor(this.context))
        // A bgColorResId of 0 means no background colour; any other id is resolved as a colour
        // resource.
        if (iconData.bgColorResId != 0) setBackgroundColor(ContextCompat.getColor(context, iconData.bgColorResId))
        visibility = View.VISIBLE
    }
}

// Bottom edge of the view on screen including its bottom margin, 0 when absent or gone
fun getViewBottomOnScreen(view: View?): Int {
    // Example: a screen top of 300, height 100 and bottom margin 16 give 416. An INVISIBLE view
    // still counts.
    if (view == null || view.visibility == View.GONE) return 0
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    val bottom = location[1] + view.height
    return bottom + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
}

/**
 * Gives the dimension codes read by getTextSizeForButtonDimension. A null or unknown size gets 2,
 * the same as "small".
 */
fun getButtonDimension(size: String?): Int {
    return when (size) {
        "large" -> 0
        "medium" -> 1
        "small" -> 2
        else -> 2
    }
}

/**
 * Checks the small, large and medium sets in that order, so a type in more than one set takes the
 * first match. Unknown types get 2.
 */
fun getButtonDimensionForType(type: String?): Int {
    return when {
        ZButton.SMALL_SIZE_TYPES.contains(type) -> 2
        ZButton.LARGE_SIZE_TYPES.contains(type) -> 0
        ZButton.MEDIUM_SIZE_TYPES.contains(type) -> 1
        else -> 2
    }
}

/**
 * An oval filled with the colour ZColorData resolves, outlined with a strokeWidth px stroke.
 */
fun View.getCircleGradientDrawable(color: ZColorData, cornerRadius: Float, strokeWidth: Int, strokeColor: Int): Drawable {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.OVAL
    drawable.cornerRadius = cornerRadius
    drawable.setStroke(strokeWidth, strokeColor)
    drawable.setColor(color.getColor(context))
    return drawable
}

/**
 * The data's aspect ratio wins over the argument. It is applied only to ZRoundedImageView, and
 * only when it differs from the current ratio. The filter is applied before loading.
 */
fun ImageView?.loadZImageData(imageData: ZImageData?, addPlaceholderRadius: Boolean? = false, aspectRatio: Float? = null) {
    if (this == null) return
    val url = imageData?.url
    val dimension = imageData?.imageDimensionInterface
    val imageUrl = AtomicUiKit.communicator?.getResizedImageUrl(url, dimension) ?: url
    val aspectRatioValue = imageData?.aspectRatio ?: aspectRatio

    if (this is ZRoundedImageView && aspectRatioValue != null && this.aspectRatio != aspectRatioValue) {
        setAspectRatio(aspectRatioValue)
    }

    applyImageFilter(imageData?.imageFilter)

    ZImageLoader.loadImage(
        this,
        null,
        imageUrl,
        imageData?.option ?: 0,
        null,
        -2147483647,
        -2147483647,
        imageData?.placeHolderColor.getPlaceholderDrawable(this, addPlaceholderRadius)
    )

    val backgroundColor = if (imageData != null) {
        imageData.getBgColor(context)
    } else {
        ContextCompat.getColor(context, R.color.color_transparent)
    }
    setBackgroundColor(backgroundColor)
    contentDescription = imageData?.contentDescription
}

// Extension to set data on an ImageView, hiding it when the URL is blank
fun ImageView?.setGlideImageData(
    imageData: ImageData?,
    aspectRatio: Float? = null,
    listener: ZImageLoader.ImageLoadListener? = null
) {
    // A blank URL hides the view without loading anything. A non-blank one applies the ratio and
    // filter, loads through the request builder from getImageUrl and shows the view.
    if (this != null) {
        var visibility = View.VISIBLE
        if (imageData?.url.isNullOrBlank()) {
            visibility = View.GONE
        } else {
            val aspectRatioValue = imageData?.aspectRatio ?: aspectRatio

            // Handle aspect ratio for ZRoundedImageView
            if(this is ZRoundedImageView && aspectRatioValue != null && this.aspectRatio != aspectRatioValue) {
                setAspectRatio(aspectRatioValue)
            }

            // Apply image filter if present
            applyImageFilter(imageData?.imageFilter)

            CommonUtils.getImageRequests(context)
                .load(imageData.getImageUrl())
                .into(this)

            // Set content description if provided in ImageData
            contentDescription = imageData?.contentDescription
        }
        this.visibility = visibility
    }
}

/**
 * Loads only when the URL is not blank, and sets the visibility afterwards.
 */
fun ImageView?.loadZImageOrHide(imageData: ZImageData?, aspectRatio: Float? = null) {
    if(this == null) return
    val visibility = if(imageData?.url.isNullOrBlank()) View.GONE else View.VISIBLE
    if (visibility == View.VISIBLE) {
        this.loadZImageData(
            imageData,
            aspectRatio = aspectRatio,
        )
    }

    this.visibility = visibility
}

/**
 * The name is trimmed and lowercased, so " Blue " matches "blue". Empty gives 0 and an unknown
 * name gives sushi_black. "light-grey" and "dark-grey" use the same resource. Colours are resolved
 * against AtomicUiKit.context, not a view's context.
 */
fun getColorFromName(colorName: String?): Int {
    if (TextUtils.isEmpty(colorName)) {
        return 0
    }

    val colorVal = when (colorName?.trim()?.lowercase()) {
        "white" -> R.color.sushi_white
        "blue" -> R.color.sushi_color_blue
        "red" -> R.color.z_red
        "gold" -> R.color.z_gold_text_color
        "green" -> R.color.sushi_color_green
        "orange" -> R.color.runnr_orange
        "light-grey" -> R.color.z_color_divider
        "grey" -> R.color.z_color_grey
        "dark-grey" -> R.color.z_color_divider
        "light-blue" -> R.color.blue_light_gradient
        "dark-blue" -> R.color.sushi_black
        "dark-red" -> R.color.sushi_color_dark_red
        "light-red" -> R.color.color_light_red
        "pink" -> R.color.color_pink_separator
        "light-orange" -> R.color.color_light_orange
        "light-gold" -> R.color.gold_light
        else -> R.color.sushi_black
    }

    return ContextCompat.getColor(AtomicUiKit.context, colorVal)
}

// Extension function to set image data on an ImageView based on ImageData
fun ImageView?.setImageData(data: ImageData?, aspectRatio: Float? = null, listener: ZImageLoader.ImageLoadListener? = null) {
    if (this == null) return
    val aspectRatioValue = data?.aspectRatio ?: aspectRatio

    if (this is ZRoundedImageView && aspectRatioValue != null && this.aspectRatio != aspectRatioValue) {
        setAspectRatio(aspectRatioValue)
    }

    applyImageFilter(data?.imageFilter)

    ZImageLoader.loadImage(
        this,
        null,
        data.getImageUrl(),
        0,
        listener,
        -2147483647,
        -2147483647,
        data?.placeHolderColor.getPlaceholderDrawable(this)
    )

    data?.backgroundColorHex?.let {
        setBackgroundColor(it.parseColorOrDefault(ContextCompat.getColor(this.context, R.color.color_transparent)))
    } ?: setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_transparent))

    this.contentDescription = data?.contentDescription
}

// Extension function to show or hide the ImageView and load the image data based on ImageData
fun ImageView?.setImageDataOrHide(data: ImageData?, aspectRatio: Float? = null) {
    // The visibility is set after the image data is applied.
    this?.apply {
        // If data is null or the URL is blank
        if (data?.url.isNullOrBlank()) {
            visibility = View.GONE // Hide the ImageView
        } else {
            setImageData(data, aspectRatio, null) // Set the image data
            visibility = View.VISIBLE // Ensure it's visible
        }
    }
}

/**
 * All the theme colour helpers above resolve through AttrUtils here.
 */
fun Context.getColorFromAttr(attr: Int): Int {
    return AttrUtils.resolveColor(this, attr)
}

// ---- Forms the chat kit calls ----

/** Binds resolved text data; the chat kit's names for bindTextData. */
fun ZTextView?.setTextData(data: ZTextData?) = bindTextData(data)

/**
 * Like the form above, empty data hides the view with GONE and no assigned text is used.
 */
fun ZTextView?.setZTextData(data: ZTextData?) = bindTextData(data)

fun ZTextView?.setData(data: ZTextData?) = bindTextData(data)

fun ZTextView?.setTextFromData(data: ZTextData?) = bindTextData(data)

fun ZTextView?.setTextDataView(data: ZTextData?) = bindTextData(data)

/** A price line (e.g. the previous order's total); hidden when there is none. */
fun ZTextView?.setPriceText(price: String?) = setTextOrHide(price)

/** Binds the text and aligns it as its data says (left when it says nothing). */
fun ZTextView?.setTextDataWithGravity(data: ZTextData?) {
    bindTextData(data)
    // The gravity is set after binding, and null data gives START.
    this?.gravity = getAlignmentGravity(data?.alignment)
}

/**
 * Null data or an empty icon hides the view with GONE.
 */
fun ZIconFontTextView?.setIconFromData(data: ZIconData?) = setIconData(data)

fun ZIconFontTextView?.setIconFontTextData(data: ZIconData?) = setIconData(data)

/** A solid rounded shape of [bgColor] with a [borderWidth] px outline of [borderColor] (colours as values). */
fun View?.setRoundedStrokeBackground(bgColor: Int, radius: Float, borderColor: Int, borderWidth: Int) {
    this?.background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius
        setColor(bgColor)
        setStroke(borderWidth, borderColor)
    }
}

/** The same rounded, outlined shape behind an icon. */
fun setIconStyle(view: View?, bgColor: Int, radius: Float, borderColor: Int, borderWidth: Int) =
    view.setRoundedStrokeBackground(bgColor, radius, borderColor, borderWidth)

/** Rounded fill with an outline; radius and border width in px. */
fun setBorderBackground(view: View?, bgColor: Int, radius: Int, borderColor: Int, dimenResId: Int) =
    view.setRoundedStrokeBackground(bgColor, radius.toFloat(), borderColor, dimenResId)

/** Padding from dimension resources, the view passed first. */
fun setPaddingFromResources(view: View?, left: Int, top: Int, right: Int, bottom: Int) =
    view.setPaddingFromResources(left, top, right, bottom)

/**
 * The extension form compiles to the same Java signature, a View and a LayoutParams data object,
 * so this one needs another JVM name.
 */
@JvmName("setPaddingFromConfigOf")
fun setPaddingFromConfig(view: View?, config: LayoutConfigData?) = view.setPaddingFromConfig(config)

/** Loads the image into a rounded image view, hiding it when there is none. */
fun ZRoundedImageView?.setRoundedImageData(data: ImageData?) = setImageDataOrHide(data)


/** Loads a participant's picture by its URL. */
fun ImageView?.loadAvatar(url: String?) {
    // The URL is passed as it is, without the resizing that getImageUrl applies. A null view
    // returns.
    ZImageLoader.loadImage(this ?: return, null, url)
}

/** The colour of the data, the context passed first; null when it doesn't resolve. */
@JvmName("getColorFromDataOf")
fun getColorFromData(context: Context, colorData: ColorData?): Int? = context.getColorFromData(colorData)

/** Loads a participant's picture from its image data. */
fun ImageView?.loadAvatar(image: ImageData?) = loadAvatar(image?.url)

/** dp to px, the value passed as an argument. */
@JvmName("dpToPxIntOf")
fun dpToPxInt(dp: Int): Int = dp.dpToPxInt()

/** Solid fill with an outline, the view passed first. */
@JvmName("setStrokedBackgroundOf")
fun setStrokedBackground(view: View?, backgroundColor: Int, strokeColor: Int?, strokeWidth: Int?) =
    view.setStrokedBackground(backgroundColor, strokeColor, strokeWidth)

/** A dimension in whole pixels, the context passed first. */
@JvmName("getPixelOffsetOf")
fun getPixelOffset(context: Context, res: Int): Int = context.getPixelOffset(res)

/** The text with the app's markdown applied (bold, links...). */
fun formatText(context: Context?, text: String?): CharSequence = parseMarkdownText(context, text)

/** Clips the view to a rounded outline, the view passed first. */
@JvmName("setInsetOutlineOf")
fun setInsetOutline(view: View?, radius: Float, inset: Int) = view.setInsetOutline(radius, inset)

/** The text with the app's markdown styling applied. */
fun applyTextStyling(context: Context?, text: String): CharSequence = parseMarkdownText(context, text)

/** getTruncatedText with the context as receiver. */
@JvmName("getTruncatedTextOf")
fun Context.getTruncatedText(text: String, width: Float, maxLines: Int, textSize: Int, trailingCharsToRemove: Int): String =
    getTruncatedText(this, text, width, maxLines, textSize, trailingCharsToRemove)

/** The chat window's form: a rounded fill of [color] with a [strokeWidth] px border of [strokeColor]. */
fun View.setRoundedBackground(color: Int, radius: Float, strokeWidth: Int, strokeColor: Int) =
    setBackgroundWithStroke(color, radius, strokeColor, strokeWidth)

/** Sets the view's top margin to the dimension resource [top] (other margins unchanged). */
fun View.setTopSpacing(top: Int) {
    // The params are reassigned, so a layout is requested. top must be a real resource id, since 0
    // throws in the lookup.
    val params = layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
    params.topMargin = resources.getDimensionPixelOffset(top)
    layoutParams = params
}

/** Sets the view's margins to the given dimension resources (0 = no margin on that side). */
fun View.setSpacingValues(start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) {
    // Writes all four sides, so any side left at the default 0 is cleared. setMarginsFromResources
    // instead keeps a side given as null.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    fun px(res: Int) = if (res == 0) 0 else resources.getDimensionPixelOffset(res)
    params.marginStart = px(start)
    params.topMargin = px(top)
    params.marginEnd = px(end)
    params.bottomMargin = px(bottom)
    layoutParams = params
}

/** Rounded, outlined background for an input field. */
fun View.setEditTextBackground(backgroundColor: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) {
    background = android.graphics.drawable.GradientDrawable().apply {
        shape = android.graphics.drawable.GradientDrawable.RECTANGLE
        setColor(backgroundColor)
        setCornerRadius(cornerRadius)
        setStroke(strokeWidth, strokeColor)
    }
}
/** The kit's default accent colour (sushi red 500), used where data names no colour. */
fun Context.getDefaultColor(): Int = androidx.core.content.ContextCompat.getColor(this, R.color.sushi_red_500)

/**
 * Context.getDefaultColor compiles to a static method taking a Context, which this form would
 * duplicate without another JVM name.
 */
@JvmName("getDefaultColorOf")
fun getDefaultColor(context: Context): Int = context.getDefaultColor()

/**
 * Named form of [ZButton.setContinuousIconText]: [text] between the prefix icon
 * ([iconFontBackgroundColor], an icon code) and the suffix icon ([fillIconFont]), all in
 * [iconFontColor]. [compoundButtonDrawablePadding] is not used by the icon-font text.
 */
fun setContinuousIconText(
    button: ZButton,
    text: String?,
    iconFontColor: Int,
    fillIconFont: String?,
    iconFontBackgroundColor: String?,
    textSize: Float?,
    compoundButtonDrawablePadding: Int? = null
) {
    // Reorders the arguments: text becomes the infix, iconFontColor is the leftIcon argument,
    // iconFontBackgroundColor is the leading icon code and fillIconFont the trailing one.
    button.setContinuousIconText(text, iconFontColor, fillIconFont, iconFontBackgroundColor, textSize)
}

/** Shows just the icon glyph [icon] (an icon code) on [button], in its current text colour and size. */
fun ZButton.setIconText(button: ZButton = this, icon: String?) {
    // With an empty infix, no suffix and alignment off, the template is a single "$" with no
    // spaces. The button's current text colour and pixel text size are used.
    button.setContinuousIconText("", button.currentTextColor, null, icon, button.textSize, false)
}

/**
 * Margins given as dimension resource ids ([marginDimenEnd] is another name for [end]); null
 * keeps the current margin.
 */
fun View?.setViewSpacing(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null, marginDimenEnd: Int? = null) {
    // end wins over marginDimenEnd when both are given.
    setMarginsFromResources(start, top, end ?: marginDimenEnd, bottom)
}

/** A card look: [backgroundColor] fill with [cornerRadius] corners and a [borderWidth] px border. */
fun View?.setCardBackground(backgroundColor: Int, cornerRadius: Float, borderColor: Int, borderWidth: Int) =
    setRoundedStrokeBackground(backgroundColor, cornerRadius, borderColor, borderWidth)

/**
 * The extension form compiles to the same Java signature, so this one takes another JVM name.
 */
@JvmName("setCardBackgroundOf")
fun setCardBackground(view: View?, backgroundColor: Int, cornerRadius: Float, borderColor: Int, borderWidth: Int) =
    view.setCardBackground(backgroundColor, cornerRadius, borderColor, borderWidth)

/** Margins given as dimension resource ids; null keeps the current margin. */
fun View?.setViewMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    setMarginsFromResources(start, top, end, bottom)

/** Start and end margins given as dimension resource ids; null keeps the current margin. */
fun View?.applyMargins(startSidePaddingResId: Int? = null, endSidePaddingResId: Int? = null) =
    setMarginsFromResources(left = startSidePaddingResId, right = endSidePaddingResId)

/** Start and end padding given as dimension resource ids; null keeps the current padding. */
fun View?.applyPadding(startSidePaddingResId: Int? = null, endSidePaddingResId: Int? = null) {
    // There is no check for 0 here, so both ids must be real resources when given. Top and bottom
    // padding keep their values, and start and end follow the layout direction.
    val view = this ?: return
    val start = startSidePaddingResId?.let { view.resources.getDimensionPixelOffset(it) } ?: view.paddingStart
    val end = endSidePaddingResId?.let { view.resources.getDimensionPixelOffset(it) } ?: view.paddingEnd
    view.setPaddingRelative(start, view.paddingTop, end, view.paddingBottom)
}

/** Spaces the children of this row or column apart by the dimension [dimenRes] (a blank divider). */
fun android.widget.LinearLayout?.setLayoutSpacing(dimenRes: Int) {
    // The transparent divider is sized in both directions so it spaces rows and columns alike.
    // SHOW_DIVIDER_MIDDLE puts it only between children. Any previous divider drawable is
    // replaced.
    val layout = this ?: return
    val size = layout.resources.getDimensionPixelSize(dimenRes)
    layout.dividerDrawable = GradientDrawable().apply {
        setColor(android.graphics.Color.TRANSPARENT)
        setSize(size, size)
    }
    layout.showDividers = android.widget.LinearLayout.SHOW_DIVIDER_MIDDLE
}

/** Loads [data] into the image, sized to [aspectRatioLocal] (width / height) when given. */
fun ImageView?.setImageDataWithAspectRatio(data: ImageData?, aspectRatioLocal: Float? = null) =
    setImageData(data, aspectRatioLocal)

/** [setInsetOutline] with a radius in whole pixels. */
fun View?.setInsetOutline(radius: Int, inset: Int) = setInsetOutline(radius.toFloat(), inset)

/** [extendOutlineLeft] with a radius in whole pixels. */
fun View.extendOutlineLeft(radius: Int) = extendOutlineLeft(radius.toFloat())

/**
 * Null data or an empty icon hides the view with GONE.
 */
fun ZIconFontTextView?.bindIconData(data: ZIconData?) = setIconData(data)

/** A [color] background with [radius] px corners and a [strokeWidth] px [strokeColor] border. */
fun setBackgroundWithRadius(view: View?, color: Int, radius: Int, strokeColor: Int, strokeWidth: Int) =
    view.setRoundedStrokeBackground(color, radius.toFloat(), strokeColor, strokeWidth)

/** Loads [data] into the image (hidden when there is nothing to show, as setImageData does). */
fun ImageView?.setImage(data: ImageData?) = setImageData(data)

/** Tints the bar's progress in the colour [colorData] names (unchanged when it names none). */
fun android.widget.ProgressBar.setProgressColor(colorData: ColorData?) {
    // A colour that does not resolve leaves the current tint.
    context.getColorFromData(colorData)?.let { progressTintList = ColorStateList.valueOf(it) }
}

/** The ZButton type code for a button type name ("solid", "outline", "text", ...). */
fun String?.getButtonStyle(): Int = ZButton.typeFromName(this)

/**
 * String?.getButtonStyle compiles to a static method taking a String, the same as this one, hence
 * the other JVM name.
 */
@JvmName("getButtonStyleOf")
fun getButtonStyle(type: String?): Int = type.getButtonStyle()

/**
 * A rounded background with a border. Callers name the values either color / cornerRadius /
 * strokeColor / strokeWidth or bgColor / bgCornerRadius / borderColor / bgBorderWidthRes (the
 * width in pixels in both forms).
 */
fun View?.setBorderedBackground(
    color: Int = 0,
    cornerRadius: Float = 0f,
    strokeColor: Int = 0,
    strokeWidth: Int = 0,
    bgColor: Int? = null,
    bgCornerRadius: Float? = null,
    borderColor: Int? = null,
    bgBorderWidthRes: Int? = null
) = setRoundedStrokeBackground(bgColor ?: color, bgCornerRadius ?: cornerRadius, borderColor ?: strokeColor, bgBorderWidthRes ?: strokeWidth)

/** Receiver form of getAlignmentGravity(alignment). */
@JvmName("alignmentGravityOf")
fun String?.getAlignmentGravity(): Int = getAlignmentGravity(this)

/** Sizes a list item to its items-per-screen share (dimension [numberOfItemsRes]); see applyParamsForNumberOfItems. */
fun View.applyItemWidth(numberOfItemsRes: Int, orientation: Int) = applyParamsForNumberOfItems(numberOfItemsRes, orientation)

/**
 * The same as applyItemWidth: the items-per-screen count is read from a float resource.
 */
fun View.setItemWidth(numberOfItemsRes: Int, orientation: Int) = applyParamsForNumberOfItems(numberOfItemsRes, orientation)

/** The ZButton dimension for a size name ("small", "medium", "large"); see getButtonDimensionForType. */
fun String?.getSizeFromName(): Int = getButtonDimensionForType(this)

/** Loads [data] into the image; same as setImageData. */
fun ImageView?.load(data: ImageData?) = setImageData(data)

/** [setBackgroundWithCornerRadii] with the eight radii (x, y per corner from top-left) given one by one. */
@JvmName("setBackgroundWithCornerRadiiOf")
fun View?.setBackgroundWithCornerRadii(color: Int, vararg radii: Float) = setBackgroundWithCornerRadii(color, radii)

/** [setRoundedBackgroundView] with a radius in whole pixels. */
fun View.setRoundedBackgroundView(color: Int, radius: Int) = setRoundedBackgroundView(color, radius.toFloat())

/** [setRoundedBackground] with a radius in whole pixels. */
fun View.setRoundedBackground(color: Int, radius: Int): GradientDrawable = setRoundedBackground(color, radius.toFloat())

/** Binds [data] with its line limit; same as bindTextData. */
fun ZTextView?.setTextDataWithLines(data: ZTextData?) = bindTextData(data)

/**
 * The same sizing as applyItemWidth, under another name.
 */
fun View.setSnippetWidth(numberOfItemsRes: Int, orientation: Int) = applyParamsForNumberOfItems(numberOfItemsRes, orientation)

/** Call form of [ZTextView.setTextData] taking the view first. */
@JvmName("setTextDataOn")
fun setTextData(view: ZTextView?, data: ZTextData?) = view.setTextData(data)

/** Call form of [ImageView.setImageData] taking the view first. */
@JvmName("setImageDataOn")
fun setImageData(view: ImageView?, data: ImageData?) = view.setImageData(data)

/** Call form of [View.setAllParentsClip] taking the view first. */
@JvmName("setAllParentsClipOn")
fun setAllParentsClip(view: View?, clip: Boolean) { view?.setAllParentsClip(clip) }

/** A [color] background with [radius] corners and a [strokeWidth] px [strokeColor] border on [view]. */
fun setRoundedStrokeBorder(view: View?, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int) =
    view.setRoundedStrokeBackground(color, radius, strokeColor, strokeWidth)

/** Call form of [View.setRoundedBackgroundView] taking the view first. */
@JvmName("setRoundedBackgroundViewOn")
fun setRoundedBackgroundView(view: View?, color: Int, radius: Float) { view?.setRoundedBackgroundView(color, radius) }

/** Binds [data] within its line limits; same as bindTextData. */
fun ZTextView?.setTextDataWithLimits(data: ZTextData?) = bindTextData(data)

/** Loads [data] sized by its own aspect ratio; same as loadZImageData. */
fun ImageView?.setImageDataAndRatio(data: ZImageData?) = loadZImageData(data)

/** Loads [data] at [aspectRatio] (width / height); same as setImageData. */
fun ImageView?.loadImageData(data: ImageData?, aspectRatio: Float? = null) = setImageData(data, aspectRatio)

/** Loads [data] into the image; same as loadZImageData. */
fun ImageView?.loadImage(data: ZImageData?) = loadZImageData(data)

/** Runs [action] with this view on the view's next message-queue turn (after the pending layout). */
fun <T : View> T.doOnPost(action: (T) -> Unit) {
    // View.post keeps the action until the view is attached when it is not attached yet.
    post { action(this) }
}

/** Runs [action] once this view has been laid out (at once when it already is). */
fun View.afterLayout(action: () -> Any?) {
    // A view that is laid out with no layout pending runs the action at once.
    if (isLaidOut && !isLayoutRequested) {
        action()
        return
    }
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
            // The listener is removed before the action runs, so it fires only once, even if the
            // action triggers another layout.
            v.removeOnLayoutChangeListener(this)
            action()
        }
    })
}

/** The bottom edge of this view in screen coordinates; null for a null view. */
fun View?.getBottomOnScreen(): Int? {
    // Unlike getViewBottomOnScreen, the bottom margin is not added and a GONE view is still
    // measured.
    if (this == null) return null
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location[1] + height
}

/**
 * Shows [data] in this rounded image: corners of [cornerRadius] dp, the height of the dimension
 * [heightRes] and the width the image's aspect ratio (1 when it has none) gives; then loads it.
 */
fun ZRoundedImageView?.loadUrl(data: ImageData?, cornerRadius: Float, heightRes: Int) {
    // The radius goes from dp to pixels with the system density. The view is then sized from the
    // height resource with a ratio of 1 unless the data has one. setImageData then loads it, even
    // when the URL is empty.
    if (this == null) return
    setCornerRadius(cornerRadius.dpToPx().toFloat())
    setAspectRatioImage(data, 1f, heightRes)
    setImageData(data)
}

/** The button's text takes the [textSize] dimension resource. */
fun ZButton.setButtonTextDefaults(textSize: Int) {
    // getDimension already gives pixels, so the size is set in the PX unit to avoid scaling it a
    // second time.
    setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize))
}
