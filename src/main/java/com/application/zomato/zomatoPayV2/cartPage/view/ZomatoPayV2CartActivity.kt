/*
 * Hosts the cart fragment. The init model is passed from the activity's intent into the fragment's
 * arguments under the same "init_model" key that the fragment reads back.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.tabbed.home.ZBaseActivity
import com.application.zomato.zomatoPayV2.cartPage.data.ZomatoPayV2InitModel

/** The older (V2) pay-at-restaurant cart, opened with its init model under "init_model"; it holds the cart's page. */
class ZomatoPayV2CartActivity : ZBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zomato_pay_v3)
        // Only on first creation. After recreation the fragment manager restores the fragment
        // under FRAGMENT_TAG, and adding it again would put a second copy on top.
        if (savedInstanceState == null) {
            val fragment = ZomatoPayV2CartFragment()
            fragment.arguments = Bundle().apply { putSerializable("init_model", intent.getSerializableExtra("init_model")) }
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, FRAGMENT_TAG).commit()
        }
    }

    companion object {
        const val FRAGMENT_TAG = "ZomatoPayV2CartFragment"

        /**
         * Only builds the intent; the caller must launch it. The init model goes in as a
         * Serializable extra under "init_model".
         */
        fun start(context: Context, initModel: ZomatoPayV2InitModel): Intent =
            Intent(context, ZomatoPayV2CartActivity::class.java).putExtra("init_model", initModel)
    }
}
