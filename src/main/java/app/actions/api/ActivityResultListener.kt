/*
 * Callback contract receiving an activity result's request code, result code and optional Intent
 * data.
 */
package app.actions.api

import android.content.Intent

interface ActivityResultListener {
    fun onActivityResult2(requestCode: Int, resultCode: Int, data: Intent?)
}
