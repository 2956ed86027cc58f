/*
 * Handles the reply of the allowed-logins request made during splash: a usable body is stored in
 * AllowedLoginsHolder and its language fields are pushed into LoginRepository's LiveData, while a
 * failed call, an error status or an empty body clears the holder and reports onNetworkError. When
 * a listener is present and its splash is not yet initialized, the body's flags and page
 * configuration are saved to preferences. Control then passes either to the guest login config
 * request or to Splash.routeToStart. A non-null listener must be a SplashLoginFailureListener,
 * since every branch that uses it casts it.
 */
package app.login2

import com.application.zomato.activities.Splash
import com.application.zomato.appblocker.CrystalPageConfigItem
import com.application.zomato.appconfig.CartConfig
import com.application.zomato.appconfig.HistoryPagType
import com.application.zomato.appconfig.HistoryPageConfig
import com.application.zomato.appconfig.SettingsPageConfig
import com.application.zomato.login.AllowedLoginsResponse
import com.application.zomato.login.PageConfigItem
import com.library.zomato.ordering.menucart.views.CartConfigMode
import app.analytics.AnalyticsUtils
import app.http.GsonHelper
import app.preferences.data.PreferenceStaticState
import app.resources3.PrefsHelper
import app.session.SessionUtils
import app.ui.callbacks.SplashLoginFailureListener
import app.ui.callbacks.SplashNavigationCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The listener may be null; the stored config and the LiveData are still updated then, but nothing
 * is persisted for splash and no navigation happens.
 */
internal class AllowedLoginsCallback(private val listener: LoginCallback?) :
    Callback<AllowedLoginsResponse> {

    /**
     * Transport failure: the holder is cleared so no stale config survives, and the exception text
     * goes out as the second error argument.
     */
    override fun onFailure(call: Call<AllowedLoginsResponse>?, t: Throwable?) {
        AllowedLoginsHolder.allowedLogins = null
        if (listener != null) {
            (listener as SplashLoginFailureListener).onNetworkError(null, t?.message)
        }
    }

    override fun onResponse(
        call: Call<AllowedLoginsResponse>?,
        response: Response<AllowedLoginsResponse>?
    ) {
        // Only a 2xx reply with a non-null body counts; anything else falls through to the
        // clearing branch at the end of the method.
        if (response != null && response.isSuccessful()) {
            val allowedLoginsResponse = response.body()
            if (allowedLoginsResponse != null) {
                AllowedLoginsHolder.allowedLogins = allowedLoginsResponse
                if (listener != null) {
                    with(listener as SplashLoginFailureListener) {
                        // Each optional flag is written only when present, so a reply that lacks
                        // it keeps the previously stored value.
                        if (allowedLoginsResponse.showOnboardingPreferences != null) {
                            PreferenceStaticState.isDirty = allowedLoginsResponse.showOnboardingPreferences
                        }
                        if (allowedLoginsResponse.showLanguageBottomSheet != null) {
                            SessionUtils.putBoolean(
                                "show_language_bottomsheet",
                                allowedLoginsResponse.showLanguageBottomSheet
                            )
                        }
                        // Elapsed time since splash start, logged as text: a startTime of 1000 and
                        // a current time of 1450 log "450".
                        val duration = (System.currentTimeMillis() - splash.startTime).toString()
                        AnalyticsUtils.logEvent("LoginConfigAPISuccess", duration)
                        // Once the else branch below sets initialized, later replies skip all
                        // persisting and routing.
                        if (!splash.initialized) {
                            if (allowedLoginsResponse.loginOptionButtons != null) {
                                // The whole response is stored as JSON, not just the buttons,
                                // whenever buttons are present.
                                PrefsHelper.putString(
                                    "login_buttons",
                                    GsonHelper.toJson(allowedLoginsResponse)
                                )
                            }
                            if (allowedLoginsResponse.oauthEnabled != null) {
                                PrefsHelper.putBoolean(
                                    "oauth_enabled",
                                    allowedLoginsResponse.oauthEnabled!!
                                )
                            }
                            allowedLoginsResponse.pageConfig?.apply {
                                for (item: PageConfigItem in this) {
                                    // Items without a type are skipped, and types not matched
                                    // below are ignored.
                                    val type: String = item.type ?: continue
                                    when (type) {
                                        "o2_history" -> {
                                            // Each page type writes one preference and falls back
                                            // to a default when its field is null: history uses
                                            // HistoryPagType.v1, crystal true, cart
                                            // CartConfigMode.bottom_sheet and settings true. An
                                            // item whose data is not of the expected class writes
                                            // nothing.
                                            val historyPageConfigItemData = item.pageConfigItemData
                                            if (historyPageConfigItemData is HistoryPageConfig) {
                                                val pageVersion: String =
                                                    historyPageConfigItemData.pageVersion
                                                        ?: HistoryPagType.v1.name
                                                PrefsHelper.putString(
                                                    "o2_history_page_type",
                                                    pageVersion
                                                )
                                            }
                                        }
                                        "crystal" -> {
                                            val crystalPageConfigItemData = item.pageConfigItemData
                                            if (crystalPageConfigItemData is CrystalPageConfigItem) {
                                                PrefsHelper.putBoolean(
                                                    "is_v2_flow",
                                                    crystalPageConfigItemData.isCrystalV2 ?: true
                                                )
                                            }
                                        }
                                        "o2_cart" -> {
                                            val cartConfigItemData = item.pageConfigItemData
                                            if (cartConfigItemData is CartConfig) {
                                                val cartMode: String =
                                                    cartConfigItemData.cartMode ?: CartConfigMode.bottom_sheet.name
                                                PrefsHelper.putString(
                                                    "cart_config_mode",
                                                    cartMode
                                                )
                                            }
                                        }
                                        "settings" -> {
                                            val settingsPageConfig = item.pageConfigItemData
                                            if (settingsPageConfig is SettingsPageConfig) {
                                                val shouldShowCxPermissionsSection: Boolean? =
                                                    settingsPageConfig.shouldShowCxPermissionsSection
                                                PrefsHelper.putBoolean(
                                                    "should_show_cx_permission_section",
                                                    shouldShowCxPermissionsSection ?: true
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // A guest with no signed-in user (user id 0) goes through the guest
                            // login config request and marks splash as navigated; otherwise splash
                            // is marked initialized and routed to its start screen.
                            if (allowedLoginsResponse.skipLogin == true && SessionUtils.getUserId() == 0) {
                                splash.navigated = true
                                LoginRepository.fetchLoginConfig(SplashNavigationCallback(splash))
                            } else {
                                splash.initialized = true
                                Splash.routeToStart(splash)
                            }
                        }
                    }
                }
                // These LiveData values are set on every usable reply, with or without a listener,
                // and become null when the reply lacks them.
                LoginRepository.languageData.value = allowedLoginsResponse.languageData
                LoginRepository.showLangOptions.value = allowedLoginsResponse.showLangOptions
                LoginRepository.showLanguageBottomSheet.value =
                    allowedLoginsResponse.showLanguageBottomSheet

                return
            }
        }
        // Reached for a non-2xx status, a missing body or a null response; the HTTP code is passed
        // as text, which is "null" when there is no response.
        AllowedLoginsHolder.allowedLogins = null
        if (listener != null) {
            (listener as SplashLoginFailureListener).onNetworkError(null, response?.raw()?.code.toString())
        }
    }
}
