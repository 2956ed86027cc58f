package com.application.zomato.chooserestaurant

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The page to pick a restaurant before writing a review or adding photos ([Target] says which);
 * the target travels under "target". The list itself is not written yet.
 */
class ChooseRestaurantActivity : ZBaseActivity() {

    enum class Target { TARGET_REVIEW, TARGET_PHOTOS }

    companion object {
        const val TARGET = "target"

        @JvmStatic
        fun newIntent(context: Context, target: Target): Intent =
            Intent(context, ChooseRestaurantActivity::class.java).putExtra(TARGET, target)

        /** Opens the page from [activity]; nothing happens without an activity. */
        @JvmStatic
        fun start(activity: Activity?, target: Target) {
            activity?.startActivity(newIntent(activity, target))
        }
    }
}
