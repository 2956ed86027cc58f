package com.application.zomato.genericHeaderFragmentComponents

import android.content.Context
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity
import java.io.Serializable

/** The donation home page, opened with an optional init model under "init_model". The page is not written yet. */
class FeedingIndiaHomeActivity : ZBaseActivity() {
    companion object {
        fun newIntent(context: Context, initModel: Serializable?): Intent =
            Intent(context, FeedingIndiaHomeActivity::class.java).putExtra("init_model", initModel)
    }
}
