package sdk.core.kit.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paymentoptions.callbacks.PaymentOptionsViewModel2
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.R

/**
 * Binding of payments_activity_payment_options: the options list and the loading/error view
 * ([retryButton]), bound to a [PaymentOptionsViewModel2] once both it and the lifecycle owner are
 * set. While a request runs (progress visible) the view shows its loader; a page that is loading
 * with no rows (the options call failed) shows the error with its retry button; otherwise the list.
 */
class PaymentsActivityPaymentOptionsBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    val paymentOptionsList: RecyclerView = root.findViewById(R.id.payment_options_list)
    val retryButton: PaymentsNoContentView = root.findViewById(R.id.options_no_content_view)

    var viewModel: PaymentOptionsViewModel2? = null
        set(value) {
            field = value
            observe()
        }

    private var observed: PaymentOptionsViewModel2? = null
    private val stateObserver = Observer<Any?> { executeBindings() }

    init {
        paymentOptionsList.layoutManager = LinearLayoutManager(root.context)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        observe()
    }

    private fun observe() {
        val vm = viewModel ?: return
        val owner = lifecycleOwner ?: return
        if (observed === vm) return
        observed = vm
        vm.progressVisibleLiveData.observe(owner, stateObserver)
        vm.loadingLiveData.observe(owner, stateObserver)
        vm.combinedOptionsLiveData.observe(owner, stateObserver)
    }

    override fun executeBindings() {
        val vm = viewModel ?: return
        val progress = vm.progressVisibleLiveData.value == true
        val failed = !progress && vm.loadingLiveData.value == true && vm.combinedOptionsLiveData.value.isNullOrEmpty()
        when {
            progress -> {
                retryButton.visibility = View.VISIBLE
                retryButton.showLoadingState()
            }
            failed -> {
                retryButton.visibility = View.VISIBLE
                retryButton.setErrorState(retryButton.context)
            }
            else -> retryButton.visibility = View.GONE
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
        executeBindings()
    }

    companion object {
        @JvmStatic
        fun bind(view: View): PaymentsActivityPaymentOptionsBinding = PaymentsActivityPaymentOptionsBinding(view)
    }
}
