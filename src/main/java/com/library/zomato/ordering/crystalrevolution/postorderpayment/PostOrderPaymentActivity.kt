/*
 * Shows the amount of an order that is already placed and lets the user pay for it. It reads its
 * init data from the intent and gets its view model through PostOrderViewModelFactory. It
 * registers one observer object per view-model stream, all bound to this activity, and sends the
 * cart button's taps to the view model. Back presses, activity results and the result sheet's
 * callbacks go to the view model too. The page closes only through closeScreen.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.postorder.payment.ActivityResultObserver
import app.postorder.payment.FinishObserver
import app.postorder.payment.LoadingObserver
import app.postorder.payment.PaymentFailureObserver
import app.postorder.payment.PaymentStatusObserver
import app.postorder.payment.PostOrderViewModelFactory
import app.postorder.payment.ToastObserver
import app.ui.base.BaseActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.v4.response.NextPageDataSelectPaymentMethod
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.snippets.GenericCartButton
import java.util.Locale

/**
 * Pays for an order already placed (the tracking page's "pay online", [NextPageDataSelectPaymentMethod]
 * under "extra_data"): the amount, the saved method to pay with and the pay button; the result
 * shows in [PostOrderPaymentBottomSheet]. The tracking page loads again when this closes.
 */
class PostOrderPaymentActivity : BaseActivity(), PostOrderPaymentBottomSheet.Listener {

    /**
     * Public so the payment helper can read it through its activity reference when it loads the
     * payment data and polls the status.
     */
    var initData: NextPageDataSelectPaymentMethod? = null
    private var viewModel: PostOrderPaymentVMImpl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_order_payment)
        // Set before the view model is created, because the view model's init already launches the
        // helper's fetchOrderDetails, which reads this field.
        initData = intent?.getSerializableExtra("extra_data") as? NextPageDataSelectPaymentMethod
        // The server's display text wins; otherwise the raw amount is formatted with two decimals
        // and Locale.ENGLISH, so the separator is always a dot (149.5 shows "149.50"). With
        // neither value present the text is left empty.
        findViewById<ZTextView>(R.id.amount).text =
            initData?.displayAmount ?: initData?.amount?.let { String.format(Locale.ENGLISH, "%.2f", it) }

        // ViewModelProvider returns the existing instance after a configuration change, so the
        // factory and the view model's init (loading, observer forwarding) run only once per page.
        val vm = ViewModelProvider(this, PostOrderViewModelFactory(this)).get(PostOrderPaymentVMImpl::class.java)
        viewModel = vm
        // Each observer is tied to this activity's lifecycle, so events reach the screen only
        // while it is started and are dropped when it is destroyed.
        vm.getActivityResultEvents().observe(this, ActivityResultObserver(this))
        vm.getToastMessage().observe(this, ToastObserver(this))
        vm.getProgressLive().observe(this, LoadingObserver(this))
        vm.getFinishEvent().observe(this, FinishObserver(this))
        vm.resultLiveData.observe(this, PaymentStatusObserver(vm, this))
        vm.failureLiveData.observe(this, PaymentFailureObserver(vm, this))
        val cartButton = findViewById<GenericCartButton>(R.id.genericCartButton)
        vm.cartButtonLiveData.observe(this) { cartButton.bindCartButtonData(it) }
        cartButton.setCartButtonListener(object : GenericCartButton.CartButtonListener {
            // Checkout runs the helper's next step, which may be adding a method, verifying the
            // phone or paying.
            override fun onCheckoutClick() = vm.onPaymentStarted()
            override fun onPaymentClick() = vm.onPaymentMethodClicked()
            override fun onDisabledCheckoutClick() {}
        })
    }

    /**
     * A fragment transaction on a finishing or destroyed activity cannot be shown, so the sheet is
     * skipped in that state.
     */
    fun showBottomSheet(model: PostOrderBottomSheetInitModel) {
        if (isFinishing || isDestroyed) return
        PostOrderPaymentBottomSheet.newInstance(model).show(supportFragmentManager, "PostOrderPaymentBottomSheet")
    }

    fun closeScreen() {
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        viewModel?.onBackPressed()
    }

    override fun onAnimationComplete() {
        closeScreen()
    }

    override fun onRetryClicked() {
        viewModel?.onRetry()
    }
}
