package com.application.zomato.user.genericlisting.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * A server-driven list page: it loads [url] (with the postback params and post body) and shows the
 * snippets it answers under the given title.
 */
class GenericListingActivity : ZBaseActivity() {

    /** Hosts the page's [GenericListingFragment] with this intent's extras (url, title...). */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, GenericListingFragment.newInstance(intent?.extras), FRAGMENT_TAG)
                .commit()
        }
    }

    companion object {
        const val URL = "url"
        const val POSTBACK_PARAMS = "postback_params"
        const val TITLE = "title"
        const val POST_BODY = "post_body"
        private const val FRAGMENT_TAG = "GenericListingFragment"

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
