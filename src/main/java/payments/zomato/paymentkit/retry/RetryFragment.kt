/*
 * Builds the retry bottom sheet in code, then reads the failed instrument and the payment method
 * request from its arguments, and closes at once if either is missing. A RetryViewModel, made
 * through a factory with the request, instrument, message and repository, holds the data. The
 * fragment observes its LiveData through observer classes that are given this fragment, and it
 * passes list taps back to the model. Results leave through sendResult, which sets resultSent so
 * that onDismiss does not take the no-choice path. onCreateView must have built the views before
 * onViewCreated wires the observers.
 */
package payments.zomato.paymentkit.retry

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payments.upi.common.PaymentsGlobals
import app.retry.data.RetryRepository
import app.retry.ui.RetryHeightObserver
import app.retry.ui.RetryOptionSelectObserver
import app.retry.ui.items.RetryIconHolder
import app.retry.ui.items.RetryItemAdapter
import app.retry.ui2.RetryViewModel
import app.ui.paymentoption.PaymentOption
import app.ui.paymentoption.PaymentOptionViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import unnamed.RetryFragmentObserver
import unnamed.RetryTextObserver

/**
 * The retry sheet after a failed payment: the failure title and message, and the payment methods
 * the server suggests for trying again (plus "select another", which opens the full options page).
 * A chosen method closes the page OK with it (the caller reads it as a new instrument); back or a
 * swipe closes it cancelled.
 */
class RetryFragment : BottomSheetDialogFragment() {

    /**
     * All of these are set in onCreateView; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: PaymentsTextView
    lateinit var subTitle: PaymentsTextView
    lateinit var rvTitle: PaymentsTextView
    lateinit var retryContainer: ConstraintLayout
    lateinit var noContentView: PaymentsNoContentView

    /** The business the failed payment was for, sent with each retry event. */
    var source: String? = null
    /**
     * Set in onViewCreated only after the arguments pass the null checks; it stays null when the
     * sheet closes early.
     */
    var paymentMethodRequest: PaymentMethodRequest? = null
    /**
     * Null until onViewCreated builds it, so the list's click listener does nothing for taps that
     * arrive before then.
     */
    var viewModel: RetryViewModel? = null

    /**
     * Set by sendResult. onDismiss reads it to decide whether it must finish the host activity
     * itself.
     */
    private var resultSent = false

    /** Hands the options list a click listener that passes the tapped option to the view model. */
    inner class ListenerFactory {
        /**
         * A row tap, an action tap and a right-icon tap are all handled the same way: the option
         * goes to the view model, which decides what the tap means.
         */
        fun createAdapterListener(): PaymentOptionViewHolder.OnPaymentOptionClickListener =
            object : PaymentOptionViewHolder.OnPaymentOptionClickListener {
                override fun onItemClick(viewIndex: View, item: PaymentOption) {
                    viewModel?.onPaymentOptionSelected(item)
                }

                override fun onActionClick(viewIndex: View, item: PaymentOption) {
                    viewModel?.onPaymentOptionSelected(item)
                }

                override fun onRightIconClick(item: PaymentOption) {
                    viewModel?.onPaymentOptionSelected(item)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = (16 * resources.displayMetrics.density).toInt()
        retryContainer = ConstraintLayout(context)
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        title = PaymentsTextView(context)
        subTitle = PaymentsTextView(context)
        rvTitle = PaymentsTextView(context)
        val list = RecyclerView(context).apply {
            // The list is found again by this id in onViewCreated instead of being kept in a
            // field.
            id = R_ID_LIST
            layoutManager = LinearLayoutManager(context)
        }
        noContentView = PaymentsNoContentView(context)
        column.addView(title)
        column.addView(subTitle)
        column.addView(rvTitle)
        column.addView(list)
        column.addView(noContentView)
        // Only the column goes into the ConstraintLayout, at full width and as tall as its
        // content.
        retryContainer.addView(column, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
        return retryContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment recreated without arguments gets an empty bundle, which then fails the checks
        // below and dismisses the sheet.
        val pageData = arguments ?: Bundle()
        val instrument = pageData.getSerializable("payment_instrument") as? PaymentInstrument
        val request = pageData.getSerializable("payment_method_request") as? PaymentMethodRequest
        if (instrument == null || request == null) {
            // The dismissal reaches onDismiss with resultSent still false, so the host page
            // finishes too, keeping the cancelled result it set before.
            dismissAllowingStateLoss()
            return
        }
        paymentMethodRequest = request
        source = PaymentsGlobals.serviceType
        val message = pageData.getSerializable("message") as? String
        val app = requireActivity().application
        // ViewModelProvider keeps one RetryViewModel for this fragment, so the factory runs only
        // when none exists yet. After a configuration change the existing model, with the request
        // and instrument it was made with, is returned.
        val model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = RetryViewModel(
                request, instrument, message, app,
                RetryIconHolder(app, source), RetryRepository(PaymentsGlobals.service), source
            ) as T
        })[RetryViewModel::class.java]
        viewModel = model

        val adapter = RetryItemAdapter(ListenerFactory())
        view.findViewById<RecyclerView>(R_ID_LIST).adapter = adapter
        // The no-content view's retry button runs the options fetch again with the same
        // application.
        noContentView.setRetryListener(View.OnClickListener { model.fetchRetryOptions(app) })

        // One observer class serves several LiveData, told apart by the number it is given. Each
        // is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        model.title.observe(viewLifecycleOwner, RetryTextObserver<String>(0, this))
        model.failureMessage.observe(viewLifecycleOwner, RetryTextObserver<String>(1, this))
        model.subtitle.observe(viewLifecycleOwner, RetryTextObserver<String?>(2, this))
        // Each options list the view model posts is handed to the adapter.
        model.paymentOptions.observe(viewLifecycleOwner) { adapter.submitList(it) }
        model.bottomSheetHeight.observe(viewLifecycleOwner, RetryHeightObserver<Double?>(this))
        model.action.observe(viewLifecycleOwner, RetryOptionSelectObserver(this))
        model.loading.observe(viewLifecycleOwner, RetryFragmentObserver<Boolean>(0, this))
        model.loadingResult.observe(viewLifecycleOwner, RetryFragmentObserver<Boolean>(1, this))
    }

    /** Closes the retry page OK with the chosen method. */
    fun sendResult(intent: Intent) {
        // Set before finishing, so the dismissal that follows does not treat the sheet as closed
        // without a choice.
        resultSent = true
        // With no activity attached the flag is still set, but no result is delivered.
        activity?.let {
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2: the full options page opened by "select another"; its choice is this page's answer.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            sendResult(data)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closing without a choice finishes the host page, whose result stays cancelled. The
        // isFinishing check skips the call when the page is already closing.
        if (!resultSent) {
            activity?.let {
                if (!it.isFinishing) it.finish()
            }
        }
    }

    companion object {
        const val TAG = "RetryFragment"
        /**
         * A fixed view id for the list, set in onCreateView and looked up in onViewCreated.
         */
        private const val R_ID_LIST = 0x00ca0201

        /**
         * The bundle becomes the fragment's arguments, so it survives recreation and is read back
         * in onViewCreated.
         */
        @JvmStatic
        fun newInstance(pageData: Bundle): RetryFragment = RetryFragment().apply { arguments = pageData }

        /**
         * Reads the lateinit view directly, so it throws if called before onCreateView.
         */
        @JvmStatic
        fun requireNoContentView(fragment: RetryFragment): PaymentsNoContentView = fragment.noContentView
    }
}
