package com.zomato.library.payments.verification.view

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zomato.library.payments.verification.viewmodel.BankTransferVerificationViewModel

/**
 * The bank-transfer verification page: the account number (under [ACCOUNT_NUMBER] in its
 * arguments) that the user copies (unnamed/CopyAccountNumberClickListener) and its host, told
 * through [Listener] when the user asks to copy the account details.
 */
class BankTransferVerificationFrag : Fragment() {
    interface Listener {
        fun onCopyRequested()
    }

    companion object {
        const val ACCOUNT_NUMBER = "account_number"
    }

    lateinit var viewModel: BankTransferVerificationViewModel
    lateinit var listener: Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a Listener leaves it unset.
        if (context is Listener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(BankTransferVerificationViewModel::class.java)
        viewModel.setAccountNumber(arguments?.getString(ACCOUNT_NUMBER))
    }
}
