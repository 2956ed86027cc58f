// Stand-in for CleverTap's Push Templates SDK (com.clevertap.pushtemplates, push-templates 0.0.x), which
// Maven Central doesn't serve. It has no template layouts: a template push is shown as the CleverTap
// SDK's own basic notification of the same payload. Only the member the app calls.
package com.clevertap.pushtemplates

import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI

object TemplateRenderer {
    @JvmStatic
    fun createNotification(context: Context, extras: Bundle) {
        CleverTapAPI.createNotification(context, extras)
    }
}
