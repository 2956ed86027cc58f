/*
 * View model that recomputes applyDiscountOffers each time the chosen payment method or subtype
 * changes, and publishes the result through paymentLiveData.
 */
package app.ticket.payment

import com.zomato.library.payments.banks.ZBank
import com.zomato.library.payments.cards.ZCard
import com.zomato.library.payments.paymentmethods.model.data.Subtype
import com.zomato.library.payments.paymentmethods.model.data.ZUpi
import com.zomato.library.payments.upicollect.DTO.Model.ZUPICollect
import com.zomato.library.payments.wallets.EvlaVik

import app.disbursement.model.ResponseMarker

import app.payments.state.MenuState
import androidx.lifecycle.MutableLiveData

class PaymentViewModel : MenuState() {

    val paymentLiveData = MutableLiveData<ResponseMarker>()

    override fun onPaymentOptionsChanged(bank: ZBank?, card: ZCard?, wallet: EvlaVik?, upi: ZUpi?, secondBank: ZBank?, upiCollect: ZUPICollect?)
    {
        super.onPaymentOptionsChanged(bank, card, wallet, upi, secondBank, upiCollect)
        // LiveData.value may only be set on the main thread, so both overrides must be called from
        // it.
        paymentLiveData.value =applyDiscountOffers()
    }

    override fun setSubtype(subtype: Subtype) {
        // Stored before the recompute, so applyDiscountOffers runs with the new subtype already
        // set.
        this.selectedSubtype = subtype
        paymentLiveData.value =applyDiscountOffers()
    }



}
