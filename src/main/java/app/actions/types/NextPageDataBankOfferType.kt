/*
 * Gson token for BankOfferData, returned for "next_page_data_bank_offer".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.home.data.BankOfferData

class NextPageDataBankOfferType : TypeToken<BankOfferData?>()
