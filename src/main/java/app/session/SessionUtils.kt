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

    /**
     * The id experiments bucket this user by (a rollout enables a feature for the ids that are
     * multiples of its divider): the signed-in user's id, 0 when nobody is signed in.
     */
    @JvmStatic
    fun getExperimentUserId(): Long = getUserId().toLong()
}
