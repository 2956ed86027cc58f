package com.application.zomato.zomatoPayV2.cartPage.view

import android.content.Context
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity
import com.application.zomato.zomatoPayV2.cartPage.data.ZomatoPayV2InitModel

/** The older (V2) pay-at-restaurant cart, opened with its init model under "init_model". The cart is not written yet. */
class ZomatoPayV2CartActivity : ZBaseActivity() {
    companion object {
        fun start(context: Context, initModel: ZomatoPayV2InitModel): Intent =
            Intent(context, ZomatoPayV2CartActivity::class.java).putExtra("init_model", initModel)
    }
}
