/*
 * Shows a wallet recharge cart as a rounded bottom-sheet dialog and finishes the hosting activity
 * when the sheet closes. onCreateView inflates and sizes the sheet. onViewCreated then reads the
 * grand total and source from the arguments, attaches one observer per view-model stream and
 * builds the list. The view model, list adapter and animation helper are lazy, so each is created
 * on first use, and the helper needs the view to exist by then. Observers and listeners receive
 * the fragment itself and call back into it, including animateCartButtonOnce, which the animated
 * flag limits to one run.
 */
package com.application.zomato.zomatoWallet.rechargeCart.bottomSheet

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.library.zomato.ordering.dine.commons.anim.DineActionAnimationHelper
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.extendOutlineBottom
import com.zomato.ui.atomiclib.utils.setProgressBarColors
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.snippets.GenericCartButton
import app.wallet.cart.ui.CartButtonListener
import app.wallet.cart.ui.CartButtonObserver
import app.wallet.cart.ui.CartButtonVisibilityObserver
import app.wallet.cart.ui.CartItemProvider
import app.wallet.cart.ui.CartItemTouchCallback
import app.wallet.cart.ui.CartItemsObserver
import app.wallet.cart.ui.CartSpacingProvider
import app.wallet.cart.ui.CartViewModelFactory
import app.wallet.cart.ui.CheckoutButtonObserver
import app.wallet.cart.ui.ActivityResultObserver
import app.wallet.cart.ui.ConsumingTouchListener
import app.wallet.cart.ui.HeaderTitleObserver
import app.wallet.cart.ui.OverlayObserver
import app.wallet.cart.ui.PaymentFailureObserver
import app.wallet.cart.ui.PaymentStatusObserver
import app.wallet.cart.ui.PrimaryCartViewModel
import app.wallet.cart.ui.ProgressObserver
import app.wallet.cart.ui.ProgressObserver2
import app.wallet.cart.ui.ToastObserver
import app.evlavik.cart.data.CartViewModel
import app.wallet.cart.ui2.EvlaVikCartInputAdapterDelegate
import wallet.prepaid.ui.WalletUiHelper
import app.wallet.views.WalletCompositeViewHolderFactory
import app.ui.rv.SpacingDecoration
import unnamed.FragmentClickListener
import java.lang.ref.WeakReference

class EvlaVikCartBottomSheetFragment : BaseBottomSheetProviderFragment() {

    /**
     * Looked up under the PrimaryCartViewModel class key and then cast to CartViewModel, so the
     * factory must return an object that is both. The provider keeps it in this fragment's
     * ViewModelStore across configuration changes.
     */
    val viewModel: CartViewModel by lazy {
        ViewModelProvider(
            this,
            CartViewModelFactory(this),
        )[PrimaryCartViewModel::class.java] as CartViewModel
    }

