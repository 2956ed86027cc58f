/*
 * Shows the recharge cart screen. It reads the starting EvlaVikAPIData from its arguments, binds
 * each LiveData of the view model to an observer class that receives this fragment, and then asks
 * the view model to load. Input from the user comes back through the adapter delegate and
 * CartButtonListener, which get the view model or this fragment. The view model, adapter and
 * animation helper are lazy, so each is built on first use. Callback classes replay the button
 * fade through the companion's animateCartButton, passing the fragment their observer holds.
 */
package com.application.zomato.zomatoWallet.rechargeCart.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.evlavik.cart.data.CartViewModel
import app.evlavik.cart.data.SecondaryCartViewModel
import app.wallet.cart.ui2.ActivityResultObserver
import app.wallet.cart.ui2.AnimationObserver
import app.wallet.cart.ui2.CartActionObserver
import app.wallet.cart.ui2.CartButtonDataObserver
import app.wallet.cart.ui2.CartButtonListener
import app.wallet.cart.ui2.CartButtonVisibilityObserver
import app.wallet.cart.ui2.CartItemProvider
import app.wallet.cart.ui2.CartListObserver
import app.wallet.cart.ui2.CartOverlayObserver
import app.wallet.cart.ui2.CartSpacingProvider
import app.wallet.cart.ui2.CartSwipeCallback
import app.wallet.cart.ui2.CheckoutButtonStateObserver
import app.wallet.cart.ui2.ConsumeTouchListener
import app.wallet.cart.ui2.PaymentFailureObserver
import app.wallet.cart.ui2.PaymentStatusObserver
import app.wallet.cart.ui2.RefreshProgressObserver
import app.wallet.cart.ui2.ToastObserver
import app.wallet.cart.ui2.ToastTextObserver
import app.wallet.cart.ui2.WalletCartViewModelFactory
import app.wallet.cart.ui2.EvlaVikCartInputAdapterDelegate
import app.ui.rv.SpacingDecoration
import app.resources3.ResourceUtils
import com.application.zomato.R
import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.library.zomato.ordering.dine.commons.anim.DineActionAnimationHelper
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference

class EvlaVikCartFragment : BaseFragment() {

    /**
     * Set in onViewCreated and read by the activity's back press. It stays null until the view has
     * been created.
     */
    var walletData : EvlaVikAPIData? = null
    var walletFlowType: String? = null

    /**
     * Lets animateCartButton run only once per fragment instance. It is not saved in state, so a
     * recreated fragment starts at false again.
     */
    private var cartAnimated = false

    /**
     * Built on first access and scoped to this fragment, so every caller gets the same instance
     * across configuration changes. The factory receives this fragment.
     */
    val viewModel by lazy {
        ViewModelProvider(this, WalletCartViewModelFactory(this))
            .get(SecondaryCartViewModel::class.java) as CartViewModel
    }

    /**
     * Holds one delegate bound to viewModel, so the first access to the adapter also creates the
     * view model.
     */
    val adapter by lazy {
        UniversalAdapter(
            listOf(
                EvlaVikCartInputAdapterDelegate(viewModel)
            )
        )
    }

    /**
     * First access calls requireView, so it must happen between onCreateView and onDestroyView.
     * The views are held weakly, and they are the ones found at that first access.
     */
    internal val cartActionAnimationHelper: DineActionAnimationHelper by lazy {
        val animContainer = requireView().findViewById<View>(R.id.payBillAnimContainer)
        DineActionAnimationHelper(
            progressTitleView = WeakReference(animContainer.findViewById(R.id.animatedTickLayout)),
            progressBarView = WeakReference(animContainer.findViewById(R.id.progressBar)),
            progressCancelView = WeakReference(animContainer.findViewById(R.id.progressBarContainer)),
            cartButtonView = WeakReference(requireView().findViewById(R.id.genericCartButton)),
            progressView = WeakReference(animContainer)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_evlavik_cart, container, false)
    }

