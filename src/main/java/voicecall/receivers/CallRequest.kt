/*
 * Holds the mutable details of one voice call request: access token, both parties' user info,
 * restaurant name and order id. Equality, hashing and string form each cover all five fields.
 */
package voicecall.receivers

import com.zomato.voicecallsdk.data.UserInfo

class CallRequest(
    accessToken: String? = null,
    receiverInfo: UserInfo? = null,
    callerInfo: UserInfo? = null,
    restaurantName: String? = null,
    orderId: String? = null
) {
    var accessToken: String? = accessToken
    var receiverInfo: UserInfo? = receiverInfo
    var callerInfo: UserInfo? = callerInfo
    var restaurantName: String? = restaurantName
    var orderId: String? = orderId

    /**
     * Two requests are equal only when all five fields match, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallRequest) return false
        if (accessToken != other.accessToken) return false
        if (receiverInfo != other.receiverInfo) return false
        if (callerInfo != other.callerInfo) return false
        if (restaurantName != other.restaurantName) return false
        if (orderId != other.orderId) return false
        return true
    }

    override fun hashCode(): Int {
        // This follows the usual multiply-by-31 hash fold, where a null field adds 0. For example,
        // if only orderId is set, the result is just orderId's hash.
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (receiverInfo?.hashCode() ?: 0)
        result = 31 * result + (callerInfo?.hashCode() ?: 0)
        result = 31 * result + (restaurantName?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Builder(accessToken=$accessToken, receiverInfo=$receiverInfo, callerInfo=$callerInfo, " +
                "restaurantName=$restaurantName, orderId=$orderId)"
    }
}