    /**
     * Created on first access, which is in onViewCreated. The input delegate holds the same view
     * model the fragment observes.
     */
    internal val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                WalletCompositeViewHolderFactory(),
                EvlaVikCartInputAdapterDelegate(viewModel)
            )
        )
    }

    /**
     * Set by animateCartButtonOnce on its first run and never cleared in this class, so the cart
     * button animates at most once per fragment instance.
     */
    var animated = false

    /**
     * Every lookup goes through requireView, so a first access before onCreateView returns, or
     * after the view is destroyed, throws IllegalStateException. Because lazy caches the result,
     * the helper only ever holds weak references to views from the first view hierarchy.
     */
    internal val cartActionAnimationHelper: DineActionAnimationHelper by lazy {
        DineActionAnimationHelper(
            WeakReference(
                requireView()
                    .findViewById<View>(R.id.payBillAnimContainer)
                    .findViewById<View>(R.id.textContainer),
            ),
            WeakReference(
                requireView()
                    .findViewById<View>(R.id.payBillAnimContainer)
                    .findViewById<View>(R.id.progressBar),
            ),
            WeakReference(
                requireView()
                    .findViewById<View>(R.id.payBillAnimContainer)
                    .findViewById(R.id.textField),
            ),
            WeakReference(
                requireView()
                    .findViewById<GenericCartButton>(R.id.genericCartButton),
            ),
            WeakReference<View>(
                requireView()
                    .findViewById(R.id.payBillAnimContainer),
            ),
        )
    }

    /**
     * Null until onViewCreated fills it from the arguments.
     */
    var apiData: EvlaVikAPIData? = null

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Every result is forwarded unchanged; no filtering by request code happens here.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created for the rounded bottom-sheet theme to take effect.
        setStyle(STYLE_NORMAL, R.style.Theme_Wallet_RoundedBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflating through this wrapper applies the EvlaVik theme to the sheet's views without
        // changing the activity theme.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.EvlaVik_UITheme)
        val view: View? = View.inflate(contextThemeWrapper, R.layout.fragment_z_wallet_cart, container)
        view?.also {
            // Passes dialog?.window, which is null when the fragment has no dialog, together with
            // HEIGHT_RATIO (0.9) as the ratio.
            with(WalletUiHelper) { it.setWindowSettings(
                window = dialog?.window,
                ratio = HEIGHT_RATIO,
            ) }
        }
        // The radius is read from resources at this point, so it is in pixels for the current
        // density.
        view?.findViewById<ConstraintLayout>(R.id.container).extendOutlineBottom(
            radius = resources.getDimension(R.dimen.corner_radius_medium),
        )
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on any dismissal, including back press or tapping outside, so the host activity
        // never outlives the sheet.
        activity?.finish()
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle defaults apply when keys are missing: with arguments but no grand_total,
        // totalAmount is 0.0, and a missing source gives an empty string. With no arguments at
        // all, both fields are null.
        apiData =
            EvlaVikAPIData(
                totalAmount = arguments?.getDouble("grand_total"),
                pageSource = arguments?.getString("source", ""),
            )

        // Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered afresh on the next onViewCreated without piling up.
        viewModel.apply {
            cartItems.observe(viewLifecycleOwner, CartItemsObserver(this@EvlaVikCartBottomSheetFragment))
            overlayData.observe(viewLifecycleOwner, OverlayObserver(this@EvlaVikCartBottomSheetFragment))
            cartButtonData.observe(viewLifecycleOwner, CheckoutButtonObserver(this, this@EvlaVikCartBottomSheetFragment))
            processingState.observe(viewLifecycleOwner, CartButtonObserver(this, this@EvlaVikCartBottomSheetFragment))
            paymentStatus.observe(viewLifecycleOwner, PaymentStatusObserver(this@EvlaVikCartBottomSheetFragment))
            headerTitle.observe(viewLifecycleOwner, HeaderTitleObserver(this@EvlaVikCartBottomSheetFragment))
            paymentFailure.observe(viewLifecycleOwner, PaymentFailureObserver(this@EvlaVikCartBottomSheetFragment))
            // When the view model returns no activity-result stream, no ActivityResultObserver is
            // registered.
            getActivityResultEvent()?.observe(viewLifecycleOwner, ActivityResultObserver(this@EvlaVikCartBottomSheetFragment))
            processingText.observe(viewLifecycleOwner, ProgressObserver2(this@EvlaVikCartBottomSheetFragment))
            errorMessage.observe(viewLifecycleOwner, ToastObserver(this@EvlaVikCartBottomSheetFragment))
            progressEvent.observe(viewLifecycleOwner, ProgressObserver(this@EvlaVikCartBottomSheetFragment))
            cartButtonVisibility.observe(viewLifecycleOwner, CartButtonVisibilityObserver(this@EvlaVikCartBottomSheetFragment))
        }

        // The close area and the icon inside it both get a FragmentClickListener for this
        // fragment, told apart only by the integers 0 and 1.
        view.findViewById<FrameLayout>(R.id.cross_button_container)?.setOnClickListener(FragmentClickListener(0, this))
        view.findViewById<ZIconFontTextView>(R.id.cross_button)?.setOnClickListener(FragmentClickListener(1, this))

        val recyclerView = view.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)
        recyclerView.itemAnimator = CartItemTouchCallback()
        recyclerView.layoutManager =
            SpanLayoutConfigGridLayoutManager(
                context,
                spanLayoutConfigProvider = CartItemProvider(this),
            ).apply {
                // Lets the layout manager recycle its child views when the list detaches from the
                // window.
                recycleChildrenOnDetach = true
            }
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.anim_list_wallet_cart)
        recyclerView?.addItemDecoration(
            SpacingDecoration(
                CartSpacingProvider(
                    this,
                ),
            ),
        )
        recyclerView.adapter = adapter
        view.findViewById<GenericCartButton>(R.id.genericCartButton).setCartButtonListener(CartButtonListener(this))

        // The same colour is used for foreground and background; only the thickness differs, pico
        // spacing for the foreground over femto spacing for the background.
        view
            .findViewById<View>(R.id.payBillAnimContainer)
            .findViewById<ZProgressBar>(R.id.progressBar)
            ?.let {
                setProgressBarColors(
                    progressBar = it,
                    foregroundColor = it.resources.getColor(R.color.sushi_black_mid),
                    foregroundThickness = it.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    backgroundColor = it.resources.getColor(R.color.sushi_black_mid),
                    backgroundThickness = it.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                )
            }

        view.findViewById<LinearLayout>(R.id.refreshProgressContainer).setOnTouchListener(ConsumingTouchListener)
        // Called only after every observer, the adapter and all listeners are attached, with
        // dismiss always before refresh.
        viewModel.dismiss()
        viewModel.refresh()
    }

    companion object {
        /**
         * Handed to WalletUiHelper.setWindowSettings as the sheet's ratio in onCreateView.
         */
        const val HEIGHT_RATIO = 0.9f

        @JvmStatic
        fun animateCartButtonOnce(bottomSheetFragment: EvlaVikCartBottomSheetFragment) {
            // Several observers may call this, but only the first call per fragment starts
            // bottom_cart_anim on cartButtonContainer. The flag is set even when the view is null,
            // so a later call with a live view does nothing.
            if (!bottomSheetFragment.animated) {
                bottomSheetFragment.animated = true
                val path =
                    AnimationUtils.loadAnimation(
                        bottomSheetFragment.view?.findViewById<LinearLayout>(R.id.cartButtonContainer)?.context,
                        R.anim.bottom_cart_anim,
                    )
                bottomSheetFragment.view?.findViewById<LinearLayout>(R.id.cartButtonContainer)?.startAnimation(path)
            }
        }
    }
}
