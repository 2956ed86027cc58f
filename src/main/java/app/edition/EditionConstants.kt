package app.edition

import app.edition.deeplink.EditionDeeplinkRouter

/** Fixed endpoints of the card product outside the router's page list. */
object EditionConstants {
    /** The onboarding (card pitch) page. */
    val ONBOARDING_URL: String
        get() = EditionDeeplinkRouter.getInvitePagePath()

    /** Accepting the card offer on the onboarding page. */
    val ONBOARDING_ACCEPT_URL: String
        get() = EditionDeeplinkRouter.getInviteAcceptPath()
}
