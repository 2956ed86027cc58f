package app.payments.upi.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import org.json.JSONArray
import org.json.JSONObject

/**
 * Helpers for the headers that tell the payment server which payment apps are installed.
 */
internal object PaymentUtils {

    /**
     * Installed apps that can take a payment hand-off by intent ("upi://pay"), as a JSON array of
     * {"package_name": …} objects.
     */
    @JvmStatic
    fun getThirdPartyApps(context: Context): String {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"))
        val apps = JSONArray()
        context.packageManager.queryIntentActivities(intent, 0)
            .mapNotNull { it.activityInfo?.packageName }
            .distinct()
            .forEach { apps.put(JSONObject().put("package_name", it)) }
        return apps.toString()
    }

    /** The same list, Base64-encoded without line breaks. */
    @JvmStatic
    fun getB64EncodedNativeIntentAppList(context: Context): String =
        Base64.encodeToString(getThirdPartyApps(context).toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    /**
     * The saved card the add-card page returns, as the payment kit's card: null while the card has
     * no id (not saved). The last four digits come from the card number.
     */
    @JvmStatic
    fun toZCard(card: com.library.zomato.zcardkit.models.ZomatoCard?): payments.zomato.paymentkit.cards.ZCard? {
        if (card == null || card.cardId == 0L) return null
        return payments.zomato.paymentkit.cards.ZCard().apply {
            cardId = card.cardId
            cardName = card.firstName
            lastFourDigits = card.allDigits?.takeLast(4)
            network = card.cardType
            cardToken = card.cardToken.orEmpty()
        }
    }
}
