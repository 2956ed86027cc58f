package app.session

import app.resources3.PrefsHelper

/**
 * The signed-in session as stored in the app's preferences. A user id of 0 means nobody is
 * signed in.
 */
object SessionUtils {

    @JvmStatic
    fun getUserId(): Int = PrefsHelper.getInt("uid", 0)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = PrefsHelper.putBoolean(key, value)

    @JvmStatic
    fun putString(key: String, value: String?) = PrefsHelper.putString(key, value)
}
