/*
 * Builds the payment request body as a JSON string from parameter maps. Base parameters from
 * PaymentParamsBuilder are written first, and the optional extra map is then written over them key
 * by key. Each value that parses as a JSON object or array is embedded as nested structure rather
 * than as a quoted string.
 */
package app.payment.defaultmethod

import android.content.Context
import app.payment.builder.PaymentParamsBuilder
import app.payment.launcher.PaymentUrlBuilder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class PaymentJsonBuilder : PaymentUrlBuilder{


    /**
     * Only object or array text counts: "{}" and "[1]" pass, while "123", "true" or "abc" fail
     * both parsers and return false.
     */
    private fun isJsonValid(jsonInString: String): Boolean {
        try {
            JSONObject(jsonInString)
        } catch (ex: JSONException) {
            return try {
                JSONArray(jsonInString)
                true
            } catch (ex1: JSONException) {
                false
            }
        }
        return true
    }


    private fun putJsonEntries(requestJson: JSONObject, params: HashMap<String, String>) {
        for (entry in params.entries) {
            if (isJsonValid(entry.value))
                // A value such as {"a":1} is nested as an object, giving {"k":{"a":1}} rather than
                // an escaped string; a value like "123" stays a string.
                requestJson.put(entry.key, JSONTokener(entry.value).nextValue())
            else
                requestJson.put(entry.key, entry.value)
        }
    }

    override fun buildPaymentJson(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        additionalParams: HashMap<String, String>?
    ): String {
        val baseParams = PaymentParamsBuilder(context, paymentRequest, paymentInstrument).build()

        val requestJson = JSONObject()
        putJsonEntries(requestJson, baseParams)
        if (additionalParams != null) {
            //If additional params is not null, override the base params by additional params
            putJsonEntries(requestJson, additionalParams)
        }

        return requestJson.toString()
    }
}
