package com.application.zomato.search.events

import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The list of events of a city: an [EventListFragment] with its location bar, given the link's
 * parameters (such as "ctl_id") as its arguments.
 */
class EventListActivity : ZBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, EventListFragment.newInstance(intent.extras, true))
                .commit()
        }
    }
}
