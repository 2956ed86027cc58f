// Stand-in for Google Play services (com.google.android.gms), which Maven Central does not serve.
// This host has no Play services: availability checks answer SERVICE_MISSING, Google sign-in
// never signs anybody in.
package com.google.android.gms.common

class ConnectionResult(val errorCode: Int) {
    val errorMessage: String? get() = if (errorCode == SUCCESS) null else "SERVICE_MISSING"

    companion object {
        const val SUCCESS = 0
        const val SERVICE_MISSING = 1
    }
}
