/*
 * Gson token for PaymentsCardConsentActionData, returned for
 * "payments_open_card_tokenization_consent".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.PaymentsCardConsentActionData

class PaymentsCardTokenizationConsentType : TypeToken<PaymentsCardConsentActionData?>()
