/*
 * Shows the pay-bill cart as one RecyclerView driven by a CartViewModel. onViewCreated reads the
 * init model, sets up the list, toolbar and back button, and wires every LiveData in observe. It
 * asks for the cart only on a fresh start. The view model's LiveData feed the list (the whole list
 * or single rows), the pay button, the overlay, toasts, dialogs, the promo screen and the payment
 * failure panel. Helper listeners built with this fragment reach back through its public members
 * and the companion's getAdapter. Results from the promo screen come back through onActivityResult
 * to the view model.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.location.LocationCacheManager
import app.lornevio.cart.info.CartInfoAdapterDelegate
import app.lornevio.cart.saving.CartSavingAdapterDelegate
import app.lornevio.cart.view.AlertDialogButtonListener
import app.lornevio.cart.view.AlertDismissListener
import app.lornevio.cart.view.CartActivityResultObserver
import app.lornevio.cart.view.CartAlertDialogListener
import app.lornevio.cart.view.CartBackgroundColorProvider
import app.lornevio.cart.view.CartButtonListener
import app.lornevio.cart.view.CartItemActionHandler
import app.lornevio.cart.view.CartRefreshObserver
import app.lornevio.cart.view.CartSpacingProvider
import app.lornevio.cart.view.CartViewActionsListener
import app.lornevio.cart.view.CartViewModelFactory
import app.lornevio.cart.view.ConsumeTouchListener
import app.lornevio.cart.view.ToolbarTitleScrollListener
import app.lornevio.cart.viewmodel.CartViewModel
import app.recycler.decor.RectColorDecoration
import app.ui.dialog.AlertDialogBuilder
import app.ui.rv.SpacingDecoration
import app.utils.AndroidUtils
import com.application.zomato.R
import com.application.zomato.zomatoPayV2.cartPage.data.ZomatoPayV2InitModel
import com.application.zomato.zomatoPayV2.cartPage.domain.LorneVioV2CartViewModelImpl
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet.ZomatoPayV2CapsuleRenderer
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartItemSnippet.ZomatoPayV2CartItemRenderer
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * The older (V2) pay-bill cart: the restaurant in the toolbar, the bill amount row, the bill's rows,
 * savings and notes from the cart's answer, the pay button, and the payment's outcome.
 */
class ZomatoPayV2CartFragment : Fragment() {

    /**
     * Set from the arguments in onViewCreated. It is null if the key is missing or holds another
     * type.
     */
    var initModel: ZomatoPayV2InitModel? = null

    /**
     * Created on first access and kept by ViewModelProvider for this fragment, so a recreated view
     * gets the same instance and its LiveData. The factory is given the fragment itself.
     */
    val viewModel: CartViewModel by lazy {
        ViewModelProvider(this, CartViewModelFactory(this))[LorneVioV2CartViewModelImpl::class.java]
    }

    /** The payment options footer of the pay button opens the payment options through the view model. */
    val footerClickListener: CartViewModel? get() = viewModel

