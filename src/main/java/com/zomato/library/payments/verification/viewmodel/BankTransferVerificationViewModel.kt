package com.zomato.library.payments.verification.viewmodel

import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.text.TextData

/** The bank-transfer page's state: the account number the user transfers to (and may copy). */
class BankTransferVerificationViewModel : ViewModel() {
    val accountNumberData = TextData()

    fun setAccountNumber(accountNumber: String?) {
        accountNumberData.text = accountNumber
    }
}
