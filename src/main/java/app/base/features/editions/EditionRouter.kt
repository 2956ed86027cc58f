package app.base.features.editions

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zomato.library.edition.poller.EditionPollerActivity

/** The card (edition) page an edition link opens: the card's status page, carrying the link as its data. */
class EditionRouter {
    companion object {
        fun getIntent(context: Context, uri: Uri): Intent = Intent(context, EditionPollerActivity::class.java).setData(uri)
    }
}
