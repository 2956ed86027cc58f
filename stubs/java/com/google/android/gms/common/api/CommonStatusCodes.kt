// Stand-in for Google Play services' CommonStatusCodes (not served by Maven Central): the codes the app reads.
package com.google.android.gms.common.api

object CommonStatusCodes {
    const val SUCCESS = 0
    const val TIMEOUT = 15
}
