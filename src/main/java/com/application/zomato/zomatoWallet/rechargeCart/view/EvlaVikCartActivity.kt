/*
 * Opens the wallet recharge cart screen. createIntent packs the API data into the intent, onCreate
 * hands those extras to the cart fragment as its arguments, and the back press closes the screen
 * through that fragment. The fragment's walletData, set once its view exists, decides whether
 * leaving also posts a TelvoTiaPageKey event.
 */
package com.application.zomato.zomatoWallet.rechargeCart.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.actions.api.TelvoTiaPageKey
import app.ui.base.BaseActivity2
import app.ui.base.SearchTabsCallback
import app.events.Event
import app.events.EventBus
import app.resources3.KeyboardPaddingHelper
import com.application.zomato.R
import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData

/**
 * Hosts a single EvlaVikCartFragment, tagged with its simple class name so both the back press and
 * onCreate can find it again.
 */
class EvlaVikCartActivity : BaseActivity2(), SearchTabsCallback {

    // region life cycle methods
    override fun handleBackPress(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(EvlaVikCartFragment::class.java.simpleName)
        if (fragment is EvlaVikCartFragment) {
            // Hides the keyboard only while the activity is still alive, so no work is done on a
            // finishing or destroyed window.
            fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { KeyboardPaddingHelper.hideKeyboard(it) }
            // walletData is set in the fragment's onViewCreated. Before that it is null, and no
            // event is posted.
            if (fragment.walletData?.isOnboardingFlow == true) {
                EventBus.post(Event(TelvoTiaPageKey))
            }
            fragment.activity?.finish()
        }
        // Returns true whether or not the cart fragment was found.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_cart)
        setupActionBar(
            title = "",
            showBack = false,
            typeFace = 0,
            clickListener = View.OnClickListener {
                // The toolbar click finishes the activity directly. It skips the keyboard hiding
                // and the onboarding event that handleBackPress performs.
                finish()
            })

        val fragment = supportFragmentManager.findFragmentByTag(EvlaVikCartFragment::class.java.simpleName)
        // After recreation, the fragment manager restores the tagged fragment. A new one is added
        // only when none exists, so the screen never holds two copies.
        if (fragment !is EvlaVikCartFragment) {
            val evlaVikCartFragment = EvlaVikCartFragment()
            evlaVikCartFragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.evlaVikContainer,
                    evlaVikCartFragment,
                    EvlaVikCartFragment::class.java.simpleName
                )
                .commit()
        }
    }

    companion object {

        /**
         * data may be null. The fragment then falls back to an empty EvlaVikAPIData.
         */
        fun createIntent(context: Context, data: EvlaVikAPIData?): Intent {
            val intent = Intent(context, EvlaVikCartActivity::class.java)
            // This key must match the one EvlaVikCartFragment reads in onViewCreated.
            intent.putExtra("init_model", data)
            return intent
        }

    }
    // endregion

}
