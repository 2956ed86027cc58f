package com.zomato.ui.atomiclib.utils.rv.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Spacing rules of a list, each a function of the adapter position, turned into one
 * SpacingConfiguration per item for SpacingDecoration.
 *
 * The first seven parameters are the common rule set (positional callers pass them in this order).
 * The named parameters after them are the other names list screens pass for the same rules:
 * a between-spacing (spacing, getItemSpacing, resolveBetweenSpacings), top/bottom rules
 * (getSpacingTop/getSpacingBottom, ignore and edge predicates) and side margins. Rules a screen
 * passes for its own use (span sizes, elevation, colours) are kept as properties for it.
 *
 * Sides: left/right get the side margin when shouldApplyOffset (or applyOffsetOnVH) holds for the
 * item, else they stay unchanged. Top is set on the first item only; bottom is set on every item
 * (the gap to the next one) unless a bottom rule turns it off.
 */
open class BaseSpacingConfigurationProvider(
    val betweenSpacing: (Int) -> Int = { 0 },
    val shouldApplyOffset: (Int) -> Boolean = { false },
    val shouldApplyTopPadding: ((Int) -> Boolean)? = null,
    val shouldApplyBottomPadding: ((Int) -> Boolean)? = null,
    val conditionalBottomSpacing: ((Int) -> Int?)? = null,
    val conditionalTopSpacing: ((Int) -> Int?)? = null,
    val applyOffsetOnVH: ((RecyclerView.ViewHolder) -> Boolean)? = null,
    // Other names of the between-spacing.
    val spacing: ((Int) -> Int)? = null,
    val getItemSpacing: ((Int) -> Int)? = null,
    val resolveBetweenSpacings: ((Int) -> Int)? = null,
    // Side margins and side rules.
    val sideMargins: ((Int) -> Int)? = null,
    val paddingLeftStart: ((Int) -> Boolean)? = null,
    val paddingRightEnd: ((Int) -> Boolean)? = null,
    val paddingTopBottom: ((Int) -> Boolean)? = null,
    val shouldApplyOffsetOnNextItem: ((Int) -> Boolean)? = null,
    val shouldApplyPadding: ((Int) -> Boolean)? = null,
    val shouldUseSnippetPadding: ((Int) -> Boolean)? = null,
    val isFullSpanPredicate: ((Int) -> Boolean)? = null,
    // Top and bottom rules.
    val getSpacingTop: ((Int) -> Int?)? = null,
    val getSpacingBottom: ((Int) -> Int?)? = null,
    val shouldAddTopItemDecoration: ((Int) -> Boolean)? = null,
    val shouldIgnoreTopItemDecoration: ((Int) -> Boolean)? = null,
    val shouldIgnoreBottomItemDecoration: ((Int) -> Boolean)? = null,
    val ignoreTopSpacing: ((Int) -> Boolean)? = null,
    val shouldApplyBottomSpacing: ((Int) -> Boolean)? = null,
    val isNoSpacingPreview: ((Int) -> Boolean)? = null,
    val isNoSpacingNext: ((Int) -> Boolean)? = null,
    val resolvePaddingTop: ((Int) -> Any?)? = null,
    val resolveOverridePaddingBottom: ((Int) -> Any?)? = null,
    val resolveOverridePaddingBottomValue: ((Int) -> Any?)? = null,
    val showTopEdgeSpacingPredicate: ((Int) -> Boolean)? = null,
    val showBottomEdgeSpacingPredicate: ((Int) -> Boolean)? = null,
    val getEdgeSpacing: ((Int) -> Int)? = null,
    // Rules kept for the screens that pass them.
    val existingRvConfig: ((Int) -> Any?)? = null,
    val newRvConfig: ((Int) -> Any?)? = null,
    val customMoveUp: ((RecyclerView.ViewHolder) -> Any?)? = null,
    val shouldHaveStaticElevation: ((RecyclerView.ViewHolder) -> Boolean)? = null,
    val provideButtomStickyBottom: ((Any?, Any?, Any?, Any?) -> Any?)? = null,
    val provideVerticalSpanningDimensions: ((Int, Int, Int, Int, Boolean) -> Any?)? = null,
    val provideLineHeightOffset: ((RecyclerView.ViewHolder) -> Int?)? = null,
    val itemSpacingProvider: Any? = null,
    val colorProvider: Any? = null
) : SpacingDecoration.SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        if (position == RecyclerView.NO_POSITION) return null
        val lastIndex = (parent.adapter?.itemCount ?: 0) - 1
        val between = (spacing ?: getItemSpacing ?: resolveBetweenSpacings ?: betweenSpacing).invoke(position)
        val viewHolder = parent.getChildViewHolder(view)

        val applyOffset = shouldApplyOffset(position) ||
            (viewHolder != null && applyOffsetOnVH?.invoke(viewHolder) == true) ||
            shouldApplyPadding?.invoke(position) == true ||
            shouldUseSnippetPadding?.invoke(position) == true ||
            (position > 0 && shouldApplyOffsetOnNextItem?.invoke(position - 1) == true)
        val side = sideMargins?.invoke(position) ?: between
        val left = when {
            paddingLeftStart != null -> if (position == 0 && paddingLeftStart.invoke(position)) side else 0
            applyOffset -> side
            else -> Int.MIN_VALUE
        }
        val right = when {
            paddingRightEnd != null -> if (position == lastIndex && paddingRightEnd.invoke(position)) side else 0
            // Horizontal lists (paddingLeftStart given) keep the gap between items on the right.
            paddingLeftStart != null -> between
            applyOffset -> side
            else -> Int.MIN_VALUE
        }

        val topRule = conditionalTopSpacing ?: getSpacingTop
        val top = when {
            ignoreTopSpacing?.invoke(position) == true || shouldIgnoreTopItemDecoration?.invoke(position) == true ||
                isNoSpacingPreview?.invoke(position) == true -> 0
            paddingTopBottom != null -> if (paddingTopBottom.invoke(position)) between else 0
            showTopEdgeSpacingPredicate?.invoke(position) == true -> getEdgeSpacing?.invoke(position) ?: between
            shouldAddTopItemDecoration?.invoke(position) == true -> topRule?.invoke(position) ?: between
            position == 0 -> if (shouldApplyTopPadding?.invoke(position) != false) (topRule?.invoke(position) ?: between) else 0
            else -> (resolvePaddingTop?.invoke(position) as? Int) ?: 0
        }

        val bottomRule = conditionalBottomSpacing ?: getSpacingBottom
        val bottomOn = (shouldApplyBottomPadding ?: shouldApplyBottomSpacing)?.invoke(position) ?: true
        val bottom = when {
            shouldIgnoreBottomItemDecoration?.invoke(position) == true || isNoSpacingNext?.invoke(position) == true -> 0
            resolveOverridePaddingBottom?.invoke(position) == true ->
                (resolveOverridePaddingBottomValue?.invoke(position) as? Int) ?: between
            paddingTopBottom != null -> if (paddingTopBottom.invoke(position)) between else 0
            position == lastIndex && showBottomEdgeSpacingPredicate != null ->
                if (showBottomEdgeSpacingPredicate.invoke(position)) getEdgeSpacing?.invoke(position) ?: between else 0
            !bottomOn -> 0
            else -> bottomRule?.invoke(position) ?: between
        }
        return Spacing(left, top, right, bottom)
    }

    private class Spacing(
        private val left: Int,
        private val top: Int,
        private val right: Int,
        private val bottom: Int
    ) : SpacingConfiguration {
        override fun getLeftSpacing(): Int = left
        override fun getTopSpacing(): Int = top
        override fun getRightSpacing(): Int = right
        override fun getBottomSpacing(): Int = bottom
    }
}
