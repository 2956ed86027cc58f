package com.application.zomato.user.genericlisting.view

import android.app.Activity
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * A server-driven list page: it loads [url] (with the postback params and post body) and shows the
 * snippets it answers under the given title.
 */
class GenericListingActivity : ZBaseActivity() {

    companion object {
        const val URL = "url"
        const val POSTBACK_PARAMS = "postback_params"
        const val TITLE = "title"
        const val POST_BODY = "post_body"

        /** Opens the list of [url] from [activity]; a null activity opens nothing. */
        @JvmStatic
        fun open(activity: Activity?, url: String?, postbackParams: String?, title: String?, postBody: String?) {
            activity ?: return
            activity.startActivity(
                Intent(activity, GenericListingActivity::class.java)
                    .putExtra(URL, url)
                    .putExtra(POSTBACK_PARAMS, postbackParams)
                    .putExtra(TITLE, title)
                    .putExtra(POST_BODY, postBody)
            )
        }
    }
}
