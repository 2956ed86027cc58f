package com.application.zomato.feedback

import android.content.Context
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity

/** The page to send the app feedback; [type] (under "type") says which feedback form. The form is not written yet. */
class FeedbackPage : ZBaseActivity() {
    companion object {
        @JvmStatic
        fun newIntent(context: Context, type: Int): Intent =
            Intent(context, FeedbackPage::class.java).putExtra("type", type)
    }
}
