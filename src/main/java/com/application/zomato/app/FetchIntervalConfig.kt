/*
 * Remote config settings hook that sets the minimum fetch interval to 1800 seconds, thirty
 * minutes.
 */
package com.application.zomato.app

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object FetchIntervalConfig : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(config: FirebaseRemoteConfigSettings.Builder) {
        config.setMinimumFetchIntervalInSeconds(1800)
    }
}
