package com.library.zomato.ordering.dine.checkoutCart.view

import android.os.Bundle
import com.application.zomato.tabbed.home.ZBaseActivity
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartInitModel

/**
 * The dine-in checkout cart, opened with its init model as an extra ("init_model"): hosts the
 * table's cart page.
 */
class DineCheckoutCartActivity : ZBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val initModel = intent.getSerializableExtra(DineCheckoutCartFragment.INIT_MODEL) as? DineCheckoutCartInitModel
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, DineCheckoutCartFragment.newInstance(initModel), TAG)
                .commit()
        }
    }

    companion object {
        const val TAG = "DineCheckoutCartFragment"
    }
}
