/*
 * Shows and hides a dropdown of child bill items under a cart bill row, reusing child view holders
 * across updates. updateDropdown is the entry point: it reads the expanded flag and snippet list
 * from the data, sets the icon's visibility and rotation, and fires analytics. It then either
 * rebuilds the container from pooled view holders and can animate it open, or collapses it. The
 * pool in viewHoldersByClass maps a holder class name to holders with an in-use flag.
 * updateDropdown clears every flag before rebuilding, and registerViewHolder sets a flag again as
 * each holder is bound. Clickable and removable items get a view only when a listener is present;
 * plain bill items do not need one.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout
import app.cart.billitem.CartBillItemViewHolder
import app.cart.billitem.CartBillItemListener
import app.cart.billitem.CartRemovableBillItemViewHolder
import app.cart.billitem.ClickableBillItemViewHolder
import app.cart.billitem.RemovableBillItemViewHolder
import app.cart.rv.items.CartBillItemDelegate
import app.order.lib.core.menu.rv.renderers.cart.CartClickableBillItemRenderer
import app.cart.rv.items.CartRemovableBillItemRenderer
import app.cart.rv.items.CartRemovableBillItemWithPopupRenderer
import app.ordering.lib.core.analytics.AnalyticsTracker
import app.ui.util.CollapseAnimation
import app.ui.util.ExpandAnimation
import com.library.zomato.ordering.menucart.rv.data.cart.BaseCartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.RemoveBottomPaddingProvider
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.HashMap

/**
 * Handles logic for bill item dropdowns.
 */