    override fun onDestroyView() {
        // Detaches the adapter because it is a fragment property that outlives the view. Otherwise
        // the old RecyclerView would stay referenced after the view is destroyed.
        view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)?.setAdapter(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty EvlaVikAPIData when the extra is missing or of another type, so
        // walletData is non-null from here on.
        val model = arguments?.getSerializable("init_model") as? EvlaVikAPIData ?: EvlaVikAPIData()
        walletData=model

        // Keeps a pageSource already in the model. Otherwise it uses the "source" argument, and
        // then "dashboard". Example: a null pageSource with no "source" extra ends up as
        // "dashboard".
        model?.pageSource = model.pageSource ?: arguments?.getString("source") ?: "dashboard"

        // Null when the launching intent has no such extra.
        walletFlowType=arguments?.getString("ppi_wallet_flow_type")

       // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
       // recreated view does not add duplicates.
       viewModel.apply {
            cartItems.observe(viewLifecycleOwner, CartListObserver(this@EvlaVikCartFragment))
            overlayData.observe(viewLifecycleOwner, CartOverlayObserver(this@EvlaVikCartFragment))
            cartButtonData.observe(viewLifecycleOwner, CheckoutButtonStateObserver(this, this@EvlaVikCartFragment))
            processingState.observe(viewLifecycleOwner, CartButtonDataObserver(this, this@EvlaVikCartFragment))
            paymentStatus.observe(viewLifecycleOwner, PaymentStatusObserver(this@EvlaVikCartFragment))
            headerTitle.observe(viewLifecycleOwner, ToastTextObserver(this@EvlaVikCartFragment))
            paymentFailure.observe(viewLifecycleOwner, PaymentFailureObserver(this@EvlaVikCartFragment))
            // This stream may be null, and then no observer is attached for activity results.
            getActivityResultEvent()?.observe(viewLifecycleOwner, ActivityResultObserver(this@EvlaVikCartFragment))
            processingText.observe(viewLifecycleOwner, RefreshProgressObserver(this@EvlaVikCartFragment))
            errorMessage.observe(viewLifecycleOwner, ToastObserver(this@EvlaVikCartFragment))
            progressEvent.observe(viewLifecycleOwner, AnimationObserver(this@EvlaVikCartFragment))
            cartButtonVisibility.observe(viewLifecycleOwner, CartButtonVisibilityObserver(this@EvlaVikCartFragment))
            actionItems.observe(viewLifecycleOwner, CartActionObserver(this@EvlaVikCartFragment))
        }
        val cartButton = requireView().findViewById<GenericCartButton>(R.id.genericCartButton)
        // Enlarges the left icon by 5% and gives it a wider left inset (dimen_11) than the other
        // three sides (dimen_9).
        cartButton.findViewById<View>(R.id.iv_left_icon)?.apply {
            scaleX = 1.05f
            scaleY = 1.05f
            val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_9)
            setPadding(ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_11), padding, padding, padding)
        }
        cartButton.findViewById<ZTextView>(R.id.tv_action_text)?.apply {
            setTextViewType(14)
        }

        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view).apply {
            itemAnimator = CartSwipeCallback()
            val layoutConfig = CartItemProvider(this@EvlaVikCartFragment)
            layoutManager = SpanLayoutConfigGridLayoutManager(this@EvlaVikCartFragment.context, spanLayoutConfigProvider = layoutConfig).apply {
                // Returns the rows to the shared pool when the RecyclerView detaches from the
                // window.
                recycleChildrenOnDetach = true
            }
            adapter = this@EvlaVikCartFragment.adapter
            // The layout animation plays when the list first lays out its items.
            layoutAnimation = AnimationUtils.loadLayoutAnimation(this@EvlaVikCartFragment.context, R.anim.layout_cart_animation_container)
            addItemDecoration(SpacingDecoration(CartSpacingProvider(this@EvlaVikCartFragment)))
        }

        // The listener receives this fragment rather than the view model.
        cartButton.setCartButtonListener(CartButtonListener(this))


        requireView().findViewById<View>(R.id.payBillAnimContainer).findViewById<ZProgressBar>(R.id.progressBar)?.also {
            // The fill and the stroke use the same colour, so the stroke widens the dark shape
            // instead of drawing a visible border.
            setRoundedBackground(it,
                color = it.resources.getColor(R.color.sushi_black),
                strokeWidth = it.resources.getDimensionPixelOffset(R.dimen.dimen_10),
                strokeColor = it.resources.getColor(R.color.sushi_black),
                radius = it.resources.getDimensionPixelOffset(R.dimen.dimen_9)
            )
        }

        val refreshProgressContainer = requireView().findViewById<LinearLayout>(R.id.refreshProgressContainer)
        refreshProgressContainer.setOnTouchListener(ConsumeTouchListener)

         // Called last, after every observer is attached and the list is set up: the page loads.
         viewModel.dismiss()
         viewModel.refresh()
    }

    companion object {
        const val defaultIndex = 0

        /**
         * Sets the flag before animating, so only the first call on a given fragment instance
         * plays the fade; later calls do nothing. The observer-driven callback classes all end up
         * here.
         */
        fun animateCartButton(fragment: EvlaVikCartFragment) {
            if (!fragment.cartAnimated) {
                fragment.cartAnimated = true
                val cartButtonContainer = fragment.view?.findViewById<LinearLayout>(R.id.cartButtonContainer)
                val animation = AnimationUtils.loadAnimation(cartButtonContainer?.context, R.anim.fade_in_fade_out)
                cartButtonContainer?.startAnimation(animation)
            }
        }
    }
}