    /**
     * Lazy and owned by the fragment rather than the view. The bill amount row and bill row
     * renderers report to listeners built around this fragment.
     */
    private val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                ZomatoPayV2CapsuleRenderer(CartViewActionsListener(this)),
                ZomatoPayV2CartItemRenderer(CartItemActionHandler(this)),
                CartInfoAdapterDelegate(),
                CartSavingAdapterDelegate()
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_zomato_pay_v2_cart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the view model is first reached: its repository is built with it.
        initModel = arguments?.getSerializable("init_model") as? ZomatoPayV2InitModel
        // Vertical list. Both decorations take their colours and spacing from providers built with
        // this fragment.
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ZomatoPayV2CartFragment.adapter
            addItemDecoration(RectColorDecoration(CartBackgroundColorProvider(this@ZomatoPayV2CartFragment)))
            addItemDecoration(SpacingDecoration(CartSpacingProvider(this@ZomatoPayV2CartFragment)))
            // The subtitle goes with the title: the toolbar shows the restaurant once its name row scrolls
            // away (added first, it hears each scroll after the title's listener).
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    view.findViewById<View>(R.id.toolbarSubtitle).alpha = view.findViewById<View>(R.id.toolbarTitle).alpha
                }
            })
            addOnScrollListener(ToolbarTitleScrollListener(this@ZomatoPayV2CartFragment, resources.getDimensionPixelOffset(R.dimen.size24)))
        }
        // The view model hears the back tap first, then the activity handles back as usual.
        view.findViewById<View>(R.id.backButton).setOnClickListener {
            viewModel.onBackClicked()
            activity?.onBackPressed()
        }
        // The failure panel's touch listener is set once here, not each time the panel is shown.
        view.findViewById<View>(R.id.pg_failure).setOnTouchListener(ConsumeTouchListener)
        observe(view)
        // Loads only on a fresh start. After recreation the kept view model's LiveData replay
        // their last values to the new observers, so nothing is fetched again.
        if (savedInstanceState == null) viewModel.loadCart()
    }

    /**
     * Every observer uses the view's lifecycle owner, so they stop when the view is destroyed and
     * are not registered twice when it is created again.
     */
    private fun observe(view: View) {
        val owner = viewLifecycleOwner
        val cartButton = view.findViewById<GenericCartButton>(R.id.genericCartButton)
        // A null value passes a null title and a null subtitle to ZTextData.create.
        viewModel.getToolbarData().observe(owner) {
            view.findViewById<ZTextView>(R.id.toolbarTitle).setTextData(ZTextData.create(TOOLBAR_TYPE, it?.title))
            view.findViewById<ZTextView>(R.id.toolbarSubtitle).setTextData(ZTextData.create(SUBTITLE_TYPE, it?.subtitle))
        }
        // getCartItems replaces the whole list. getSnippetItems patches single rows: each pair's
        // first and second go to updateItem, and the other rows stay as they are.
        viewModel.getCartItems().observe(owner) { adapter.setItems(it) }
        viewModel.getSnippetItems().observe(owner) { rows -> rows?.forEach { adapter.updateItem(it.first, it.second) } }
        // Null button data hides the pay button. Otherwise the button is bound and given a new
        // CartButtonListener on every emission.
        viewModel.getCartButtonData().observe(owner) {
            cartButton.visibility = if (it == null) View.GONE else View.VISIBLE
            if (it != null) {
                cartButton.bindCartButtonData(it)
                cartButton.setCartButtonListener(CartButtonListener(this))
            }
        }
        // If the overlay view is not a NitroOverlay, the as? cast gives null and the value is
        // dropped.
        viewModel.getOverlayData().observe(owner) {
            @Suppress("UNCHECKED_CAST")
            (view.findViewById<View>(R.id.overlay) as? NitroOverlay<NitroOverlayData>)?.setItem(it)
        }
        viewModel.getToolbarTitle().observe(owner, CartRefreshObserver(this))
        // Null or empty messages are ignored.
        viewModel.getToastMessage().observe(owner) { message ->
            if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
        // Only the pair's second element is shown, and only when it is not empty; the first
        // element is not read here.
        viewModel.getPaymentStatusEvent().observe(owner) { status ->
            status?.second?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
        }
        // Each emission builds and shows a new dialog. Its buttons report through
        // CartAlertDialogListener, which is built with a null third argument.
        viewModel.getAlertData().observe(owner) { alert ->
            val listener = CartAlertDialogListener(this, alert, null)
            AlertDialogBuilder.Builder(requireContext()).apply {
                title = alert.title
                message = alert.message
                positiveButtonText = alert.postivedialogActionItem?.text
                negativeButtonText = alert.negativedialogActionItem?.text
                actionListener = listener
            }.show()
        }
        // Nothing is shown when the visit or its dialogData is null. Button presses go to
        // AlertDialogButtonListener and dismissal goes to AlertDismissListener.
        viewModel.getFirstTimeVisit().observe(owner) { visit ->
            val alert = visit?.dialogData ?: return@observe
            AlertDialogBuilder.Builder(requireContext()).apply {
                title = alert.title
                message = alert.message
                positiveButtonText = alert.postivedialogActionItem?.text
                negativeButtonText = alert.negativedialogActionItem?.text
                actionListener = AlertDialogButtonListener(this@ZomatoPayV2CartFragment, alert)
            }.show().setOnDismissListener(AlertDismissListener(this, alert))
        }
        // The bundle becomes the promo screen's extras. Its result comes back through
        // onActivityResult with PROMO_REQUEST_CODE.
        viewModel.getDialogData().observe(owner) { bundle ->
            startActivityForResult(Intent(context, PromoActivity::class.java).putExtras(bundle), PROMO_REQUEST_CODE)
        }
        viewModel.getActivityResult().observe(owner, CartActivityResultObserver(this))
        // One observer serves both action streams. Only ActionItemData values are handled, and
        // only while the fragment has an activity that is not finishing, so an action that arrives
        // during teardown opens nothing.
        val openAction = Observer<Any?> { action ->
            val page = activity
            if (action is com.zomato.ui.atomiclib.data.action.ActionItemData && page != null && !page.isFinishing) {
                AndroidUtils.handleActionItemData(action, page)
            }
        }
        viewModel.getPrimaryAction().observe(owner, openAction)
        viewModel.getActionEvent().observe(owner, openAction)
        viewModel.backEvent.observe(owner) { LocationCacheManager.getInstance().addDeviceLocationObserver(viewModel) }
        // Shows the failure panel over the page with the failure's texts; a null failure leaves
        // them null. Each button hides the panel before telling the view model: pg_select_another
        // calls onFooterClicked and retry_payment calls onRetryClicked.
        viewModel.getPaymentFailureEvent().observe(owner) { failure ->
            val panel = view.findViewById<View>(R.id.pg_failure)
            panel.visibility = View.VISIBLE
            panel.findViewById<ZTextView>(R.id.tv_fail_title).text = failure?.title
            panel.findViewById<ZTextView>(R.id.tv_fail_subtitle).text = failure?.message
            panel.findViewById<ZButton>(R.id.pg_select_another).apply {
                text = failure?.buttonText
                setOnClickListener {
                    panel.visibility = View.GONE
                    viewModel.onFooterClicked()
                }
            }
            panel.findViewById<ZButton>(R.id.retry_payment).apply {
                text = failure?.tryAgainText
                setOnClickListener {
                    panel.visibility = View.GONE
                    viewModel.onRetryClicked()
                }
            }
        }
    }

    /** The bill amount field takes the focus and the keyboard. */
    fun handleAmountInput() {
        // Returns without doing anything when the amount row is not laid out. Taking focus also
        // fires the row's focus listener, which calls onAmountInputFocused.
        val input = amountInput() ?: return
        input.requestFocus()
        (context?.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    /** The bill amount field is emptied. */
    fun handleAmountReset() {
        // Clearing is not an editor action, so onAmountCleared is not called from here. Nothing
        // happens when the row is not laid out.
        amountInput()?.text?.clear()
    }

    /**
     * Walks the adapter positions and takes the first bound ZomatoPayV2CapsuleView.
     * findViewHolderForAdapterPosition gives null for rows that are not laid out, so an off-screen
     * amount row, or a missing view, gives null.
     */
    private fun amountInput(): EditText? = (0 until adapter.itemCount).asSequence()
        .mapNotNull { view?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(it)?.itemView }
        .filterIsInstance<com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet.ZomatoPayV2CapsuleView>()
        .firstOrNull()?.amountInput

    /**
     * Every result, not only the promo screen's, goes to the view model with its request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Passed when the promo screen is launched, and comes back through onActivityResult to the
         * view model.
         */
        private const val PROMO_REQUEST_CODE = 2929
        private const val TOOLBAR_TYPE = 24
        private const val SUBTITLE_TYPE = 13

        /**
         * The first-visit dialog's answer (shown: a button was pressed; else it was dismissed) is sent
         * with the button's type, and the dialog closes.
         */
        fun handleAlertAction(fragment: ZomatoPayV2CartFragment, shown: Boolean, type: String?, dialog: AlertDialogBuilder?) {
            // The dialog is closed before the answer is sent; a null dialog only skips the
            // closing.
            dialog?.dismiss()
            fragment.viewModel.showPaymentStatus(shown, type)
        }

        /**
         * Exposes the private adapter to code outside the fragment.
         */
        fun getAdapter(fragment: ZomatoPayV2CartFragment): UniversalAdapter = fragment.adapter
    }
}
