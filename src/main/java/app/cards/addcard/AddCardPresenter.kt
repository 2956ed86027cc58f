package app.cards.addcard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.payment.api.PaymentApi
import app.payments.upi.common.PaymentsGlobals
import okhttp3.FormBody
import payments.cards.network.CardApi
import payments.cards.validation.CardValidationModel
import payments.cards.validation.CardValidationResponse
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.cards.request.GenericResponseContainer
import app.card.model2.CardTokenizeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sdk.core.kit.cards.config.CardTypeConfig
import shared.lib.analytics.tracking.ListUtils
import java.lang.ref.WeakReference

/**
 * Presenter of the add-card screen: loads the card validation data (accepted card types, texts,
 * retain-card rule), checks the entered number against the matched type, tokenises the card at
 * the card vault and then saves it with the payments API.
 */
class AddCardPresenter(view: AddCardView, extras: Bundle) {

    /** The kind of card the screen adds; its type goes to the validation-data request. */
    class CardConfig(val type: String)

    @JvmField
    val viewReference: WeakReference<AddCardView> = WeakReference(view)

    @JvmField
    val cardConfig: CardConfig = CardConfig(
        (extras.getSerializable("subtype") as? Subtype)?.type ?: extras.getString("card_type") ?: "card"
    )

    @JvmField
    val paymentSettingsPage: String? = extras.getString("payment_settings_page")

    private val appId: String = extras.getString("app_id") ?: ""
    private val source: String = extras.getString("source") ?: ""

    /** Base URL of the card vault that tokenises card numbers; without one no card can be added. */
    private val vault: String? = extras.getString("vault") ?: vaultBaseUrl

    @JvmField
    var cardTypes: List<CardTypeConfig>? = null

    @JvmField
    var matchedCardType: CardTypeConfig? = null

    @JvmField
    var paymentMethod: CardValidationModel? = null

    private val api: PaymentApi get() = PaymentsGlobals.globalService

    /** Loads the validation data; a failed call is tried again until [retries] runs out. */
    fun fetchAddCardData(type: String, retries: Int) {
        val body = (
            FormBody.Builder()
                .add("country_id", countryId())
                .add("service_type", serviceType())
                .add("type", type)
                .add("app_id", appId)
                .add("source", source)
                .build()
        )
        val call = api.getCardValidationData(body)
        call.enqueue(object : Callback<CardValidationResponse> {
            override fun onResponse(call: Call<CardValidationResponse>, response: Response<CardValidationResponse>) = onMain {
                val model = response.body()?.cardValidationModel
                if (response.isSuccessful && model != null) onValidationData(model) else failed()
            }

            override fun onFailure(call: Call<CardValidationResponse>, t: Throwable) = onMain { failed() }

            fun failed() {
                if (retries > 1) {
                    fetchAddCardData(type, retries - 1)
                    return
                }
                val view = viewReference.get() ?: return
                view.setLoading(false)
                view.bindPaymentMethod(null)
            }
        })
    }

    private fun onValidationData(model: CardValidationModel) {
        paymentMethod = model
        cardTypes = model.listCardValidation
        val view = viewReference.get() ?: return
        view.setLoading(false)
        view.bindPaymentMethod(model)
        view.setSubtitle(model.mCardInfoPaymentsPage)
        view.setTitle(model.cardSecurityMessage)
        model.addCardButtonData?.let { view.showButtonData(it) }
        view.setSaveCardVisibility(if (model.mShowRetainCard == 1L) View.VISIBLE else View.GONE)
    }

    /** Keeps only the digits. */
    fun cleanCardNumber(number: String?): String = number?.replace(Regex("\\D"), "") ?: ""

    /**
     * A number is valid when a card type has been matched, its digit count is one of that type's
     * lengths and, where the type asks for it, it passes the Luhn check. A number of full length
     * that fails is tracked with [source].
     */
    fun isValidCardNumber(number: String?, source: String): Boolean {
        val type = matchedCardType ?: return false
        val digits = cleanCardNumber(number)
        val lengths = type.lengths ?: listOf(16)
        if (digits.length !in lengths) return false
        if (type.luhnCheck == 1 && !passesLuhn(digits)) {
            ListUtils.trackEvent("SDKInvalidCardNumber", digits.take(6), digits.length.toString(), source, null)
            return false
        }
        return true
    }

