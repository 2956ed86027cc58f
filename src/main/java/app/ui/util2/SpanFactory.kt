package app.ui.util2

import app.resources3.PrefsHelper

object SpanFactory {
    /** Whether CleverTap profile tracking is switched on (server flag, off by default). */
    @JvmStatic
    fun isCleverTapEnabled(): Boolean = PrefsHelper.getBoolean("clevertap_enabled", false)

    /**
     * Whether a signed-in-only action (such as marking a dish as favourite) may run: true only
     * with a stored access token and a non-zero user id, as app.auth.token.isUserLoggedIn reads them.
     */
    @JvmStatic
    fun isActionAllowed(): Boolean =
        PrefsHelper.getString("access_token", "").isNotEmpty() && PrefsHelper.getInt("uid", 0) != 0
}
