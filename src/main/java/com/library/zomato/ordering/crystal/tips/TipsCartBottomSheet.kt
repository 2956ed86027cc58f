/*
 * Shows a bottom sheet with a vertical list of tip items and a cart button, and drives both from a
 * view model. onViewCreated reads the init model from saved state or arguments, gets the view
 * model through a factory, and attaches one observer per LiveData stream, passing each observer
 * this fragment. It then styles and wires the views, and calls refreshCart2 only after every
 * observer is attached. Activity results go straight to the view model, and host callbacks go
 * through TipsCartActionListener.
 */
package com.library.zomato.ordering.crystal.tips

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ordering.library.features.core.cart.snippets.renderers.TipsCartItemRenderer
import app.tips.cart.ActivityResultObserver
import app.tips.cart.AnimationObserver
import app.tips.cart.CartButtonObserver
import app.tips.cart.OverlayObserver
import app.tips.cart.PaymentFailureObserver
import app.tips.cart.PaymentStatusObserver
import app.tips.cart.ProcessingTextObserver
import app.tips.cart.TipsCartButtonListener
import app.tips.cart.TipsCartVMFactory
import app.tips.cart.TipsCartView
import app.tips.cart.TipsListObserver
import app.tips.cart.TipsSwipeCallback
import app.tips.cart.ToastObserver
import app.tips.cart.TouchConsumer
import app.resources3.ResourceUtils
import app.alert.ui.StringUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.anim.DineActionAnimationHelper
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.setProgressBarBorder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference

class TipsCartBottomSheet : BaseBottomSheetProviderFragment() {

    /**
     * Host callbacks for this sheet; hosts must implement the two click methods, while the third
     * method has a default.
     */
    var listener: TipsCartActionListener? = null
    internal var shouldAlwaysApplyTip : Boolean = false

    @JvmField var viewModel: TipsCartView? = null

    /**
     * Null until onViewCreated runs, and it stays null when neither source holds a
     * TipsCartInitModel.
     */
    internal var initModel: TipsCartInitModel? = null

    /**
     * The renderer captures whatever viewModel holds on first access, so the first read must
     * happen after onViewCreated assigns viewModel, as it does where the RecyclerView adapter is
     * set.
     */
    internal val adapter by lazy { UniversalAdapter(listOf(TipsCartItemRenderer(viewModel))) }

    /**
     * requireView() throws unless a view exists, so this may only be first read between
     * onCreateView and onDestroyView; the helper holds every view through a WeakReference, so it
     * does not keep them from being collected.
     */
    internal val cartActionAnimationHelper by lazy {
        DineActionAnimationHelper(
            progressTitleView = WeakReference(
                requireView().findViewById<View>(R.id.payBillAnimContainer)
                    .findViewById(R.id.dineActionProgressTitle)
            ),
            progressBarView = WeakReference(
                requireView().findViewById<View>(R.id.payBillAnimContainer)
                    .findViewById(R.id.dineActionProgressBar)
            ),
            progressCancelView = WeakReference(
                requireView().findViewById<View>(R.id.payBillAnimContainer)
                    .findViewById(R.id.dineActionProgressCancel)
            ),
            cartButtonView = WeakReference(
                requireView().findViewById(R.id.genericCartButton)
            ),
            progressView = WeakReference(
                requireView().findViewById(R.id.payBillAnimContainer)
            ),
        )
    }

    private var isSetupDone: Boolean = false

    /** Set once the tip-shown event has gone out for this sheet (TipsListObserver). */
    internal var tipShownTracked: Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The raw request code, result code and intent go to the view model, which owns the handling
     * and exposes the outcome through observeActivityResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_tips_cart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state is read before arguments, which are used when it holds no "extra_data"; a
        // missing or wrongly typed "extra_data" leaves initModel null.
        initModel = (savedInstanceState?.getSerializable("extra_data")
            ?: arguments?.getSerializable("extra_data")) as? TipsCartInitModel

