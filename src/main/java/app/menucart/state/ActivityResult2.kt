/*
 * Immutable holder for an activity result's request code, result code and optional Intent.
 */
package app.menucart.state

import android.content.Intent

/**
 * Snapshot of an activity-result payload.
 */
data class ActivityResult2(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
) {
    override fun toString(): String =
        "ActivityResult(requestCode=$requestCode, resultCode=$resultCode, data=$data)"
}
