package com.library.zomato.ordering.dine

import android.app.Activity
import android.view.View
import app.ui.dialog.AlertDialogBuilder
import com.zomato.ui.lib.data.action.AlertActionData
import app.cart.storage.SavedCartData
import app.http.utils.NetworkUtils
import app.resources3.PrefsHelper
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.utils.getSavedCart
import com.library.zomato.ordering.utils.removeSavedCartFromCache
import app.ordering.library.common.rv.payloads.PayloadListData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.android.overlay.NitroOverlayData

/** Overlay states shared by the dining and cart pages. */
object DineUtils {

    /**
     * The alert an action carries: its title, message and the two buttons' texts; either button
     * closes it and then runs [onAction].
     */
    @JvmStatic
    fun showAlert(activity: Activity, data: AlertActionData, onAction: () -> Unit) {
        val builder = AlertDialogBuilder.Builder(activity)
        builder.title = data.title
        builder.message = data.message
        builder.positiveButtonText = data.postivedialogActionItem?.text
        builder.negativeButtonText = data.negativedialogActionItem?.text
        builder.actionListener = object : AlertDialogBuilder.DialogActionListener {
            override fun onPositiveClick(dialog: AlertDialogBuilder) {
                dialog.dismiss()
                onAction()
            }

            override fun onNegativeClick(dialog: AlertDialogBuilder) {
                dialog.dismiss()
                onAction()
            }
        }
        builder.show()
    }

    /**
     * The full-page error state: a no-content view whose refresh button runs [retry]. Without a
     * network connection it shows the no-network variant.
     */
    @JvmStatic
    fun getErrorOverlayData(retry: () -> Unit): NitroOverlayData = NitroOverlayData().apply {
        overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
        sizeType = 1
        ncvType = if (NetworkUtils.isNetworkConnected()) 1 else 0
        ncvRefreshClickListener = View.OnClickListener { retry() }
    }

    /** The full-page progress state. */
    /** The overlay that shows nothing: the page content is visible. */
    @JvmStatic
    fun getHiddenOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 0
    }

    @JvmStatic
    fun getLoadingOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = NitroOverlayData.OVERLAY_TYPE_PROGRESS
        sizeType = 1
    }

    /**
     * Makes each of [updates] on [adapter]; an update for a position the list no longer has is
     * skipped.
     */
    @JvmStatic
    fun applyUpdates(updates: List<PayloadListData>?, adapter: UniversalAdapter) {
        updates?.forEach { update ->
            when (update) {
                is PayloadListData.Update ->
                    if (update.position in 0 until adapter.itemCount) {
                        adapter.notifyItemChanged(update.position, update.payload)
                    }
            }
        }
    }

    /**
     * Item offsets read from four dimension resources (left, top, right, bottom); a resource id of
     * 0 gives no offset on that side.
     */
    @JvmStatic
    fun getSpacingConfiguration(leftRes: Int, topRes: Int, rightRes: Int, bottomRes: Int): com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration {
        fun px(res: Int): Int = if (res == 0) 0 else app.resources3.ResourceUtils.getDimensionPixelOffset(res)
        return object : com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration {
            override fun getLeftSpacing(): Int = px(leftRes)
            override fun getTopSpacing(): Int = px(topRes)
            override fun getRightSpacing(): Int = px(rightRes)
            override fun getBottomSpacing(): Int = px(bottomRes)
        }
    }

    /** The saved dine-in cart (a saved cart whose order type is dine-out), or null. */
    @JvmStatic
    fun getExtras(): SavedCartData? =
        getSavedCart(SavedCartIdentifier.O2_CART)?.takeIf { it.orderType == OrderType.DINEOUT }

    /** Drops the saved dine-in cart of restaurant [resId] and its item count. */
    @JvmStatic
    fun clearSavedDineCart(resId: Int) {
        if (getExtras()?.guestCount == resId) removeSavedCartFromCache(SavedCartIdentifier.O2_CART)
        PrefsHelper.remove("dine_cart_count")
    }

    /** Whether the table's link says ordering from the table is switched off ("ordering_disabled=1"). */
    @JvmStatic
    fun isDineOrderingDisabled(initModel: MenuCartInitModel): Boolean =
        app.auth.token.NetworkUtils.parseQueryString(initModel.params)["ordering_disabled"] == "1"

    /** Whether the menu is opened for a dine-in table. */
    @JvmStatic
    fun isDineFlow(initModel: MenuCartInitModel): Boolean = initModel.orderType == OrderType.DINEOUT
}
