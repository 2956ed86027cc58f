// Stand-in for the crash-reporting SDK's core (firebase-crashlytics is not served by Maven Central):
// only what the app reaches through the SDK's entry point, its crash handler `g`.
package com.google.firebase.crashlytics.internal.common

import f.k.c.n.e.k.v

class CrashlyticsCore {
    @JvmField
    val g: v = v()
}
