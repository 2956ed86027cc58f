package app.client.main.gold.membership.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.auth.token.NetworkUtils
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.pro.homepage.view.ProHomePageInitModel

/** The membership home a membership link opens, with the link's query parameters. */
class GoldMembershipRouter {
    companion object {
        fun getIntent(context: Context, uri: Uri): Intent =
            ProHomePageActivity.newIntent(context, ProHomePageInitModel(NetworkUtils.getQueryMap(uri.query)))
    }
}
