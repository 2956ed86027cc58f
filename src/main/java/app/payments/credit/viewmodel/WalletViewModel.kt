/*
 * Holds the credit-line and add-wallet results as LiveData pairs: the callbacks write the
 * module-internal mutable fields, and outside observers read the same objects through read-only
 * LiveData views.
 */
package app.payments.credit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.payments.credit.model.CreditLineData
import app.payment.api.PaymentApi
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse

class WalletViewModel(private val service: PaymentApi) {

    internal val mutableCreditLine: MutableLiveData<Resource<CreditLineData>> = MutableLiveData()
    val creditLine: LiveData<Resource<CreditLineData>> = mutableCreditLine

    internal val mutableAddWalletResult: MutableLiveData<Resource<GSONGenericAddWalletResponse>> = MutableLiveData()
    val addWalletResult: LiveData<Resource<GSONGenericAddWalletResponse>> = mutableAddWalletResult

}
