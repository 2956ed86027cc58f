package app.base.features.editions

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.edition.deeplink.EditionDeeplinkRouter

/**
 * Where an edition link leads: the card product's own routing table ([EditionDeeplinkRouter])
 * resolves the link's first path segment into its screen, with the host's screen underneath for
 * the flow screens; null when the card product knows no such page.
 */
class EditionRouter {
    companion object {
        fun getIntent(context: Context, uri: Uri): Array<Intent>? = EditionDeeplinkRouter.resolveIntents(context, uri)
    }
}
