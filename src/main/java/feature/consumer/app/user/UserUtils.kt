package feature.consumer.app.user

import app.resources3.PrefsHelper

/** The signed-in user as the app's preferences know it. */
object UserUtils {
    /** The user's id; 0 when nobody is signed in. */
    @JvmStatic
    fun getUserId(): Int = PrefsHelper.getInt("uid", 0)
}
