package com.application.zomato.red.thankyoupage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The thank-you page after a membership purchase: the order's model ("model"), or the link's
 * query ("query") to load it by, with tracking extras ("bundle"). The page is not written yet.
 */
class GoldThankYouActivity : ZBaseActivity() {
    companion object {
        fun start(context: Context, model: GoldThankYouModel?, query: String?, bundle: Bundle? = null) {
            context.startActivity(
                Intent(context, GoldThankYouActivity::class.java)
                    .putExtra("model", model)
                    .putExtra("query", query)
                    .putExtra("bundle", bundle)
            )
        }
    }
}
