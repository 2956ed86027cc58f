/*
 * Hosts the recharge cart bottom sheet, handing the activity's intent extras to the sheet as its
 * arguments.
 */
package com.application.zomato.zomatoWallet.rechargeCart.bottomSheet

import android.os.Bundle

import app.ui.base.BaseActivity

class EvlaVikCartBottomSheetActivity : BaseActivity() {

    companion object {
        const val RECHARGE_CART_BOTTOM_SHEET_TAG = "EvlaVikRechargeCartFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looking up by tag first avoids showing a second sheet when the fragment manager has
        // already restored one after recreation.
        val fragment = supportFragmentManager.findFragmentByTag(RECHARGE_CART_BOTTOM_SHEET_TAG)
        if (fragment !is EvlaVikCartBottomSheetFragment) {
            val bottomSheetFragment = EvlaVikCartBottomSheetFragment()
            bottomSheetFragment.arguments = intent.extras
            bottomSheetFragment.show(supportFragmentManager, RECHARGE_CART_BOTTOM_SHEET_TAG)
        }
    }
}
