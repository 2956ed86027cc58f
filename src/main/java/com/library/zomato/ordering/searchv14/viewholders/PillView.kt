/*
 * Renders one filter pill on a single ZButton inflated from a layout, in one of two modes chosen
 * by the type of the bound data, and forwards taps to a PillListener. setData sends a
 * FilterButtonState to setupFilterStateButton, which styles the button by its applied-filter
 * count. It sends a FilterItem through setupFilterItem and setupButtonStyle, which pick colors,
 * icons and a click route from the item, and stores that item as currentItem. trackAndShowTour
 * later reads currentItem to fire a one-time analytics event and to ask the listener for a guided
 * tour anchored on the button. Colors missing from the data fall back to fixed resource colors
 * throughout.
 */
package com.library.zomato.ordering.searchv14.viewholders

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import app.tracking.analytics.AnalyticsTracker
import com.commons.helpers.extensions.fireActionEvent
import com.commons.helpers.extensions.toDisplayText
import com.commons.icons.font.drawable.IconFontDrawable
import app.resources3.ResourceUtils
import com.commons.ui.kit.badge.BadgeDrawable
import app.ui.rv.DataSettable
import app.ui.lifecycle.LifecycleAware
import app.core.ui.atoms.tracking.TrackingProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.data.SearchData.FilterDialogObject
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterButtonState
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.library.zomato.ordering.searchv14.renderers.PillRenderer.PillData
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import java.lang.ref.WeakReference

/**
 * pillListener can be passed at construction or assigned later. Every click path calls it
 * null-safely, so a tap with no listener only plays the haptic.
 */
