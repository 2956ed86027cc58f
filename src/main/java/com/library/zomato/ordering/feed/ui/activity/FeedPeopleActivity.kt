/*
 * Hosts FeedPeopleFragment in a container under a toolbar with the people title, handing the
 * launching intent's extras straight through as the fragment's arguments.
 */
package com.library.zomato.ordering.feed.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.tabbed.home.ZBaseActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.ui.fragment.FeedPeopleFragment

/** The page of a feed people list under its bar, opened with its type data under "type_data". */
class FeedPeopleActivity : ZBaseActivity() {
    companion object {
        fun newIntent(context: Context, typeData: FeedPeopleFragment.TypeData): Intent =
            Intent(context, FeedPeopleActivity::class.java).putExtra("type_data", typeData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_people)
        setupToolbar(getString(R.string.feed_people_title), true, 0, null)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding again would stack a second one.
        if (savedInstanceState == null) {
            // The whole extras bundle is passed, so the fragment finds the type data under the
            // same key newIntent used.
            val fragment = FeedPeopleFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        }
    }
}
