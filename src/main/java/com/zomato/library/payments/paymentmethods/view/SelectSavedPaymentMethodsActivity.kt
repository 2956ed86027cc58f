/*
 * Shows the user's saved payment methods and lets them remove saved cards and wallets. onCreate
 * wires the views and adapter, builds a PaymentMethodsFragment presenter from the intent extras
 * with the activity as its host, publishes it as PaymentMethodsFragment.instance and calls reload.
 * The host methods showProgress and onRefresh update the screen; onRefresh reads the presenter's
 * title and rows. Removals go to the presenter with a callback that reports the result as a toast.
 */
package com.zomato.library.payments.paymentmethods.view

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.tabbed.home.ZBaseActivity
import com.zomato.library.payments.R
import com.zomato.library.payments.paymentmethods.model.data.BankAccountDetail
import com.zomato.library.payments.paymentmethods.model.data.Subtype
import com.zomato.library.payments.wallets.EvlaVik
import payments.adapter.PaymentMethodsAdapter
import payments.methods.PaymentMethodsFragment
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect

/**
 * The user's saved payment methods (the legacy payment-methods list): the page named by the
 * intent's extras ("source", accounts_page from the app's payments link) is fetched by the list's
 * presenter and its rows shown; saved cards and wallets can be removed from here.
 */
class SelectSavedPaymentMethodsActivity : ZBaseActivity(), PaymentMethodsFragment.PaymentMethodsHost,
    PaymentMethodsAdapter.PaymentAdapterListener {

    lateinit var presenter: PaymentMethodsFragment
    /**
     * Created before the presenter, so onRefresh always has an adapter to fill.
     */
    lateinit var adapter: PaymentMethodsAdapter

    private lateinit var titleView: TextView
    private lateinit var progress: ProgressBar
    /**
     * The error line; showProgress hides it again when the next fetch starts.
     */
    private lateinit var message: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_saved_payment_methods)
        titleView = findViewById(R.id.page_header_title)
        progress = findViewById(R.id.progress_bar)
        message = findViewById(R.id.message)
        adapter = PaymentMethodsAdapter(this)
        findViewById<RecyclerView>(R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // A launch without extras gets an empty Bundle, so the presenter always receives one; the
        // first argument is the activity's class name as a string.
        presenter = PaymentMethodsFragment("SelectSavedPaymentMethodsActivity", this, intent.extras ?: Bundle())
        // Published before reload, so code that reaches the presenter through the static field
        // finds this one while the fetch runs.
        PaymentMethodsFragment.instance = presenter
        // Runs last, after presenter is assigned, since onRefresh and the remove handlers read the
        // lateinit presenter.
        presenter.reload()
    }

    override fun onDestroy() {
        // Compared by identity: if a newer instance of this screen has already replaced the static
        // field, its presenter is left in place.
        if (PaymentMethodsFragment.instance === presenter) PaymentMethodsFragment.instance = null
        super.onDestroy()
    }

    override fun showProgress() {
        progress.visibility = View.VISIBLE
        message.visibility = View.GONE
    }

    /** The fetch ended: its rows, or the error line when no payment methods came back. */
    override fun onRefresh() {
        progress.visibility = View.GONE
        // A null repository counts as a failed fetch: the title and rows keep what they showed
        // before.
        if (presenter.paymentsRepository == null) {
            message.setText(R.string.p12_payment_methods_error)
            message.visibility = View.VISIBLE
            return
        }
        titleView.text = presenter.title
        // Each refresh rebuilds the whole row list from the presenter.
        adapter.setItems(presenter.buildItems())
    }

    /**
     * A new callback for each request; its toasts use the activity as context.
     */
    private fun callback() = object : PaymentMethodsFragment.PaymentMethodsCallback {
        override fun onSuccess(message: String?) {
            // A null or empty success message shows nothing.
            if (!message.isNullOrEmpty()) Toast.makeText(this@SelectSavedPaymentMethodsActivity, message, Toast.LENGTH_SHORT).show()
        }

        override fun onFailure(errorMessage: String?) {
            // A null error message falls back to the generic error text.
            Toast.makeText(this@SelectSavedPaymentMethodsActivity,
                errorMessage ?: getString(R.string.p12_payment_methods_error), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCardRemove(card: ZCard, pos: Int): Boolean {
        presenter.deleteCard(card.cardId.toInt(), callback())
        // Returns true whatever the outcome, which only the callback's toast reports.
        return true
    }

    override fun onWalletRemove(wallet: EvlaVik, pos: Int): Boolean {
        // Same as onCardRemove, for a wallet identified by its wallet_id.
        presenter.removeWallet(wallet.wallet_id.toInt(), callback())
        return true
    }

    // Paying with a method is not part of this page: the other row actions are not handled here.
    override fun onUpiClick(upi: ZUpi, pos: Int): Boolean = false
    override fun onCardClick(view: View, card: ZCard, pos: Int): Boolean = false
    override fun onWalletClick(view: View, wallet: EvlaVik, pos: Int): Boolean = false
    override fun onUpiCollectClick(collect: ZUPICollect): Boolean = false
    override fun onBankRemove(bank: ZBank, pos: Int): Boolean = false
    override fun onUpiOptionClick(view: View, upi: ZUpi, position: Int): Boolean = false
    override fun onWalletOptionClick(wallet: EvlaVik, pos: Int): Boolean = false
    override fun onBankItemOptionClick(view: View, bank: ZBank, pos: Int): Boolean = false
    override fun onBankOptionClick(view: View, bank: ZBank): Boolean = false
    override fun onUpiCollectOptionClick(view: View, zupiCollect: ZUPICollect): Boolean = false
    override fun onBankClick(bank: ZBank): Boolean = false
    override fun onBankAccountClick(bankAccountDetail: BankAccountDetail): Boolean = false
    override fun onAddNewClick(): Boolean = false
    override fun onItemRemove(position: Int): Boolean = false
    override fun onSubtypeClick(subtype: Subtype, position: Int): Boolean = false
    override fun onBankAccountOptionClick(view: View, accountDetail: BankAccountDetail): Boolean = false
}
