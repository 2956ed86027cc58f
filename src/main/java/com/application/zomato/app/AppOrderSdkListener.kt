package com.application.zomato.app

import android.app.Activity
import android.os.Bundle
import android.util.Log
import app.sdk.OrderSdkListener
import com.library.zomato.ordering.searchv14.SearchV14Activity

/**
 * The app's hooks for the ordering screens: their log lines go to the system log, and an activity
 * event asking for a restaurant search ("searchRestaurants") opens the search screen.
 */
class AppOrderSdkListener : OrderSdkListener {

    override fun onActivityEvent(activity: Activity, bundle: Bundle?) {
        if (bundle?.getBoolean("searchRestaurants", false) == true) {
            activity.startActivity(SearchV14Activity.createIntent(activity, SearchV14Activity.InitModel()))
        }
    }

    override fun log(message: String?) {
        Log.i(TAG, message ?: "")
    }

    private companion object {
        const val TAG = "OrderSdk"
    }
}
