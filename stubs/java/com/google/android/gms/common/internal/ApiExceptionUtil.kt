// Stand-in for Google Play services (see ConnectionResult.kt).
package com.google.android.gms.common.internal

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

object ApiExceptionUtil {
    @JvmStatic
    fun fromStatus(status: Status): ApiException = ApiException(status)
}
