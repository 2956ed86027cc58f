package com.application.zomato.gold.newgold.cart.views

import android.content.Context
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The membership cart: the chosen plan ("plan_id"), its amount ("plan_amount"), the page that
 * opened it ("source"), whether the plan is added right away ("add_to_cart") and any extra link
 * parameters ("deeplink_params") come as extras.
 * The screen's content is not written yet.
 */
class GoldCartActivity : ZBaseActivity() {
    companion object {
        /** Opens the cart for the plan an activation code unlocked, at the code's [amount]. */
        fun start(context: Context, planId: Int, amount: Double, isActivationCodeApplied: Int, isFromActivationCode: Boolean) {
            context.startActivity(
                Intent(context, GoldCartActivity::class.java)
                    .putExtra("plan_id", planId)
                    .putExtra("plan_amount", amount)
                    .putExtra("is_activation_code_applied", isActivationCodeApplied)
                    .putExtra("is_from_activation_code", isFromActivationCode)
            )
        }

        /** Opens the cart for plan [planId] at [amount]. */
        fun open(context: Context, planId: Int, amount: Double, source: Int, addToCart: Boolean) {
            context.startActivity(
                Intent(context, GoldCartActivity::class.java)
                    .putExtra("plan_id", planId)
                    .putExtra("plan_amount", amount)
                    .putExtra("source", source)
                    .putExtra("add_to_cart", addToCart)
            )
        }
    }
}
