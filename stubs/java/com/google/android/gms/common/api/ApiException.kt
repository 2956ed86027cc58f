// Stand-in for Google Play services (see ConnectionResult.kt): a failed call's status.
package com.google.android.gms.common.api

open class ApiException(val status: Status) : Exception("status " + status.statusCode) {
    val statusCode: Int get() = status.statusCode
}
