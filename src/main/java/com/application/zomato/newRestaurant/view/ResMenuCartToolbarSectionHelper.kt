package com.application.zomato.newRestaurant.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Paint
import android.text.TextPaint
import android.view.View
import app.resources3.ResourceUtils
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.countTextLines
import com.zomato.ui.atomiclib.utils.parseMarkdownText
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.getTypefaceForText
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import kotlin.math.max

/**
 * Helper class to manage the visibility of toolbar sections in the restaurant menu screen.
 *
 * @property fragment The MenuFragment hosting the toolbar. Provides state flags like [MenuFragment.isOverlayHidden].
 * @property titleView The primary title view (ZTextView) to show/hide.
 * @property subtitleView The subtitle view (ZTextView) to show/hide.
 * @property secondaryActionView The secondary action view to show/hide.
 * @property cartIconView The cart icon view, faded separately from the title.
 */
class ResMenuCartToolbarSectionHelper(
    val fragment: MenuFragment?,
    val titleView: ZTextView?,
    val subtitleView: ZTextView? = null,
    val actionView: View?,
    val secondaryActionView: View? = null,
    val bottomBarView: View?,
    val bottomBarExtraView: View?,
    val cartIconView: View?,
    val widthReferenceView: View?,
    val titleContainerView: View? = null
) {

    val fadeInAlpha = 1f
    val animationDuration = 100L
    val subtitleSuffix = "lol"
    val ellipsisOffset = 2
    val minToolbarTitleWidth: Float by lazy { ResourceUtils.getDimension(R.dimen.size_200) }
    val TITLE_MARGIN_END_WITH_FAB: Int by lazy { ResourceUtils.getDimensionPixelOffset(R.dimen.size24) }
    val SUBTITLE_MARGIN_END_WITH_FAB: Int by lazy { ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base) }

    /** The title stays up with the header expanded only while the title row's label is shown (showToolbarContent). */
    fun isTitleShownWhenExpanded(): Boolean = titleContainerView?.visibility == View.VISIBLE

    /** The title stays hidden with the header collapsed while the action view stands in its place (hideToolbarContent). */
    fun isTitleHiddenWhenCollapsed(): Boolean = actionView?.visibility == View.VISIBLE

    /**
     * The FAB and titleContainerView are not in this list, so their running fades are not
     * cancelled.
     */
    fun cancelAnimations() {
        listOf(titleView, subtitleView, actionView, secondaryActionView, cartIconView)
            .forEach { it?.animate()?.cancel() }
    }

    fun animateViews(
        views: Array<out View?>,
        alpha: Float,
        visibility: Int,
        onEnd: () -> Unit
    ) {
        // hasEnded is shared by every view in the call, so onEnd runs once, when the first view
        // finishes rather than the last. If no view needs animating, onEnd never runs.
        var hasEnded = false

        // Views that are null or already at the target alpha and visibility are skipped and start
        // no animation.
        views.forEach { view ->
            if (view != null && (view.alpha != alpha || view.visibility != visibility)) {
                // The view is made visible first so a fade from GONE can be seen. The requested
                // visibility is applied only when the animation ends.
                view.visibility = View.VISIBLE

                view.animate().apply {
                    // Cancelling first stops an earlier fade on this view from finishing on top of
                    // the new one.
                    cancel()
                    setListener(null)
                    this.alpha(alpha)
                    setDuration(animationDuration)
                    setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            view.visibility = visibility
                            if (!hasEnded) {
                                hasEnded = true
                                onEnd()
                            }
                        }
                    })
                }.start()
            }
        }
    }

    fun fadeIn(vararg views: View?, onEnd: () -> Unit = {}) =
        animateViews(views, fadeInAlpha, View.VISIBLE, onEnd)

    fun fadeOut(vararg views: View?, onEnd: () -> Unit = {}) =
        animateViews(views, 0f, View.GONE, onEnd)

    /**
     * Shows the title, subtitle and FAB with animation and hides the action view.
     * @return false if the fragment's overlay is not hidden, true otherwise.
     */
    fun showToolbarContent(): Boolean {
        val frag = fragment
        // A missing fragment counts as overlay hidden. Otherwise nothing changes and false is
        // returned.
        if (frag != null && !frag.isOverlayHidden()) return false
        cancelAnimations()

        // The secondary action is faded in only when both bottom bar views are GONE. A null view
        // fails this check.
        val shouldShowSecondary = bottomBarView?.visibility == View.GONE && bottomBarExtraView?.visibility == View.GONE

        // The menu FAB is faded only when it sits on the right.
        val fab = fragment?.let { f -> f.menuFab.takeIf { f.isFabOnRight() } }

        fadeIn(titleView, subtitleView, secondaryActionView.takeIf { shouldShowSecondary }, fab)
        fadeOut(actionView)

        if (cartIconView?.visibility == View.VISIBLE) {
            fadeOut(cartIconView)
        }

        titleView?.setMarginsFromResources(right = R.dimen.sushi_spacing_base)
        subtitleView?.setMarginsFromResources(right = R.dimen.sushi_spacing_base)

        val labelText = titleContainerView?.findViewById<ZTextView>(2131362682)?.text

        // The container is shown only for a non-empty label and is never hidden here.
        if (!labelText.isNullOrEmpty()) {
            titleContainerView?.visibility = View.VISIBLE
        }

        return true
    }

    /**
     * Hides the title, subtitle and cart icon with animation and shows the action view and FAB.
     * @return false if the fragment's overlay is not hidden, true otherwise.
     */
    fun hideToolbarContent(): Boolean {
        val frag = fragment
        if (frag != null && !frag.isOverlayHidden()) return false
        cancelAnimations()

        fadeOut(titleView, subtitleView, secondaryActionView, cartIconView)

        val fab = fragment?.let { f -> f.menuFab.takeIf { f.isFabOnRight() } }

        fadeIn(actionView, fab)

        titleView?.setMarginsFromResources(right = R.dimen.sushi_spacing_base)
        subtitleView?.setMarginsFromResources(right = R.dimen.sushi_spacing_base)
        titleContainerView?.visibility = View.GONE

        return true
    }

    fun setSubtitleText(data: MenuHeaderData, titleView: ZTextView?, subtitleView: ZTextView?) {
        if (titleView == null || subtitleView == null) return

        val title = data.title
        val menuItemCount = "(${data.menuItemCount})"
        // The width is 0 before layout, so the minimum title width is used as a floor.
        val maxWidth = max(titleView.width.toFloat(), minToolbarTitleWidth)

        val fullText = title + " " + menuItemCount
        val context = subtitleView.context
        val dummyTextData = TextData(fullText + subtitleSuffix)

        val displayedText = if (dummyTextData.text == null) "" else {
            val textViewType = if (!dummyTextData.font?.weight.isNullOrEmpty()) {
                dummyTextData.font?.let { getTextViewType(it) }
            } else {
                34
            }

            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                typeface = getTypefaceForText(dummyTextData, context)
                textSize = context.resources.getDimension(ZTextView.getTextSizeDimenRes(textViewType ?: 11))
            }

            val spanned =
                if (dummyTextData.isMarkdown == 1) parseMarkdownText(
                    context,
                    dummyTextData.text,
                    true
                ) else dummyTextData.text
            val text = spanned.toString()
            val maxLines = dummyTextData.maxLines ?: 1

            val actualLines = countTextLines(text, maxWidth, textPaint)

            if (actualLines > maxLines) {
                // Truncation assumes every character has the same average width. For example, with
                // a 200px width, 10px per character and one line, 20 characters fit. Then 2 more
                // are dropped and "..." is added, leaving 18 characters plus "...".
                val meanWidthPerChar = textPaint.measureText(text) / text.length
                val charsThatFit = (maxWidth * maxLines / meanWidthPerChar).toInt()

                text.substring(0, charsThatFit).dropLast(2) + "..."
            } else {
                text
            }
        }

        val hardcodedText = fullText + subtitleSuffix

        // If the measured text is unchanged, nothing was truncated and the title is shown with its
        // count as is.
        val formattedTitle = if (displayedText == hardcodedText) {
            fullText
        } else {
            // For example, if displayedText is 18 characters long and menuItemCount is "(42)",
            // this is 18 - 7 - 2 = 9. The result is the first 9 title characters followed by "..
            // (42)".
            val occupiedStrLength = displayedText.length - ".. ".plus(menuItemCount).length - ellipsisOffset

            val truncatedTitle = title.substring(
                0, (occupiedStrLength.takeIf { it > -1 } ?: (title.length - 1)).takeIf { it > -1 } ?: 0
            )
            "$truncatedTitle.. $menuItemCount"
        }

        subtitleView.setTextData(buildTitleData(formattedTitle))
    }

    fun buildTitleData(text: String): ZTextData {
        return ZTextData.Companion.create(
            type = 34,
            text = text,
            textColorRes = R.color.sushi_grey_900
        )
    }

    /**
     * Sets the title margins from the width of [widthReferenceView] and fades the header in.
     */
    fun applyHeaderLayout(data: MenuHeaderData) {
        // Falls back to the default margin when the reference width is unknown or there is no subtitle
        widthReferenceView?.width?.takeIf { it > 0 }?.let { width ->
            titleView?.setMargins(right = TITLE_MARGIN_END_WITH_FAB + width)
            subtitleView?.setMargins(right = SUBTITLE_MARGIN_END_WITH_FAB + width)
        } ?: run {
            titleView?.setMarginsFromResources(right = R.dimen.size_100)
            subtitleView?.setMarginsFromResources(right = R.dimen.size_100)
        }

        setSubtitleText(data, titleView, subtitleView)
        fadeIn(cartIconView, titleView, subtitleView)
        // Unlike showToolbarContent, the menu FAB is faded out whichever side it is on.
        fadeOut(fragment?.menuFab)
    }
}
