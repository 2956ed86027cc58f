package com.application.zomato.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.analytics2.AnalyticEvent
import app.analytics2.AnalyticsBridge
import app.analytics2.CoreKit
import app.analytics2.EventTracker
import app.core.commons.models.ItemData
import app.resources3.PrefsHelper
import app.tracing.filter.StringMatcher
import com.zomato.commons.workers.PeriodicSyncWorker
import java.util.concurrent.TimeUnit
import language.strings.sync.StaticMessageSyncer
import okhttp3.CookieJar

/**
 * The app's side of the analytics and network code: the session they read (user, token,
 * location), where their events go, the way to the login screen and the periodic sync's tasks.
 * The application sets it as AnalyticsManager's and CoreKit's bridge, and as the network headers'
 * provider, at start.
 */
class AppAnalyticsBridge(private val application: ZomatoApp) : AnalyticsBridge, CoreKit.Bridge, app.common.NetworkHeadersProvider {

    override val context: Context get() = application

    override fun getPresentLatitude(): Double? = application.locationListener.location?.latitude

    override fun getPresentLongitude(): Double? = application.locationListener.location?.longitude

    /** Values set for the session (see [setValue]); [clear] forgets them. */
    private val values = HashMap<String, String>()

    override fun onEvent(eventName: String) {
        app.analytics.AnalyticsTracker.track(app.analytics.AnalyticsEvent.create(eventName, ""), "")
    }

    override fun clear() {
        synchronized(values) { values.clear() }
    }

    /** Sends the event to CleverTap, when its client is set up. */
    override fun dispatch(analyticEvent: AnalyticEvent) {
        EventTracker.cleverTapApi?.pushEvent(analyticEvent.eventName, HashMap<String, Any>(analyticEvent.eventData))
    }

    /** The API calls keep no cookies of their own: the session travels in headers. */
    override fun getAccount(): CookieJar = CookieJar.NO_COOKIES

    override fun getCookieJar(): CookieJar = getAccount()

    /** The periodic sync's task: the server's static strings. */
    override fun getPendingSyncItems(): MutableList<StringMatcher> = mutableListOf(StaticStringsSync)

    override fun getCountryId(): Int = PrefsHelper.getInt("phone_country_id", 0)

    override fun getCurrency(): String = synchronized(values) { values["currency"] } ?: ""

    override fun getItemList(): List<ItemData> = emptyList()

    override fun getLatitude(): Double = application.locationListener.location?.latitude ?: 0.0

    override fun getLongitude(): Double = application.locationListener.location?.longitude ?: 0.0

    override fun getPhone(): String = PrefsHelper.getString("phone", "") ?: ""

    override fun getToken(): String = PrefsHelper.getString("access_token", "") ?: ""

    override fun getUserId(): String = PrefsHelper.getInt("uid", 0).toString()

    /** Signed in: a stored access token and a user id. */
    override fun isLoggedIn(): Boolean = getToken().isNotEmpty() && PrefsHelper.getInt("uid", 0) != 0

    override fun setUserId(userId: String) {
        setValue("user_id", userId)
    }

    override fun setValue(key: String, value: String) {
        synchronized(values) { values[key] = value }
    }

    /** Shares the text parts (and the image at [uri], if any) through the system's share sheet. */
    override fun shareContent(context: Context, first: String?, second: String?, third: String?, fourth: String?, uri: Uri?) {
        val text = listOfNotNull(first, second, third, fourth).filter { it.isNotEmpty() }.joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).setType(if (uri != null) "image/*" else "text/plain").putExtra(Intent.EXTRA_TEXT, text)
        uri?.let { intent.putExtra(Intent.EXTRA_STREAM, it) }
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun showLogin(activity: Activity, flag: Boolean, source: String) {
        startLoginWithBundle(activity, Bundle(), source)
    }

    override fun startLogin(activity: Activity?) {
        activity?.let { startLoginWithBundle(it, Bundle(), "") }
    }

    /** Opens the login screen with [bundle]'s extras; [source] names what asked for the login. */
    override fun startLoginWithBundle(context: Context, bundle: Bundle, source: String) {
        val intent = Intent().setClassName(context, LOGIN_ACTIVITY).putExtras(bundle).putExtra("source", source)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Taken by the periodic sync worker alone: it fetches the static strings again once the last
     * fetch is older than the sync interval (the answer lands in the background).
     */
    object StaticStringsSync : StringMatcher {
        override fun matches(other: String): Boolean {
            if (other != PeriodicSyncWorker.className) return false
            StaticMessageSyncer.syncStaticMessages(TimeUnit.HOURS.toSeconds(ZomatoApp.SYNC_INTERVAL_HOURS))
            return true
        }
    }

    companion object {
        /** The login screen, opened by name (this bridge sits below the screens in the build). */
        const val LOGIN_ACTIVITY = "com.application.zomato.login.ZomatoActivity"
    }
}
