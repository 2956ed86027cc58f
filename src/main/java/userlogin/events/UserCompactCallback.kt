/*
 * Callback contract reporting an updated UserCompact together with an integer return code.
 */
package userlogin.events

import com.zomato.zdatakit.userModals.UserCompact

interface UserCompactCallback {
    fun onUserUpdated(returnCode: Int, user: UserCompact)
}
