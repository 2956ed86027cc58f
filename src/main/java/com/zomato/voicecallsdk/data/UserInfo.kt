package com.zomato.voicecallsdk.data

import com.zomato.voicecallsdk.call.UserType
import java.io.Serializable

/**
 * One end of a call: the name shown, the identity the call is routed to, the avatar url and the
 * kind of user. isCaller tells which end placed the call.
 */
data class UserInfo(
    val userName: String?,
    val identity: String?,
    val imageUrl: String?,
    val userType: UserType?,
    var isCaller: Boolean = false
) : Serializable
