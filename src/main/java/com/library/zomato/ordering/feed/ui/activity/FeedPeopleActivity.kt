package com.library.zomato.ordering.feed.ui.activity

import android.content.Context
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity
import com.library.zomato.ordering.feed.ui.fragment.FeedPeopleFragment

/** The page of a feed people list, opened with its type data under "type_data". The page is not written yet. */
class FeedPeopleActivity : ZBaseActivity() {
    companion object {
        fun newIntent(context: Context, typeData: FeedPeopleFragment.TypeData): Intent =
            Intent(context, FeedPeopleActivity::class.java).putExtra("type_data", typeData)
    }
}
