package com.library.zomato.ordering.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.sdk.OrderSdkListener
import com.library.zomato.ordering.home.data.ZomalandCartActionData
import com.library.zomato.ordering.home.data.ZomalandSignupActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.offlineSearchManager.alias.data.GlobalMenuSearchAliasesData
import com.library.zomato.ordering.offlineSearchManager.alias.data.KeywordsAPIData

/**
 * Process-wide entry point of the ordering library. The host app assigns [context] and its hooks
 * (navigator, login handler, communicator, ...); ordering screens read them through [getInstance].
 */
class OrderSDK private constructor() {

    /** Navigation the host app owns: which order-tracking screen to use, menu and deep links. */
    interface Navigator {
        fun isCrystalV2Enabled(): Boolean
        fun closeCrystal(activity: Activity)
        fun handleTabNotification(activity: Activity, deepLinkUri: String?, extras: Bundle?)
        fun openMenu(resId: Int, context: Context, bundle: Bundle?, options: Bundle?, source: String)

        /** Starts [intent] from [activity] (the host may route it through its own screens). */
        fun openIntent(activity: Activity, intent: Intent)
    }

    interface LoginHandler {
        fun startLogin(activity: Activity, isFromOrdering: Boolean, source: String)
        fun requestLogin(activity: Activity, isFromOrdering: Boolean, source: String)
    }

    interface Communicator {
        fun isInAppUpdateEnabled(): Boolean
        fun openSignup(activity: FragmentActivity, data: ZomalandSignupActionData)
        fun openCart(activity: FragmentActivity, data: ZomalandCartActionData)
    }

    interface SavedCartStore {
        fun openSavedCart(activity: Activity, isFromOrdering: Boolean, source: String)
    }

    interface GamificationInflater {
        fun getGoldPlanFragment(data: GoldPlanPageActionData, resultRequired: Boolean): Fragment?
    }

    /**
     * Used until the host app sets its own: the current order-tracking screen, closing just
     * finishes, and deep links and menus open through plain intents.
     */
    open class DefaultNavigator : Navigator {
        override fun isCrystalV2Enabled(): Boolean = true

        override fun closeCrystal(activity: Activity) {
            activity.finish()
        }

        override fun handleTabNotification(activity: Activity, deepLinkUri: String?, extras: Bundle?) {
            if (deepLinkUri.isNullOrBlank()) return
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUri))
            extras?.let { intent.putExtras(it) }
            intent.setPackage(activity.packageName)
            if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
        }

        /** Opens the restaurant intent the caller packed under Intent.EXTRA_INTENT, if any. */
        override fun openMenu(resId: Int, context: Context, bundle: Bundle?, options: Bundle?, source: String) {
            @Suppress("DEPRECATION")
            val target = bundle?.getParcelable<Intent>(Intent.EXTRA_INTENT) ?: return
            target.putExtra("res_id", resId)
            target.putExtra("source", source)
            if (context !is Activity) target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(target, options)
        }

        override fun openIntent(activity: Activity, intent: Intent) {
            activity.startActivity(intent)
        }
    }

    /** Must be assigned by the host app before ordering screens run. */
    @JvmField
    var context: Context? = null

    val mainApplicationContext: Context?
        get() = context?.applicationContext

    @JvmField
    var listener: OrderSdkListener? = null

    @JvmField
    var globalMenuSearchAliasesData: GlobalMenuSearchAliasesData =
        GlobalMenuSearchAliasesData(KeywordsAPIData(null, null))

    var navigator: Navigator = DefaultNavigator()
    var loginHandler: LoginHandler? = null
    var communicator: Communicator = object : Communicator {
        override fun isInAppUpdateEnabled(): Boolean = false
        override fun openSignup(activity: FragmentActivity, data: ZomalandSignupActionData) = Unit
        override fun openCart(activity: FragmentActivity, data: ZomalandCartActionData) = Unit
    }
    var savedCartStore: SavedCartStore? = null
    var gamificationInflater: GamificationInflater? = null

    /** Account state the host app reports; all start false (signed out, no membership). */
    var loggedIn: Boolean = false
    var goldMember: Boolean = false
    var proMember: Boolean = false
    var proMembershipEnabled: Boolean = false

    fun isLoggedIn(): Boolean = loggedIn
    fun isGoldMember(): Boolean = goldMember
    fun isProMember(): Boolean = proMember
    fun isProMembershipEnabled(): Boolean = proMembershipEnabled

    companion object {
        private var instance: OrderSDK? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): OrderSDK = instance ?: OrderSDK().also { instance = it }

        @JvmStatic
        fun openMenu(resId: Int, context: Context, bundle: Bundle?, options: Bundle?, source: String) {
            getInstance().navigator.openMenu(resId, context, bundle, options, source)
        }

        /** A restaurant page is its menu page. */
        @JvmStatic
        fun openRestaurant(resId: Int, context: Context, bundle: Bundle?, options: Bundle?, source: String) {
            openMenu(resId, context, bundle, options, source)
        }
    }

    /** Builds media carousels for customisation sheets; set by the host app, null when it has none. */
    var carouselSnippetProvider: app.common.ui.snippets.carousel.CarouselSnippetProvider? = null
}
