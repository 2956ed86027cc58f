/*
 * Shows a single follow-list fragment under a toolbar whose title is chosen by the integer "type"
 * extra. The whole extras bundle is passed on to the fragment. If the intent carries no extras,
 * the activity finishes at once.
 */
package com.application.zomato.user

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ui.base.BaseActivity2
import app.resources3.ResourceUtils
import com.application.zomato.R

class FoodiesFollowActivity : BaseActivity2() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.generic_container_layout)
        val extras = intent.extras
        if (extras != null) {
            // A missing "type" defaults to 4, so it gets the same title as any unrecognised value.
            // For example, type 3 picks the mutual followers string, while type 9 falls through to
            // else.
            val i = extras.getInt("type", 4)
            setUpToolbar(
                findViewById<Toolbar>(R.id.toolbar),
                when (i) {
                    1 -> ResourceUtils.getString(R.string.followers)
                    2 -> ResourceUtils.getString(R.string.follower_reviews)
                    3 -> ResourceUtils.getString(R.string.mutual_followers)
                    4 -> ResourceUtils.getString(R.string.foodies_to_follow)
                    5 -> ResourceUtils.getString(R.string.likes_screen_header)
                    else -> ResourceUtils.getString(R.string.foodies_to_follow)
                },
                0,
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        this@FoodiesFollowActivity.finish()
                    }
                }
            )
            val supportFragmentManager = supportFragmentManager
            val str = UserFollowFragment.TAG
            // Reuse an already attached fragment, otherwise create a new one
            val userFollowFragment = supportFragmentManager.findFragmentByTag(str) as? UserFollowFragment
                ?: UserFollowFragment.newInstance(extras, UserFollowListener())
            val transaction = supportFragmentManager.beginTransaction()
            // Replacing with the same tag lets the lookup above find this fragment again, for
            // example after the activity is recreated.
            transaction.replace(R.id.container, userFollowFragment, str)
            transaction.commit()
        } else {
            finish()
        }
    }

    companion object
}
