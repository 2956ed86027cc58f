package com.application.zomato.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.sdk.OrderSdkListener
import com.application.zomato.tabbed.home.HomeActivity

/**
 * The app's hooks for the ordering SDK (set on OrderSDK in [ZomatoApp.onCreate]): SDK log lines go
 * to the platform log, and activity events (e.g. "search other restaurants" from a menu dialog)
 * open the home screen, which hosts search, with the event's extras, leaving the caller open.
 */
class AppOrderSdkListener : OrderSdkListener {
    override fun onActivityEvent(activity: Activity, bundle: Bundle?) {
        val intent = Intent(activity, HomeActivity::class.java)
        bundle?.let { intent.putExtras(it) }
        activity.startActivity(intent)
    }

    override fun log(message: String?) {
        Log.i(TAG, message ?: "")
    }

    private companion object {
        const val TAG = "OrderSdk"
    }
}