        // The provider is scoped to this fragment, so the same TipsCartVMImpl instance is returned
        // across configuration changes while the fragment lives.
        val factory = TipsCartVMFactory(this)
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(TipsCartVMImpl::class.java)

        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and never fires against a dead view.
        viewModel?.apply {
            getCartItems().observe(viewLifecycleOwner, TipsListObserver(this@TipsCartBottomSheet))
            getOverlayData().observe(viewLifecycleOwner, OverlayObserver(this@TipsCartBottomSheet))
            getCartButtonData().observe(
                viewLifecycleOwner,
                CartButtonObserver(this@TipsCartBottomSheet)
            )
            paymentEvent.observe(
                viewLifecycleOwner,
                PaymentStatusObserver(this@TipsCartBottomSheet)
            )
            paymentFailure.observe(
                viewLifecycleOwner,
                PaymentFailureObserver(this@TipsCartBottomSheet)
            )
            observeActivityResult().observe(
                viewLifecycleOwner,
                ActivityResultObserver(this@TipsCartBottomSheet)
            )
            processingText.observe(
                viewLifecycleOwner,
                ProcessingTextObserver(this@TipsCartBottomSheet)
            )
            getToastMessage().observe(viewLifecycleOwner, ToastObserver(this@TipsCartBottomSheet))

            getProgressData().observe(
                viewLifecycleOwner,
                AnimationObserver(this@TipsCartBottomSheet)
            )
        }


        // A tap outside the sheet's content cancels the dialog.
        dialog?.setCanceledOnTouchOutside(true)

        // The callback dismisses the sheet only while it is attached to a live activity
        StringUtils.setupDialogDismiss(
            dialog,
            requireView().findViewById<FrameLayout>(R.id.dataContainer),
            requireView().findViewById<FrameLayout>(R.id.crossButtonContainer),
            requireView().findViewById<ZIconFontTextView>(R.id.crossButton)
        ) {
            if (isAdded) {
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    dismiss()
                }
            }
        }
        requireView().findViewById<GenericCartButton>(R.id.genericCartButton)?.apply {
            // The payment area inside the cart button is scaled up by 5% on both axes, with macro
            // spacing on the left and femto spacing on the other three sides.
            findViewById<View>(R.id.cl_cart_payment)?.apply {
                scaleX = 1.05f
                scaleY = 1.05f
                val padding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                val leftPadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                setPadding(leftPadding, padding, padding, padding)
            }
        }
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.tipsCartRv)?.apply {
            itemAnimator = TipsSwipeCallback()
        }
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.tipsCartRv)
            ?.apply {
                // The label this@TipsCartBottomSheet is needed because, inside apply, a bare
                // adapter would resolve to the RecyclerView's own property; this is also the first
                // read of the lazy adapter.
                adapter = this@TipsCartBottomSheet.adapter
            }
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.tipsCartRv)?.apply {
            // Items are laid out top to bottom, without reversing.
            layoutManager = LinearLayoutManager(
                this@TipsCartBottomSheet.context,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.tipsCartRv)?.apply {
            // The fall-down animation runs on the list's children when the RecyclerView next lays
            // them out.
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                this@TipsCartBottomSheet.context,
                R.anim.layout_animation_fall_down
            )
        }

        // Clicks on the cart button go to TipsCartButtonListener, which receives this fragment.
        requireView().findViewById<GenericCartButton>(R.id.genericCartButton)
            ?.setCartButtonListener(TipsCartButtonListener(this@TipsCartBottomSheet))

        requireView().findViewById<View>(R.id.payBillAnimContainer)?.apply {
            findViewById<ZProgressBar>(R.id.dineActionProgressBar)?.apply {
                // Both border colours are the same grey, with alone spacing as the width and femto
                // spacing as the gap.
                setProgressBarBorder(
                    color1 = resources.getColor(R.color.sushi_grey_200),
                    width = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
                    color2 = resources.getColor(R.color.sushi_grey_200),
                    gap = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                )
            }
        }
        requireView().findViewById<LinearLayout>(R.id.refreshProgressContainer)?.apply {
            setOnTouchListener(TouchConsumer.CONSUMER)
        }

        // This runs last so that the observers and every view they touch exist before the
        // refreshed data is posted.
        viewModel?.refreshCart2()
    }

    companion object {
    }

    /**
     * Hosts must implement the two click callbacks, while hidePaymentProgressBar may be left as
     * the default empty body.
     */
    interface TipsCartActionListener {
        fun onActionClick()

        /**
         * The item data may be null, so implementations must handle a click that carries no data.
         */
        fun onActionItemClick(actionItemData: ActionItemData?)

        /** Called when the tip payment's result arrives; a host showing no payment progress ignores it. */
        fun hidePaymentProgressBar() {}
    }
}
