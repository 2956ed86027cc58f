package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.cart.payment.MenuCartData
import app.menucart.offers.snackbar.CheckoutView
import app.order.lib.core.common.interfaces.InstanceProvider
import app.ui.base.BaseActivity
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType

/**
 * Host of the menu and cart screens; it holds their shared view model, which refresh actions
 * reach through it, and hands the cart page the shared cart. The menu page's own content (the P09
 * menu-cart screens) is not written yet.
 */
open class MenuCartActivity : BaseActivity(), CartViewContract, InstanceProvider {

    var viewModel: CheckoutView? = null

    /** Tag of the cart page this host adds; the menu page reads it as its page title for tracking. */
    var cartFragmentTag: String? = null

    /** The cart page reads the shared cart (the menu's) from here. */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>): T? =
        if (clazz == MenuCartData::class.java) viewModel?.getCartData() as T? else null

    /** The payments client is built once per cart page; nothing asks for it again. */
    override fun getNetworkRefreshEvent(): LiveData<*>? = null

    /**
     * A step the cart asks its host for. Closing closes the cart page; the address, phone,
     * payment and sign-in pages are not opened from here yet.
     */
    override fun handleNextAction(nextAction: CartNextActionData) {
        if (nextAction.nextActionType == NextActionType.CLOSE_CART) closeCart(this)
    }

    override fun onSheetHidden() {
        closeCart(this)
    }

    /** Back (and the cart's close button, which presses it) closes the cart page first. */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentByTag(CART_FRAGMENT_TAG) != null) {
            closeCart(this)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val CART_FRAGMENT_TAG = "CartFragment"

        /** Shows the cart page over [activity] (a menu-cart host) in [cartMode], [expanded] or not. */
        @JvmStatic
        fun openCartFragment(activity: FragmentActivity, cartMode: CartMode, expanded: Boolean) {
            val manager = activity.supportFragmentManager
            if (manager.isStateSaved || manager.findFragmentByTag(CART_FRAGMENT_TAG) != null) return
            val fragment = CartFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("cart_mode", cartMode)
                putBoolean("expanded", expanded)
            }
            (activity as? MenuCartActivity)?.cartFragmentTag = CART_FRAGMENT_TAG
            fragment.show(manager, CART_FRAGMENT_TAG)
        }

        /** Closes the cart page over [activity], when one is shown. */
        @JvmStatic
        fun closeCart(activity: FragmentActivity) {
            (activity.supportFragmentManager.findFragmentByTag(CART_FRAGMENT_TAG) as? CartFragment)?.dismissAllowingStateLoss()
            (activity as? MenuCartActivity)?.cartFragmentTag = null
        }
    }
}
