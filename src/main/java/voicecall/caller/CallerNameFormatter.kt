/*
 * Formats incoming-call data for display: it flattens a Twilio CallInvite into a string map,
 * builds uppercase initials from a name, and picks a localized caller-type label.
 */
package voicecall.caller

import app.resources3.ResourceUtils
import com.twilio.voice.CallInvite
import com.zomato.voicecallsdk.R
import com.zomato.voicecallsdk.call.UserType

object CallerNameFormatter {
    fun buildInviteParams(callInvite: CallInvite): HashMap<String, String> {
        // With no custom parameters the map stays empty; otherwise CallSid, From and To are added
        // after them, replacing any custom keys of the same name.
        val custom = HashMap<String, String>()
        callInvite.customParameters?.let {
            custom.putAll(it)
            custom["CallSid"] = callInvite.callSid
            custom["From"] = callInvite.from.toString()
            custom["To"] = callInvite.to
        }
        return custom
    }

    fun getInitials(userName: String): String {
        // Only the first two space-separated parts count, so "ada byron king" yields "AB" and
        // "ada" yields "A".
        val nameParts = userName.split(" ")
        return if (nameParts.size >= 2) {
            "${nameParts[0].first().toString().uppercase()}${nameParts[1].first().toString().uppercase()}"
        } else {
            nameParts[0].first().toString().uppercase()
        }
    }

    fun getCallerTypeLabel(callerType: String): String {
        // Matches enum names exactly, so any other string gets the customer label.
        return when {
            callerType == UserType.RIDER.name -> {
                ResourceUtils.getString(R.string.rider_user)
            }
            callerType == UserType.MERCHANT.name -> {
                ResourceUtils.getString(R.string.merchant_user)
            }
            else -> {
                ResourceUtils.getString(R.string.customer_user)
            }
        }
    }
}
