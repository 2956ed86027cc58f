// Stand-in for Firebase Remote Config's settings (see FirebaseRemoteConfig.kt beside it): its
// builder holds the minimum fetch interval the app's settings block asks for; nothing is fetched.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200L
            private set

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder {
            minimumFetchIntervalInSeconds = seconds
            return this
        }
    }
}
