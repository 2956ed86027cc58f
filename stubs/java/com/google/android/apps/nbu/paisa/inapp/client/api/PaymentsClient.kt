// Stand-in for Google Pay's in-app payments client (its SDK is not on Maven Central). Members: the two the
// payment kit reads, under their obfuscated names: c(context, apiVersion) says whether Google Pay can be
// asked (never, here), and a_4.a is Google Pay's package name. Nothing creates one unless a test does.
package com.google.android.apps.nbu.paisa.inapp.client.api

import android.content.Context

class PaymentsClient {
    class Target(@JvmField val a: String)

    @JvmField
    val a_4 = Target("com.google.android.apps.nbu.paisa.user")

    fun c(context: Context, apiVersion: Int): Boolean = false
}
