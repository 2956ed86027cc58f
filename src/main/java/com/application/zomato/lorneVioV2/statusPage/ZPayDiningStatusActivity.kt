/*
 * Hosts the dining payment status page: onCreate reads a ZPayDiningStatusInitModel from the intent
 * and adds ZPayDiningStatusFragment under STATUS_PAGE_TAG, or finishes when the model is absent.
 * Back presses are handed to the fragment's toolbar icon, and the activity answers the fragment's
 * HomeNavigator lookup through get with itself.
 */
package com.application.zomato.lorneVioV2.statusPage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.lorneVioV2.statusPage.ZPayDiningStatusFragment.HomeNavigator
import com.application.zomato.lorneVioV2.statusPage.domain.ZPayDiningStatusInitModel
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import app.ui.base.BaseActivity
import app.commons.android.ui.activity.PlanPageView
import app.ui.base.SearchTabsCallback
import app.utils.ActivityUtils

class ZPayDiningStatusActivity : BaseActivity(), SearchTabsCallback, HomeNavigator, PlanPageView {

    private var initModel: ZPayDiningStatusInitModel? = null

    override fun navigateToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward and closes the
        // activities above it, instead of stacking a new home screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    override fun handleBackPress(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(ZPayDiningStatusFragment.STATUS_PAGE_TAG)

        if (fragment is ZPayDiningStatusFragment) {
            // When the fragment is not added this returns false from handleBackPress itself, so
            // default back handling runs; otherwise it takes the fragment's view.
            val view = fragment.takeIf { !it.isAdded }?.run { return false } ?: fragment.view

            // Clicking the toolbar icon reuses that icon's own handler as the back action, and the
            // press is reported as consumed.
            view!!.findViewById<ZIconFontTextView>(R.id.toolbar_icon).callOnClick()
            return true
        }

        return false
    }

    override fun <T> get(clazz: Class<T>): T? {
        // True when clazz is HomeNavigator or one of its supertypes, such as Any; every other
        // lookup gets null.
        if (clazz.isAssignableFrom(HomeNavigator::class.java)) {
            return this as? T
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityUtils.setup(this)

        setContentView(R.layout.ztoolbar_activity)

        initModel = intent.extras?.getSerializable(EXTRA_INIT_MODEL) as? ZPayDiningStatusInitModel

        initModel?.let {
            // The fragment manager restores the fragment after recreation, so this tag check keeps
            // a second copy from being added.
            if (supportFragmentManager.findFragmentByTag(ZPayDiningStatusFragment.STATUS_PAGE_TAG) == null) {
                supportFragmentManager.beginTransaction()
                        .add(R.id.rootView, ZPayDiningStatusFragment.getInstance(it),
                                ZPayDiningStatusFragment.STATUS_PAGE_TAG)
                        .commit()
            }
        } ?: kotlin.run { finish() }
    }

    companion object {
        const val EXTRA_INIT_MODEL = "init_model"

        /** The intent that opens the status page of a payment; the link router starts it. */
        fun start(context: Context, initModel: ZPayDiningStatusInitModel): Intent =
            Intent(context, ZPayDiningStatusActivity::class.java).putExtra(EXTRA_INIT_MODEL, initModel)
    }
}
