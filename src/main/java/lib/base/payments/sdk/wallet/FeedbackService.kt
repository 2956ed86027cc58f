/*
 * Runs the add-wallet call as an AsyncTask. onPreExecute calls onStart on the main thread.
 * doInBackground posts the wallet type, email and phone as a form and reads the JSON answer into
 * the fields. onPostExecute then hands the auth reference, the wallet and the linked flag to
 * onResult. The fields are written on the background thread and read after it ends, so they should
 * be read only from onResult onward.
 */
package lib.base.payments.sdk.wallet

import android.app.Activity
import android.os.AsyncTask
import app.http.NetworkConfig
import app.network.client.GsonProvider
import com.google.gson.JsonObject
import com.zomato.library.payments.wallets.EvlaVik
import lib.base.commons.network.request.NetworkUtils
import lib.base.payments.sdk.config.AccordionPayloads
import lib.base.payments.sdk.network.PaymentsRequests
import okhttp3.FormBody
import java.io.InputStreamReader

/**
 * Asks the wallet to send the user a code to link it (payments/add_wallet). When done, onResult
 * gets the reference the code must be sent back with, and the wallet when it is already linked;
 * status, message and otpReference hold the answer.
 */
abstract class FeedbackService(
    private val activity: Activity?,
    private val walletType: String,
    private val email: String,
    private val phone: String
) : AsyncTask<String, Void, Void>() {

    @JvmField var status: String? = null
    @JvmField var message: String? = null
    @JvmField var otpReference: String? = null
    private var wallet: EvlaVik? = null
    private var isLinked = false

    abstract fun onStart()

    abstract fun onResult(refId: String?, evlaVik: EvlaVik?, isLinked: Boolean)

    @Deprecated("Deprecated in Java")
    override fun onPreExecute() = onStart()

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: String?): Void? {
        val url = NetworkConfig.getBaseUrl() + "payments/add_wallet.json?" + NetworkUtils.getUrlParams() +
            "&service_type=" + AccordionPayloads.getInstance().serviceType
        try {
            val body = FormBody.Builder()
                .add("wallet_type", walletType)
                .add("email", email)
                .add("phone", phone)
                .build()
            NetworkUtils.getResponseStream(PaymentsRequests.createPostRequest(url, body)).use { stream ->
                val json = GsonProvider.gson.fromJson(InputStreamReader(stream), JsonObject::class.java)
                // A body with no response object ends the task early with every field still null
                // and isLinked false, so onResult then gets nulls and false.
                val response = json?.getAsJsonObject("response") ?: return null
                status = response.get("status")?.takeIf { !it.isJsonNull }?.asString
                message = response.get("message")?.takeIf { !it.isJsonNull }?.asString
                otpReference = response.get("auth_reference_id")?.takeIf { !it.isJsonNull }?.asString
                // Only an is_linked of exactly 1 counts as linked; 0, a missing value or null all
                // give false.
                isLinked = response.get("is_linked")?.takeIf { !it.isJsonNull }?.asInt == 1
                wallet = response.get("wallet")?.takeIf { it.isJsonObject }?.let { GsonProvider.gson.fromJson(it, EvlaVik::class.java) }
            }
        } catch (e: Exception) {
            // Any failure (a network error, an HTTP error or malformed JSON) only sets status to
            // failed. The other fields keep whatever was read before the throw.
            status = "failed"
        }
        return null
    }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(result: Void?) = onResult(otpReference, wallet, isLinked)
}
