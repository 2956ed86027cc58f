/*
 * Runs the cart screen as a fragment. On view inflation it reads the init model from the arguments
 * and starts loadCart. It then sets up the RecyclerView with an adapter, a span layout and three
 * decorations, and subscribes one observer to each LiveData of the view model. Snippet callbacks
 * from the adapter's interaction provider are turned into handleClickAction or showActionDialog
 * calls on the view model; tip snippets are also logged, and focus changes show or hide the
 * keyboard. Items whose data asks for a shimmer get a looping shimmer drawable on the view
 * overlay, tracked per item view.
 */
package com.application.zomato.lorneVioV3

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.CartBinding
import app.home.bookmark.SnippetRendererFactory
import app.payments.ShimmerDiffCallback
import app.recycler.decor.RectColorDecoration
import app.resources3.KeyboardPaddingHelper
import app.resources3.ResourceUtils
import app.ui.rv.SpacingDecoration
import app.ui.rv.skeleton.CartShimmerSkeleton
import app.ui.action.ActionClickEvent
import app.ui.data.ShimmerData
import app.ui.snippets.shimmer.ShimmerExemptData
import app.ui.views.actiondialog.ActionDialogListener
import app.utils.extensions.formatAmount
import app.lornevio.cart.ActionItemObserver
import app.lornevio.cart.AnimationVisibilityObserver
import app.lornevio.cart.CartBackgroundColorProvider
import app.lornevio.cart.CartButtonObserver
import app.lornevio.cart.LorneVioV3CartCurator as CartCurator
import app.lornevio.cart.CartListObserver
import app.lornevio.cart.CartPaymentApi
import app.lornevio.cart.CartRefreshObserver
import app.lornevio.cart.CartSpacingProvider
import app.lornevio.cart.CartSpanItemProvider
import app.lornevio.cart.CheckoutClickListener
import app.lornevio.cart.DialogActionObserver
import app.lornevio.cart.DineProgressObserver
import app.lornevio.cart.HeaderObserver
import app.lornevio.cart.IntentResultObserver
import app.lornevio.cart.OverlayObserver
import app.lornevio.cart.PaymentFailureObserver
import app.lornevio.cart.PaymentSuccessObserver
import app.lornevio.cart.PromoResultObserver
import app.lornevio.cart.RefreshMessageObserver
import app.lornevio.cart.RibbonObserver
import app.lornevio.cart.ToastObserver
import app.lornevio.cart.WhatsappOptInObserver
import app.lornevio.cart.LorneVioV3CartContract
import pay.cart.helper.CartPaymentHelper
import com.application.zomato.R
import com.application.zomato.lorneVio.LorneVioTrackingHelper
import com.application.zomato.lorneVioV3.data.LorneVioV3InitModel
import com.application.zomato.lorneVioV3.network.LorneVioV3CartRepoImpl
import com.application.zomato.lorneVioV3.network.LorneVioV3FetcherImpl
import com.library.zomato.ordering.dine.commons.anim.DineActionAnimationHelper
import com.library.zomato.ordering.home.HomeSpacingConfigV2 as HomeSpacingConfigurationProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import f.b.a.b.a.a.r.bind.RvRenderer
import androidx.databinding.ViewDataBinding
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class LorneVioV3CartFragment :
    LazyStubFragment(),
    ActionDialogListener {
    /**
     * Assigned in onViewInflated. dineActionAnimationHelper reads it on first access, so that
     * helper must not be touched before inflation; onDestroyView checks isInitialized before using
     * it.
     */
    lateinit var binding: CartBinding
    private var initModel: LorneVioV3InitModel? = null
    /**
     * Resolved in onAttach and stays null when neither the parent fragment nor the host context
     * implements CartListener.
     */
    var listener: CartListener? = null

    /**
     * Dismissed in onDialogActionClicked before the clicked action is forwarded.
     */
    var snippetDialog: GenericSnippetDialogFragment? = null

    /**
     * Built on first access, which needs an attached fragment because requireActivity throws
     * otherwise. The interaction provider below turns each snippet callback into a view-model
     * call.
     */
    val universalAdapter: UniversalAdapter by lazy {
        val interactionProvider = object : SnippetInteractionProvider(
            requireActivity(),
            "key_interaction_source_zomato_pay_cart",
        ) {
            override fun handleFormField(formField: FormFieldData) {
                viewModel.addFormField(formField)
            }

            override fun handleClickActionEvent(
                clickAction: ActionItemData?,
                clickHandlerData: SnippetClickHandlerData?,
                event: ActionClickEvent?
            ) {
                viewModel.handleClickAction(clickAction)
            }

            // Gaining focus opens the keyboard only when it is not already showing. Losing focus
            // hides it and also calls refreshPage, so leaving a form field reloads the page.
            override fun onFocusChange(focused: Boolean) {
                (if (focused) {
                    showKeyboardIfNeeded()
                } else {
                    hideKeyboard()
                    viewModel.refreshPage()
                })
            }

            // Goes through the same handler as other click events, with null handler data and a
            // null event.
            override fun onBottomButtonClicked(snippetData: V2ImageTextSnippetDataType10?) {
                handleClickActionEvent(
                    snippetData?.button?.clickAction, null, null
                )
            }

            // Only the first secondary action is passed; getOrNull(0) gives null for an empty or
            // missing list. The third argument is always null here.
            override fun onImageTextType7V10ActionClick(snippetData: V2ImageTextSnippetDataType10?) {
                viewModel.showActionDialog(
                    snippetData?.rightButton?.clickAction,
                    snippetData?.rightButton?.secondaryClickActions?.getOrNull(0),
                    null
                )
            }

            override fun onV2ImageTextType10RightAction2Click(snippetData: V2ImageTextSnippetDataType10?) {
                viewModel.showActionDialog(
                    snippetData?.rightButton2Data?.clickAction,
                    snippetData?.rightButton2Data?.secondaryClickActions?.getOrNull(0),
                    null
                )
            }

            override fun onV2ImageTextSnippetType10StepperIncrement(snippetData: V2ImageTextSnippetDataType10?) {
                viewModel.handleClickAction(
                    snippetData?.stepperData?.clickAction
                )
            }

            override fun onTipsSnippetType1CustomTipClick(actionItemData: ActionItemData?) {
                viewModel.handleClickAction(
                    actionItemData
                )
            }

            // With null data nothing happens. Otherwise the text field's right-button action is
            // sent with the amount turned into a string and passed through formatAmount as
            // postBodyParams, and the event is logged with that formatted amount as apiName.
            override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
                data?.let {
                    viewModel.handleClickAction(
                        it.textfield?.rightButton?.clickAction,
                        postBodyParams = it.amount?.toString()?.formatAmount()
                    )
                    LorneVioTrackingHelper.logTipEvent(
                        zTipPillViewData = data,
                        apiName = it.amount.toString().formatAmount()
                    )
                }
            }

            // Null data does nothing. A non-blank name first finds matching items through
            // curator.filterRvData, and each match's adapter position (pair.first) is rebound with
            // a ShimmerPayload. A blank or null name skips only that step; the click is still
            // handled and logged.
            override fun onTipsSnippetType1Click(data: ZTipPillViewData?, name: String?) {
                data?.let { tipData ->
                    name?.takeIf { it.isNotBlank() }?.let {
                        curator.filterRvData(universalAdapter.items, setOf(it))
                            .forEach { pair ->
                                universalAdapter.notifyItemChanged(
                                    pair.first,
                                    ZTipsSnippetDataType1.ShimmerPayload(true, false)
                                )
                            }
                    }
                    viewModel.handleClickAction(tipData.clickAction)
                    LorneVioTrackingHelper.logTipEvent(tipData, null)
                }
            }

            // The post body carries the state: "1" when checked and "-1" when unchecked.
            override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, actionItem: ActionItemData?) {
                viewModel.handleClickAction(
                    actionItem,
                    postBodyParams = if (isChecked) "1" else "-1"
                )
            }

            // A null button is ignored and nothing is logged.
            override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?) {
                buttonData?.let {
                    viewModel.handleClickAction(it.clickAction)
                    LorneVioTrackingHelper.logTipEvent(buttonData)
                }
            }

            override fun onTipsSnippetType1ToggleKeyboard(isFocused: Boolean) {
                if (isFocused) {
                    showKeyboardIfNeeded()
                } else {
                    hideKeyboard()
                }
            }
        }
        // Renderers come from SnippetRendererFactory plus a cart shimmer skeleton renderer.
        // ShimmerDiffCallback decides how list updates are diffed.
        CartUniversalAdapter(
            SnippetRendererFactory.buildSnippets(
                interactionProvider,
                extraRenderers = listOf(CartShimmerSkeleton()),
            )
        ).apply {
            diffCallback = ShimmerDiffCallback()
        }
    }

    /**
     * One service instance is shared by repo and paymentHelper.
     */
    private val fetcher by lazy {
        LorneVioV3FetcherImpl(RetrofitHelper.createService(CartPaymentApi::class.java))
    }

    /**
     * Reads initModel once, at first access. Anything that touches viewModel before initModel is
     * assigned builds a repo with a null model.
     */
    private val repo by lazy {
        LorneVioV3CartRepoImpl(initModel, fetcher)
    }

    /**
     * Keeps the context only through a WeakReference.
     */
    private val paymentHelper by lazy {
        CartPaymentHelper(WeakReference(context), fetcher)
    }

    val curator by lazy {
        CartCurator()
    }

    /**
     * Scoped to this fragment. The factory runs only when no instance is stored yet, so a
     * recreated fragment gets the existing view model and its original repo. It is exposed through
     * the contract type only.
     */
    val viewModel: LorneVioV3CartContract by lazy {
        ViewModelProvider(
            this,
            LorneVioV3CartViewModelImpl.Factory(repo, curator, paymentHelper)
        )[LorneVioV3CartViewModelImpl::class.java]
    }

    /**
     * Looks up three views inside actionContainer by id and holds them, along with the overlay and
     * the container, through WeakReferences. A lookup that finds nothing passes a reference to
     * null.
     */
    val dineActionAnimationHelper by lazy {
        DineActionAnimationHelper(
            WeakReference(binding.actionContainer.findViewById(R.id.zomato_pay_cart_dine_action_config)),
            WeakReference(binding.actionContainer.findViewById(R.id.zomato_pay_cart_dine_action_container)),
            WeakReference(binding.actionContainer.findViewById(R.id.zomato_pay_cart_dine_action_icon)),
            WeakReference(binding.overlayView),
            WeakReference(binding.actionContainer),

            )
    }

    override fun createViewBinding(view: View): ViewDataBinding = CartBinding.bind(view)

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_pay_v3_cart
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the host context. The as? cast yields null when the chosen
        // object is not a CartListener.
        listener = (parentFragment ?: context) as? CartListener
    }

    /**
     * When viewBinding is not a CartBinding or is null, no setup runs and binding stays
     * uninitialized.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        (viewBinding as CartBinding?)?.let { binding ->
            this.binding = binding

            // This must stay before loadCart, because the first access to viewModel on the next
            // line builds repo, which captures initModel.
            initModel = arguments?.getSerializable("init_model") as? LorneVioV3InitModel
            viewModel.loadCart()
            binding.checkoutButton.setOnClickListener(CheckoutClickListener(this))
            binding.recyclerView.apply {
                adapter = universalAdapter
                // Span sizes for each item come from CartSpanItemProvider, which is given this
                // fragment.
                layoutManager = SpanLayoutConfigGridLayoutManager(
                    context,
                    spanLayoutConfigProvider = CartSpanItemProvider(
                        this@LorneVioV3CartFragment
                    )
                )
                // With no item animator, changes and payload rebinds such as the shimmer refresh
                // are applied without default change animations. Only the fall-down layout
                // animation is used.
                itemAnimator = null
                layoutAnimation = AnimationUtils.loadLayoutAnimation(
                    context,
                    R.anim.layout_animation_fall_down
                )
                // Decorations run in the order they are added: home-style spacing first, then
                // background color rectangles from CartBackgroundColorProvider, then the cart's
                // own spacing.
                addItemDecoration(
                    SpacingDecoration(
                        LorneVioV3SpacingConfiguration(
                            HomeSpacingConfigurationProvider(adapter = universalAdapter),
                            universalAdapter
                        )
                    )
                )
                addItemDecoration(
                    RectColorDecoration(
                        CartBackgroundColorProvider(this, this@LorneVioV3CartFragment)
                    )
                )
                addItemDecoration(SpacingDecoration(CartSpacingProvider(this@LorneVioV3CartFragment)))
            }
            // Each observer is bound to viewLifecycleOwner, so it stops when the view is
            // destroyed. A later re-inflation subscribes fresh observers without stacking old
            // ones.
            viewModel.run {
                val lifecycleOwner = viewLifecycleOwner
                itemsLiveData.observe(
                    lifecycleOwner,
                    CartListObserver(this, this@LorneVioV3CartFragment)
                )
                cartButtonData.observe(lifecycleOwner, CartButtonObserver(this@LorneVioV3CartFragment))
                headerData.observe(lifecycleOwner, HeaderObserver(this@LorneVioV3CartFragment))
                ribbonData.observe(lifecycleOwner, RibbonObserver(this@LorneVioV3CartFragment))
                refreshEvent.observe(lifecycleOwner, PaymentSuccessObserver(this@LorneVioV3CartFragment))
                couponCode.observe(lifecycleOwner, ToastObserver(this@LorneVioV3CartFragment))
                resultBundle.observe(lifecycleOwner, PromoResultObserver(this@LorneVioV3CartFragment))
                cartCount.observe(lifecycleOwner, CartRefreshObserver(this@LorneVioV3CartFragment))
                progressData.observe(lifecycleOwner, DineProgressObserver(this@LorneVioV3CartFragment))
                intentEvent.observe(lifecycleOwner, IntentResultObserver(this@LorneVioV3CartFragment))
                titleTextData.observe(
                    lifecycleOwner,
                    RefreshMessageObserver(this@LorneVioV3CartFragment)
                )
                bottomActionData.observe(lifecycleOwner, ActionItemObserver(this@LorneVioV3CartFragment))
                paymentFailureEvent.observe(lifecycleOwner, PaymentFailureObserver(this@LorneVioV3CartFragment))
                ctaActionData.observe(lifecycleOwner, DialogActionObserver(this@LorneVioV3CartFragment))
                cartWhatsappOptInData.observe(lifecycleOwner, WhatsappOptInObserver(this@LorneVioV3CartFragment))
                overlayLD.observe(lifecycleOwner, OverlayObserver(this@LorneVioV3CartFragment))
                shouldShowAnimation.observe(
                    lifecycleOwner,
                    AnimationVisibilityObserver(this@LorneVioV3CartFragment)
                )
            }
        }
    }

    /**
     * Request code, result code and data are all handed to the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Implemented by the parent fragment or the host activity; see onAttach.
     */
    interface CartListener {
        fun onCartClosed()
        fun onCartRetry()
    }

    /**
     * After normal binding, each bind, including payload-only binds, checks whether the item
     * should shimmer. It shimmers only when it is ShimmerData with startShimmer true and is not
     * ShimmerExemptData. Any other item has its shimmer stopped and its whole overlay cleared,
     * which also removes other overlay drawables.
     */
    private inner class CartUniversalAdapter(list: List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>) : UniversalAdapter(list) {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            val data = getItem(position) as UniversalRvData
            if (data !is ShimmerExemptData && data is ShimmerData && data.startShimmer == true) {
                startOverlayShimmer(holder.itemView)
            } else {
                stopOverlayShimmer(holder.itemView)
                holder.itemView.overlay.clear()
            }
        }
    }

    /**
     * Holds at most one shimmer per item view, because startOverlayShimmer stops the old one
     * first. Weak keys let views dropped by the RecyclerView be collected along with their
     * entries.
     */
    private val overlayShimmers = WeakHashMap<View, ShimmerDrawable>()

    /**
     * Does nothing when the view has no tracked shimmer, because remove returns null.
     */
    private fun stopOverlayShimmer(itemView: View) {
        overlayShimmers.remove(itemView)?.let {
            it.stopShimmer()
            itemView.overlay.remove(it)
        }
    }

    // Draws a looping shimmer drawable over the item while it waits for its data.
    private fun startOverlayShimmer(itemView: View?) {
        // The sweep takes 700 ms with no delay between runs, and a repeat count of -1 repeats it
        // without end. The base is sushi_grey_100 at full alpha and the highlight is
        // sushi_grey_200.
        val builder = Shimmer.ColorHighlightBuilder()
        builder.setAutoStart(true)
        builder.setDuration(700L)
        builder.setRepeatDelay(0)
        builder.setDirection(0)
        builder.setRepeatCount(-1)
        builder.setClipToChildren(false)
        builder.setHighlightColor(ResourceUtils.getColor2(R.color.sushi_grey_200))
        builder.setBaseAlpha(1.0f)
        builder.setBaseColor(ResourceUtils.getColor2(R.color.sushi_grey_100))
        val shimmer = builder.build()
        val cartOverlayShimmer = ShimmerDrawable()
        cartOverlayShimmer.setShimmer(shimmer)
        // With a null view the drawable is built but never used. The bounds are the view's drawing
        // rect at bind time.
        itemView?.apply {
            cartOverlayShimmer.setBounds(
                Rect().apply {
                    getDrawingRect(this)
                }
            )
            // The old drawable is removed before the new one is added, so rebinding a shimmering
            // item never stacks two shimmers.
            stopOverlayShimmer(this)
            overlay.add(cartOverlayShimmer)
            overlayShimmers[this] = cartOverlayShimmer
            cartOverlayShimmer.startShimmer()
        }
    }

    /**
     * Acts only while the fragment is added and its activity is neither finishing nor destroyed.
     * It calls toggleKeyboard only when the keyboard is not already visible, so a visible keyboard
     * is left as it is.
     */
    private fun showKeyboardIfNeeded() {
        (if (isAdded) {
            this
        } else {
            null
        })?.let {
            it.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                if (!ViewUtils.isKeyboardVisible(view?.rootView)) {
                    KeyboardPaddingHelper.toggleKeyboard(it)
                }
            }
        }
    }

    /**
     * Same fragment and activity guard as showKeyboardIfNeeded, but there is no visibility check
     * before hiding.
     */
    fun hideKeyboard() {
        (if (isAdded) {
            this
        } else {
            null
        })?.let {
            it.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                KeyboardPaddingHelper.hideKeyboard(activity)
            }
        }
    }

    /**
     * The keys are copied to a list first, because stopOverlayShimmer removes entries from the map
     * being walked. Detaching the adapter stops the RecyclerView from holding the lazily kept
     * adapter after the view is gone.
     */
    override fun onDestroyView() {
        overlayShimmers.keys.toList().forEach { stopOverlayShimmer(it) }
        if (this::binding.isInitialized) {
            binding.recyclerView.adapter = null
        }
        super.onDestroyView()
    }

    /**
     * The snippet dialog, if any, is dismissed before the clicked action reaches the view model.
     */
    override fun onDialogActionClicked(clickItem: ActionItemData?) {
        snippetDialog?.dismiss()
        viewModel.handleClickAction(clickItem)
    }

    companion object
}
