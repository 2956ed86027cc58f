// Stand-in for Google Play services (see ConnectionResult.kt): a client that never connects.
package com.google.android.gms.common.api

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult

class GoogleApiClient private constructor() {

    interface OnConnectionFailedListener {
        fun onConnectionFailed(result: ConnectionResult)
    }

    class Builder(context: Context) {
        private var failedListener: OnConnectionFailedListener? = null

        fun addApi(api: Any?): Builder = this

        fun enableAutoManage(activity: FragmentActivity, listener: OnConnectionFailedListener): Builder {
            failedListener = listener
            return this
        }

        /** There are no Play services to connect to: the failure listener hears so at once. */
        fun build(): GoogleApiClient {
            failedListener?.onConnectionFailed(ConnectionResult(ConnectionResult.SERVICE_MISSING))
            return GoogleApiClient()
        }
    }
}