class CartBillItemDropdownHelper(
    dropdownIcon: ZIconFontTextView,
    dropdownContainer: LinearLayout,
    listener: CartBillItemListener?
) {
    val dropdownIcon: ZIconFontTextView = dropdownIcon
    val dropdownContainer: LinearLayout = dropdownContainer
    val listener: CartBillItemListener? = listener
    /**
     * Degrees the icon is turned to when expanded; collapsed is 0.
     */
    val expandedRotation = 180f
    /**
     * Milliseconds used for the icon rotation in both directions.
     */
    val animationDuration = 200L
    /**
     * Milliseconds of container animation per dp of height, so a 100dp container animates for
     * 300ms.
     */
    val speedFactor = 3L

    // Keep track of the various view holders we've used, including the reusable ones.
    var viewHoldersByClass = HashMap<String, HashMap<Any, Boolean>>()


    // //////////////////////////////////
    // region Render Logic
    // //////////////////////////////////
    fun findInactiveViewHolder(className: String): Any? {
        // An unknown class name gives an empty map and so a null result; that empty map is not
        // stored.
        val viewHolders = viewHoldersByClass[className] ?: HashMap()
        // Returns the first holder whose flag is false, meaning it is not used in the current
        // render; HashMap order decides which free holder is picked.
        for ((key, value) in viewHolders) {
            if (!value) {
                return key
            }
        }

        return null
    }

    /**
     * Builds the comma-joined list of child bill item types for analytics; a null or empty list
     * gives "".
     */
    fun billItemTypesString(data: CartBillItemData): String {
        var str = ""
        data.dropdownSnippetList?.forEachIndexed { index, it ->
            str += (it as? BaseCartBillItemData)?.billItemType ?: ""
            // A comma follows every entry except the last.
            if (index < (data.dropdownSnippetList?.size ?: 0) - 1) {
                str += ","
            }
        }

        return str
    }

    fun hasDropdownSnippets(data: CartBillItemData): Boolean {
        // True only for a non-null list with at least one entry.
        return !data.dropdownSnippetList.isNullOrEmpty()
    }

    /**
     * Register a new view holder to keep track of.
     */
    fun registerViewHolder(className: String, viewHolder: Any) {
        val viewHolders = viewHoldersByClass[className] ?: HashMap()
        // Marking an already pooled holder just sets its flag back to true; it is never added
        // twice.
        viewHolders[viewHolder] = true
        // Needed so a new inner map made for an unseen class name is kept in the pool.
        viewHoldersByClass[className] = viewHolders
    }

    /**
     * Hide the dropdown.
     */
    fun collapseDropdown(animate: Boolean) {
        // The animated branch only starts CollapseAnimation; it does not itself remove children or
        // change visibility here.
        if (animate) {
            // The last measured height sets the duration, e.g. 150px at density 1.5 is 100dp,
            // giving 300ms.
            val height = dropdownContainer.measuredHeight
            // Animation duration grows with the height in dp.
            val speed = { height: Int ->
                (height / dropdownContainer.resources.displayMetrics.density).toLong() * speedFactor
            }

            val animation: Animation = CollapseAnimation(dropdownContainer, height)
            animation.duration = speed(height)
            dropdownContainer.startAnimation(animation)
        } else {
            dropdownContainer.removeAllViews()
            dropdownContainer.visibility = View.GONE
        }
    }

    /**
     * Update the dropdown data and repopulate the view.
     */
    fun updateDropdown(cartBillItemData: CartBillItemData, animate: Boolean, skipTracking: Boolean) {
        val hasDropdownSnippets = hasDropdownSnippets(cartBillItemData)
        // A null dropdownData counts as collapsed.
        val isExpanded = cartBillItemData.dropdownData?.isExpanded == true

        if (hasDropdownSnippets) {
            dropdownIcon.visibility = View.VISIBLE

            if (isExpanded) {
                // Rotate the icon to the expanded position.
                if (animate) {
                    // Animated and instant paths end at the same rotation.
                    dropdownIcon.animate().rotation(expandedRotation).setDuration(animationDuration).start()
                } else {
                    dropdownIcon.rotation = expandedRotation
                }

                if (!skipTracking) {
                    // updateDropdown always reports the change as not manual ("0").
                    trackExpanded(cartBillItemData, false)
                }

                // Clear out anything in the container
                dropdownContainer.removeAllViews()
                // Every holder is free again once the container is emptied.
                viewHoldersByClass.values.forEach { holders -> holders.entries.forEach { it.setValue(false) } }

                // With no listener and no CartBillItemData entries, which don't need one, the
                // container stays empty and hidden. The icon is already rotated and tracking has
                // already fired.
                if (listener == null && cartBillItemData.dropdownSnippetList?.none { it is CartBillItemData } != false) {
                    dropdownContainer.visibility = View.GONE
                    return
                }

                // Figure out the index where the last renderable snippet is so we remove bottom padding from it.
                var lastRenderableSnippetIndex = cartBillItemData.dropdownSnippetList
                    ?.withIndex()
                    ?.findLast { it.value is CartBillItemData || (listener != null && (it.value is CartRemovableBillItemData || it.value is CartClickableBillItemData || it.value is CartRemovableBillItemWithPopupData)) }
                    ?.index
                    ?: -1

                // Add the snippet view holders.
                cartBillItemData.dropdownSnippetList?.forEachIndexed { index, d ->
                    val it = d as? RemoveBottomPaddingProvider
                    // Only the last snippet that will actually get a view loses its bottom
                    // padding; all other providers are set back to false, clearing flags from
                    // earlier renders. For example, with no listener and [CartBillItemData,
                    // CartClickableBillItemData], index 0 loses its padding because the clickable
                    // item gets no view.
                    it?.removeBottomPadding = lastRenderableSnippetIndex == index

                    // A null result means the snippet gets no view in the container.
                    val viewHolder = when (d) {
                        is CartBillItemData -> {
                            // showDash is set on the data before binding, so the bound view reads
                            // it.
                            d.showDash = true

                            // Fetch an existing CartBillItemViewHolder, or create one if none exists
                            val className = CartBillItemViewHolder::class.java.name
                            // A free pooled holder is reused when the cast succeeds; otherwise a
                            // new one is created with no listener.
                            val viewHolder = findInactiveViewHolder(className) as? CartBillItemViewHolder
                                ?: CartBillItemDelegate(null).createViewHolder(dropdownContainer)

                            // Registering marks the holder in use, so a later snippet of the same
                            // type in this pass gets a different holder.
                            registerViewHolder(className, viewHolder)
                            viewHolder.bind(d)

                            viewHolder
                        }
                        is CartClickableBillItemData -> {
                            // Without a listener these types get no view, which matches the test
                            // used for lastRenderableSnippetIndex.
                            if (listener != null) {
                                d.showDash = true

                                // Fetch an existing ClickableBillItemViewHolder, or create one if none exists
                                val className = ClickableBillItemViewHolder::class.java.name
                                // Reuses a free clickable holder or creates one wired to the
                                // listener.
                                val viewHolder = findInactiveViewHolder(className) as? ClickableBillItemViewHolder
                                    ?: CartClickableBillItemRenderer(listener).createViewHolder(dropdownContainer)

                                registerViewHolder(className, viewHolder)
                                viewHolder.bind(d)

                                viewHolder
                            } else {
                                null
                            }
                        }
                        is CartRemovableBillItemData -> {
                            if (listener != null) {
                                d.showDash = true

                                // Fetch an existing RemovableBillItemViewHolder, or create one if none exists
                                val className = RemovableBillItemViewHolder::class.java.name
                                // Reuses a free removable holder or creates one wired to the
                                // listener.
                                val viewHolder = findInactiveViewHolder(className) as? RemovableBillItemViewHolder
                                    ?: CartRemovableBillItemRenderer(listener).createViewHolder(dropdownContainer)

                                registerViewHolder(className, viewHolder)
                                viewHolder.bind(d)

                                viewHolder
                            } else {
                                null
                            }
                        }
                        is CartRemovableBillItemWithPopupData -> {
                            if (listener != null) {
                                d.showDash = true

                                // Fetch an existing CartRemovableBillItemViewHolder, or create one if none exists
                                val className = CartRemovableBillItemViewHolder::class.java.name
                                // Reuses a free popup removable holder or creates one wired to the
                                // listener.
                                val viewHolder = findInactiveViewHolder(className) as? CartRemovableBillItemViewHolder
                                    ?: CartRemovableBillItemWithPopupRenderer(listener).createViewHolder(dropdownContainer)

                                registerViewHolder(className, viewHolder)
                                viewHolder.bind(d)

                                viewHolder
                            } else {
                                null
                            }
                        }
                        else -> {
                            // Other snippet types are skipped.
                            null
                        }
                    }

                    // Android's addView throws if the child still has a parent, so a reused view
                    // must first be detached from wherever it sits.
                    viewHolder?.let {
                        // Remove it from it's parent if it has one so we can safely add it to our container.
                        (it.itemView.parent as? ViewGroup)?.removeView(it.itemView)

                        dropdownContainer.addView(it.itemView)
                    }
                }

                // The container is shown even on the instant path, with whatever height its layout
                // params hold.
                dropdownContainer.visibility = View.VISIBLE

                if (animate) {
                    // Animation duration grows with the height in dp.
                    val speed = { height: Int ->
                        (height / dropdownContainer.resources.displayMetrics.density).toLong() * speedFactor
                    }

                    // Measure the container at the parent's width to get the height of the new items.
                    val parent = dropdownContainer.parent as View
                    // Exact parent width and unspecified height make measuredHeight the full
                    // content height, even if the current layout height is small.
                    dropdownContainer.measure(
                        View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val height = dropdownContainer.measuredHeight
                    // Start from a height of one pixel and grow to the measured height.
                    dropdownContainer.layoutParams.height = 1
                    // The container stays visible while it grows from one pixel.
                    dropdownContainer.visibility = View.VISIBLE

                    // ExpandAnimation is given the measured height as its target; the duration
                    // follows the same per-dp rule as collapsing.
                    val animation: Animation = ExpandAnimation(dropdownContainer, height)
                    animation.duration = speed(height)
                    dropdownContainer.startAnimation(animation)
                }
            } else {
                // Reset the icon rotation.
                if (animate) {
                    // Turns the icon back to 0 degrees, mirroring the expand path.
                    dropdownIcon.animate().rotation(0f).setDuration(animationDuration).start()
                } else {
                    dropdownIcon.rotation = 0f
                }

                if (!skipTracking) {
                    // Reported as not manual, like the expand event.
                    trackCollapsed(cartBillItemData, false)
                }

                // Collapsing uses the same animate flag as the icon rotation.
                collapseDropdown(animate)
            }
        } else {
            // Hide the icon
            dropdownIcon.visibility = View.GONE
            // With no snippets the container is always cleared and hidden at once, whatever
            // animate says.
            collapseDropdown(false)
        }
    }
    // //////////////////////////////////
    // endregion
    // //////////////////////////////////


    // //////////////////////////////////
    // region Tracking
    // //////////////////////////////////
    fun trackCollapsed(data: CartBillItemData, manual: Boolean) {
        // Sends the event name, this item's type, the joined child types, resId or "" when null,
        // and "1" or "0" for manual.
        AnalyticsTracker.trackEvent(
            "CartBillingSectionCollapsed",
            data.billItemType,
            billItemTypesString(data),
            data.resId ?: "",
            if (manual) "1" else "0"
        )
    }

    fun trackExpanded(data: CartBillItemData, manual: Boolean) {
        // Sends the same fields as trackCollapsed under the expanded event name.
        AnalyticsTracker.trackEvent(
            "CartBillingSectionExpanded",
            data.billItemType,
            billItemTypesString(data),
            data.resId ?: "",
            if (manual) "1" else "0"
        )
    }
    // //////////////////////////////////
    // endregion
    // //////////////////////////////////
}