    /**
     * Tokenises the card at the card vault, then adds the token to the user's cards. [expiry] is
     * MM/YY.
     */
    fun saveLocalCard(name: String, cardNumber: String, expiry: String, nickname: String?, retainCard: Int) {
        val view = viewReference.get() ?: return
        view.setLoading(true)
        val parts = expiry.split("/")
        val month = parts.getOrNull(0) ?: ""
        val year = parts.getOrNull(1)?.let { if (it.length == 2) "20$it" else it } ?: ""
        if (vault.isNullOrEmpty()) {
            view.showError("Could not verify the card")
            return
        }
        vault().tokenizeCard(name, cleanCardNumber(cardNumber), month, year)
            .enqueue(object : Callback<CardTokenizeResponse> {
                override fun onResponse(call: Call<CardTokenizeResponse>, response: Response<CardTokenizeResponse>) = onMain {
                    val token = response.body()?.cardToken
                    if (response.isSuccessful && !token.isNullOrEmpty()) {
                        addCard(token, nickname ?: "", retainCard)
                    } else {
                        viewReference.get()?.showError("Could not verify the card")
                    }
                }

                override fun onFailure(call: Call<CardTokenizeResponse>, t: Throwable) = onMain {
                    viewReference.get()?.showError("Could not verify the card")
                }
            })
    }

    private fun addCard(token: String, nickname: String, retainCard: Int) {
        val body = (
            FormBody.Builder()
                .add("card_token", token)
                .add("card_name", nickname)
                .add("app_id", appId)
                .add("retain_card", retainCard.toString())
                .add("country_id", countryId())
                .add("service_type", serviceType())
                .build()
        )
        val call = api.addCard(body)
        call.enqueue(object : Callback<GenericResponseContainer> {
            override fun onResponse(call: Call<GenericResponseContainer>, response: Response<GenericResponseContainer>) = onMain {
                val view = viewReference.get() ?: return@onMain
                val result = response.body()?.responseContainer
                if (result == null || result.status != "success") {
                    view.showError(result?.message ?: "Could not add the card")
                    return@onMain
                }
                val card = result.card
                if (card != null && card.tokenisationInfoData() != null) {
                    view.setLoading(false)
                    view.showTokenisedCard(card)
                } else {
                    val bundle = Bundle()
                    bundle.putSerializable("card", card)
                    view.returnResult(bundle)
                }
            }

            override fun onFailure(call: Call<GenericResponseContainer>, t: Throwable) = onMain {
                viewReference.get()?.showError("Could not add the card")
            }
        })
    }

    private fun vault(): CardApi = Retrofit.Builder()
        .baseUrl(vault!!)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(CardApi::class.java)

    /** Network answers arrive on a network thread; the view is touched on the main thread only. */
    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }

    private fun countryId(): String = try { PaymentsGlobals.globalCountryId } catch (e: UninitializedPropertyAccessException) { "" }

    private fun serviceType(): String = try { PaymentsGlobals.globalServiceType } catch (e: UninitializedPropertyAccessException) { "" }

    companion object {
        /** The card vault's base URL (a setting of the host app). */
        @JvmStatic
        var vaultBaseUrl: String? = null

        /** Luhn check over a digit string. */
        @JvmStatic
        fun passesLuhn(digits: String): Boolean {
            if (digits.isEmpty() || digits.any { !it.isDigit() }) return false
            var sum = 0
            var double = false
            for (i in digits.length - 1 downTo 0) {
                var d = digits[i] - '0'
                if (double) {
                    d *= 2
                    if (d > 9) d -= 9
                }
                sum += d
                double = !double
            }
            return sum % 10 == 0
        }
    }
}