class PillView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        var pillListener: PillListener? = null
) : FrameLayout(context, attrs, defStyleAttr), LifecycleAware, DataSettable<PillData> {

    /**
     * There is one callback per click outcome. setUpOSTour receives a WeakReference, so a listener
     * that keeps the anchor does not keep the button from being collected.
     */
    interface PillListener {
        fun onBottomSheetPillClicked(dialogObject: FilterDialogObject)
        fun onPillClickListener(action: ActionItemData?, item: FilterItem)
        fun onFilterPillClicked(modalKey: String?)
        fun onSuggestedPillClicked(item: FilterItem)
        fun onAppliedPillClicked(item: FilterItem)
        fun setUpOSTour(tourAnchorView: WeakReference<View>, guidedTourData: GuidedTourData?)
    }

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the layout is
     * inflated before the fields below. The lazy zPillButton relies on this, because its first
     * lookup must find R.id.pillButton.
     */
    init {
        inflate(context, R.layout.layout_filter_pill, this)
    }

    private val spacingMacro = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private val spacingBase = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
    /**
     * The font is loaded through the themed wrapper and is only used as the typeface of the count
     * badge.
     */
    val paintTypeface: Typeface? = ResourcesCompat.getFont(contextThemeWrapper, R.font.okra_regular)
    private var currentItem: FilterItem? = null
    /**
     * The lookup and the default corner radius are applied on first access. A later
     * setCornerRadius call overrides that radius.
     */
    private val zPillButton by lazy {
        findViewById<ZButton>(R.id.pillButton).also {
            it.cornerRadius = getDefaultCornerRadius()
        }
    }

    private fun setupFilterStateButton(buttonState: FilterButtonState) {
        var iconDrawable = buttonState.textData?.prefixIcon?.buildIconDrawable()
        val iconDrawableRight = buttonState.textData?.suffixIcon?.buildIconDrawable()
        with(zPillButton) {
            setButtonType(0)
            text = buttonState.textData?.text ?: ""
            setButtonDimension(2)
            setButtonColor(this@PillView.context.getColorFromData(buttonState.bgColor) ?: ResourceUtils.getColor(R.color.color_transparent))
            compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            setTextFontWeight(500)
            setHeight(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_button_medium_minheight))
            setStrokeWidthResource(R.dimen.dimen_point_seven)
            // A non-zero count marks active filters, shown with a red fill, a red stroke and the
            // wider spacingBase start padding. A zero count gets a transparent fill and the data
            // border color, falling back to grey 300.
            if (buttonState.count != 0) {
                setButtonColor(ResourceUtils.getColor(R.color.sushi_red_050))
                setTextColor(ResourceUtils.getColor(R.color.sushi_grey_900))
                strokeColor = ColorStateList.valueOf(ResourceUtils.getColor(R.color.sushi_red_500))
                setPadding(spacingBase, spacingMacro, spacingMacro, spacingMacro)
            } else {
                setButtonColor(ResourceUtils.getColor(R.color.color_transparent))
                setTextColor(ResourceUtils.getColor(R.color.sushi_grey_900))
                strokeColor =
                        ColorStateList.valueOf(
                                this@PillView.context.getColorFromData(buttonState.borderColor)
                                        ?: ResourceUtils.getColor(R.color.sushi_grey_300))
                setPadding(spacingMacro, spacingMacro, spacingMacro, spacingMacro)
            }
            if (iconDrawable == null) {
                // Without applied filters a filter icon is shown, otherwise a badge with the applied count
                iconDrawable = if(buttonState.count == 0) {
                    val countTag = buttonState.countTag
                    val filterIconColor = this@PillView.context.getColorFromData(countTag?.title?.color)
                    ?: ResourceUtils.getColor(R.color.sushi_grey_900)
                    IconFontDrawable.Builder(this@PillView.context).apply {
                        setIcon(ResourceUtils.getString(R.string.icon_font_filter))
                        setIconColor(filterIconColor)
                        setIconTextSize(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_400))
                    }.build()
                } else {
                    val count = buttonState.count
                    val countTag = buttonState.countTag
                    val badgeColor = this@PillView.context.getColorFromData(countTag?.title?.color)
                            ?: ResourceUtils.getColor(R.color.sushi_white)
                    val countBackgroundColor = this@PillView.context.getColorFromData(countTag?.bgColorData)
                            ?: ResourceUtils.getColor(R.color.sushi_red_500)
                    // The count is non-zero here, so only positive counts produce a badge. For
                    // example, a count of 3 shows a badge reading "3", while a count of -1 leaves
                    // the left drawable null.
                    if (count > 0) {
                        BadgeDrawable.Builder(this@PillView.context).apply {
                            setText(count.toString())
                            setBadgeTextSize(R.dimen.sushi_textsize_100)
                            setBadgeTextColor(badgeColor)
                            setBadgeColor(countBackgroundColor)
                            setTypeFace(paintTypeface)
                        }.build()
                    } else {
                        null
                    }
                }
            }
            // A prefix icon from the data takes priority, and the generated filter icon or badge
            // is used only when there is none. The suffix icon goes on the right and may be null.
            setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, iconDrawableRight, null)
            setOnClickListener {
                performHaptic()
                // A null modalKey is passed to the listener as an empty string.
                pillListener?.onFilterPillClicked(buttonState.modalKey.orEmpty())
            }
        }
    }

    private fun setupFilterItem(item: FilterItem) {
        with(zPillButton) {
            text = item.textData?.text?.toDisplayText()
            setButtonDimension(2)
            setupButtonStyle(item)
            setOnClickListener {
                performHaptic()

                // Branch order decides the route. A bottom sheet wins over parentModelID, which
                // wins over key. For example, an applied item that has both a parentModelID and a
                // key opens the parent filter and never reaches onAppliedPillClicked. An item with
                // none of the three only plays the haptic.
                when {
                    item.bottomSheet != null -> pillListener?.onBottomSheetPillClicked(item.bottomSheet)
                    !item.parentModelID.isNullOrEmpty() -> pillListener?.onFilterPillClicked(item.parentModelID)
                    !item.key.isNullOrEmpty() -> {
                        // Among keyed items, applied ones report a removal tap. Unapplied ones
                        // prefer their clickAction and otherwise count as a suggestion.
                        if(item.isApplied) {
                            pillListener?.onAppliedPillClicked(item)
                        } else {
                            if(item.clickAction != null) {
                                pillListener?.onPillClickListener(item.clickAction, item)
                            } else {
                                pillListener?.onSuggestedPillClicked(item)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The applied and default branches mirror each other. They differ in which colorConfig fields
     * and fallbacks they read, and in how the right-hand drawable is chosen.
     */
    private fun ZButton.setupButtonStyle(item: FilterItem) {
        val iconDrawable = item.textData?.prefixIcon?.buildIconDrawable()
        val iconDrawableRight = item.textData?.suffixIcon?.buildIconDrawable()
        setTextFontWeight(500)
        setButtonType(0)
        setHeight(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_button_medium_minheight))
        if (item.isApplied) {
            setButtonColor(this@PillView.context.getColorFromData(item.colorConfig?.selectedBgColor)
                    ?: ResourceUtils.getColor(R.color.sushi_red_050))
            val textColor = this@PillView.context.getColorFromData(item.colorConfig?.selectedTextColor)
                    ?: ResourceUtils.getColor(R.color.sushi_grey_900)
            setTextColor(textColor)
            setStrokeWidthResource(R.dimen.dimen_point_seven)
            strokeColor = ColorStateList.valueOf(this@PillView.context.getColorFromData(item.colorConfig?.selectedBorderColor)
                    ?: ResourceUtils.getColor(R.color.sushi_red_500))
            // The gap between icon and text is used only when there is visible text, so an
            // icon-only pill has no stray offset.
            if(!item.textData?.text.isNullOrBlank()) {
                compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            } else {
                compoundDrawablePadding = 0
            }
            // For an applied item, the data suffix icon wins. Otherwise bottom-sheet items get a
            // small down arrow and all other applied items get a cross icon.
            val arrowDrawable = if(iconDrawableRight != null) {
                iconDrawableRight
            } else {
                if(item.bottomSheet != null) {
                    buildArrowDrawable(R.color.sushi_grey_050)
                } else {
                    IconFontDrawable.Builder(this@PillView.context).apply {
                        setIcon(ResourceUtils.getString(R.string.icon_font_cross))
                        setIconColor(ResourceUtils.getColor(R.color.sushi_grey_900))
                        setIconTextSize(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_400))
                    }.build()
                }
            }
            // The start padding widens to spacingBase when a right drawable is present and stays
            // at spacingMacro otherwise.
            if(arrowDrawable != null) {
                setPadding(spacingBase, spacingMacro, spacingMacro, spacingMacro)
            } else {
                setPadding(spacingMacro, spacingMacro, spacingMacro, spacingMacro)
            }
            // Only icons built from data are tinted, with the icon's own color first and then the
            // text color. SRC_IN replaces the red from buildIconDrawable. If arrowDrawable is the
            // suffix icon, it is the same object, so the tint set on the next lines still shows.
            val leftIconTintColor =
                    zPillButton.context.getColorFromData(item.textData?.prefixIcon?.color) ?: textColor
            iconDrawable?.colorFilter = PorterDuffColorFilter(leftIconTintColor, PorterDuff.Mode.SRC_IN)
            val rightIconTintColor =
                    zPillButton.context.getColorFromData(item.textData?.suffixIcon?.color) ?: textColor
            iconDrawableRight?.colorFilter = PorterDuffColorFilter(rightIconTintColor, PorterDuff.Mode.SRC_IN)
            setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, arrowDrawable, null)
        } else {
            setButtonColor(this@PillView.context.getColorFromData(item.colorConfig?.defaultBgColor)
                    ?: ResourceUtils.getColor(R.color.color_transparent))
            val textColor = this@PillView.context.getColorFromData(item.colorConfig?.defaultTextColor)
                    ?: ResourceUtils.getColor(R.color.sushi_grey_900)
            setTextColor(textColor)
            setStrokeWidthResource(R.dimen.dimen_point_seven)
            strokeColor = ColorStateList.valueOf(this@PillView.context.getColorFromData(item.colorConfig?.defaultBorderColor)
                    ?: ResourceUtils.getColor(R.color.sushi_grey_300))
            // For an unapplied item without a suffix icon, a down arrow appears only when
            // parentModelID is set, which matches the click branch that opens a parent filter.
            val arrowDrawable = if(iconDrawableRight != null) {
                iconDrawableRight
            } else {
                if (item.parentModelID.isNullOrEmpty()) null
                else {
                    buildArrowDrawable(R.color.sushi_grey_050)
                }
            }
            if(!item.textData?.text.isNullOrBlank()) {
                compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            } else {
                compoundDrawablePadding = 0
            }
            if(arrowDrawable != null) {
                setPadding(spacingBase, spacingMacro, spacingMacro, spacingMacro)
            } else {
                setPadding(spacingMacro, spacingMacro, spacingMacro, spacingMacro)
            }
            val leftIconTintColor =
                    zPillButton.context.getColorFromData(item.textData?.prefixIcon?.color) ?: textColor
            iconDrawable?.colorFilter = PorterDuffColorFilter(leftIconTintColor, PorterDuff.Mode.SRC_IN)
            val rightIconTintColor =
                    zPillButton.context.getColorFromData(item.textData?.suffixIcon?.color) ?: textColor
            iconDrawableRight?.colorFilter = PorterDuffColorFilter(rightIconTintColor, PorterDuff.Mode.SRC_IN)
            setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, arrowDrawable, null)
        }
    }

    /**
     * Returns null when the icon has no code. The drawable starts red at a small text size.
     * setupButtonStyle retints it, but setupFilterStateButton leaves it red.
     */
    fun IconData.buildIconDrawable(): Drawable? {
        return code?.let {
            IconFontDrawable.Builder(context).apply {
                setIcon(it)
                setIconColor(ResourceUtils.getColor(R.color.sushi_red_500))
                setIconTextSize(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_200))
            }.build()
        }
    }

    /**
     * colorRes is a color resource id resolved through ResourceUtils, not a color int.
     */
    fun buildArrowDrawable(colorRes: Int): Drawable {
        return IconFontDrawable.Builder(context).apply {
            setIcon(ResourceUtils.getString(R.string.icon_font_down_triangle_small))
            setIconColor(ResourceUtils.getColor(colorRes))
            setIconTextSize(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_400))
        }.build()
    }

    fun getDefaultCornerRadius(): Int {
        return context.getPixelOffset( R.dimen.sushi_spacing_macro )
    }

    /**
     * Accessing zPillButton here forces the lazy lookup first, which applies the default radius,
     * and then replaces it.
     */
    fun setCornerRadius(radius: Int) {
        zPillButton.cornerRadius = radius
    }

    /**
     * Null data is ignored, and any other payload type throws. currentItem changes only for a
     * FilterItem, so binding a FilterButtonState keeps the previously stored item.
     */
    override fun setData(data: PillData?) {
        if (data == null) return
        when (val filterItem = data.data) {
            is FilterItem -> {
                setupFilterItem(filterItem)
                currentItem = filterItem
            }
            is FilterButtonState -> setupFilterStateButton(filterItem)
            else -> throw IllegalStateException("Invalid FilterInterface ${data.data}")
        }
    }

    /**
     * Each item is tracked at most once because isTracked is stored on the item itself, so
     * rebinding the same item does not re-fire. Tracking also requires a trackingDataList. If the
     * item is not a TrackingProvider, the safe cast passes null. The tour request repeats on every
     * call while guidedTourData is set.
     */
    override fun trackAndShowTour() {
        currentItem?.let {
            if (!it.isTracked && it.trackingDataList != null) {
                AnalyticsTracker.fireActionEvent(currentItem as? TrackingProvider)
                currentItem?.isTracked = true
            }
            if (it.guidedTourData != null) {
                pillListener?.setUpOSTour(
                        WeakReference(zPillButton), currentItem?.guidedTourData )
            }
        }
    }

    override fun onRecycle() {

    }

    /**
     * Haptic feedback is enabled explicitly just before the call, so the tap vibrates even if the
     * flag had been turned off on the button.
     */
    private fun performHaptic() {
        with(zPillButton) {
            isHapticFeedbackEnabled = true
            performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
    }
}
