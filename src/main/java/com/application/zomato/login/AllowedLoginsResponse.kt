/*
 * Gson model of the login screen's configuration response: each property maps one JSON key through
 * @SerializedName, and @Expose keeps it when Gson honors only exposed fields. All properties are
 * nullable, and because the class is Serializable the object can be stored in a Bundle.
 */
package com.application.zomato.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.LanguageData
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class AllowedLoginsResponse : Serializable {
    @SerializedName("allowed_logins")
    @Expose
    var allowedLogins: HashMap<String, Boolean>? = null

    @SerializedName("login_page_text")
    @Expose
    var loginPageText: LoginPageText? = null

    /**
     * Nested list: each inner list is a separate group of LoginOptionButton entries.
     */
    @SerializedName("login_buttons")
    @Expose
    var loginOptionButtons: ArrayList<ArrayList<LoginOptionButton>>? = null

    @SerializedName("login_buttons_v2")
    @Expose
    var loginButtonsV2: ArrayList<LoginOptionButtonV2>? = null

    @SerializedName("is_oauth_enabled")
    @Expose
    var oauthEnabled: Boolean? = null

    /**
     * Starts as false rather than null, unlike the other flags.
     */
    @SerializedName("skip_login")
    @Expose
    val skipLogin: Boolean? = false

    @SerializedName("show_lang_options")
    @Expose
    var showLangOptions: Boolean? = null

    @SerializedName("show_lang_bottom_sheet")
    @Expose
    val showLanguageBottomSheet: Boolean? = null

    @SerializedName("show_onboarding_preferences")
    @Expose
    val showOnboardingPreferences: Boolean? = null

    @SerializedName("should_disable_coupon_text")
    @Expose
    val shouldDisableCouponText: Boolean? = null

    @SerializedName("language_data")
    @Expose
    val languageData: List<LanguageData>? = null

    @SerializedName("page_config")
    @Expose
    var pageConfig: ArrayList<PageConfigItem>? = null
}
