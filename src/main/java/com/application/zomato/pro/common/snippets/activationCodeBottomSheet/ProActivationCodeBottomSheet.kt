/*
 * A bottom sheet that takes an activation code, checks it with the server, and then either opens
 * the cart or buys the plan directly. The fragment is its own CoroutineScope. checkActivationCode
 * launches on the IO scope with CheckActivationCodeExceptionHandler. If the server neither rejects
 * the code nor asks for the cart, makeProPurchaseCall suspends on an AsyncTask-based order call.
 * View updates go through withContext(Dispatchers.Main). showMessage is the shared failure path
 * for a bad status, a failed order and thrown exceptions. Destroying the view cancels the scope.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.os.AsyncTask
import android.os.Bundle
import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import app.gold.data.GoldActivationData
import com.application.zomato.gold.newgold.cart.views.GoldCartActivity
import com.application.zomato.red.data.PurchaseOrder
import com.application.zomato.red.thankyoupage.GoldThankYouActivity
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import app.location.LocationCacheManager
import app.actions.api.GoldEventType
import app.actions.api.OrderUtils
import app.events.Event
import app.events.EventBus
import app.resources3.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import app.auth.token.NetworkUtils
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.setPaddingFromDimen
import app.pro.activation.ActivationCodeClickListener
import app.pro.activation.ActivationCodeEditorListener
import app.pro.activation.ActivationServiceHolder
import app.pro.activation.PurchaseOrderCallback
import com.zomato.ui.atomiclib.utils.setTextData
import app.pro.network.ProApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.HashMap

class ProActivationCodeBottomSheet : BaseBottomSheetProviderFragment(), CoroutineScope {

    /**
     * Launched coroutines default to IO, so the network call in checkActivationCode runs off the
     * main thread. The SupervisorJob keeps one failed child from cancelling the whole scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope
    val scope: CoroutineContext = SupervisorJob() + Dispatchers.IO
    val repository = ActivationServiceHolder(RetrofitHelper.createService(ProApiService::class.java))
    var titleView: ZTextView? = null
    var inputField: ZTextInputField? = null
    var submitButton: ZButton? = null
    var progressBar: ProgressBar? = null
    var messageView: ZTextView? = null

    /**
     * Inflating through the ui_kit_theme wrapper makes the layout's widgets resolve that theme's
     * attributes. The window resizes when the keyboard opens so the input field stays visible.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val cxt = ContextThemeWrapper(context, R.style.ui_kit_theme)
        val localInflater = inflater.cloneInContext(cxt)
        return localInflater.inflate(R.layout.pro_bottom_sheet_activation_code, container, false).apply {
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * The style must be set here, before the dialog is built, for the no-title, rounded and dimmed
     * look to take effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.PopupDialog_ZThemeColor_Rounded_Dim60
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the scope's job stops any check or purchase still running once the views are
        // gone. For a purchase, this also triggers invokeOnCancellation, which cancels the
        // AsyncTask.
        cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.title)
        inputField = view.findViewById(R.id.pro_bottom_sheet_activation_code_input_field)
        // The Done action, capital letters and a single line make this a one-line code entry whose
        // Done key is handled by ActivationCodeEditorListener.
        inputField?.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
        inputField?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        inputField?.editText?.setPaddingFromDimen(top = R.dimen.sushi_spacing_macro)
        inputField?.editText?.setOnEditorActionListener(ActivationCodeEditorListener(this))
        inputField?.editText?.maxLines = 1
        submitButton = view.findViewById(R.id.pro_bottom_sheet_activation_code_submit)
        progressBar = view.findViewById(R.id.pro_bottom_sheet_activation_code_progress_bar)
        messageView = view.findViewById(R.id.message)

        val fragment = this
        val dragBar = view.findViewById<FrameLayout>(R.id.container_drag_bar)
        val dragBarIcon = dragBar.findViewById<ZIconFontTextView>(R.id.drag_bar_cross_icon)
        q8.b0.a.setUpDragBar(
            dialog,
            view.findViewById(R.id.container),
            dragBar,
            dragBarIcon
        ) {
            // The sheet is dismissed only while the fragment is attached and the activity is
            // alive. dismissAllowingStateLoss avoids an exception if the state has already been
            // saved.
            if (fragment.isAdded) {
                val nullCheckActivity = fragment.activity
                if (nullCheckActivity != null && !nullCheckActivity.isFinishing && !nullCheckActivity.isDestroyed) {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }

        // The safe cast turns a missing or differently typed argument into null, which dismisses
        // the sheet at once instead of showing an empty form.
        val data = arguments?.getSerializable(PARAM_TYPE_DATA) as? ProApplyActivationCodeActionData

        if (data != null) {
            titleView?.setTextData(ZTextData.create(25, data.title))
            inputField?.editText?.requestFocus()
            inputField?.setHint(data.textField?.hint?.text)
            submitButton?.setButtonData(data.button, com.zomato.ui.atomiclib.R.dimen.dimen_0)
            submitButton?.setOnClickListener(ActivationCodeClickListener(this, data))
        } else {
            dismiss()
        }
    }

    fun checkActivationCode(code: String) {
        launch(CheckActivationCodeExceptionHandler(this)) {
            // The request sends the cached city id, or 0 when no location is cached, together with
            // the code and the common params. A null .response counts as a failure below.
            val response = repository.service.checkActivationCode(
                LocationCacheManager.currentLocation?.city?.id ?: 0,
                code,
                NetworkUtils.getCommonParams()
            ).response
            // A null response, or any status other than "success", hides the spinner and shows the
            // server message, or the fallback string when that message is null.
            if (response == null || response.status != "success") {
                withContext(Dispatchers.Main) {
                    progressBar?.visibility = View.GONE
                    showMessage(response?.message)
                }
            } else if (response.data.showCart == 1) {
                // The plan is completed in the cart instead of being purchased here
                withContext(Dispatchers.Main) {
                    // The cart opens only for a live activity, but the sheet is dismissed in
                    // either case.
                    activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                        GoldCartActivity.start(
                            it,
                            response.data.planId,
                            response.data.amount,
                            response.data.isActivationCodeApplied,
                            isFromActivationCode = true
                        )
                    }
                    dismiss()
                }
            } else {
                // This still runs on the IO dispatcher; makeProPurchaseCall switches to Main
                // itself for its UI work.
                makeProPurchaseCall(response)
            }
        }
    }

    suspend fun makeProPurchaseCall(response: GoldActivationData) {
        // This bridges the AsyncTask order request into the coroutine, which suspends until cont
        // is resumed with a PurchaseOrder through PurchaseOrderCallback.
        val order = suspendCancellableCoroutine<PurchaseOrder> { cont ->
            with(response.data) {
                // Null user fields become empty strings, and numbers and the flag are sent as
                // toString text; for example, a planId of 12 is sent as "12".
                val map = HashMap<String, String>().apply {
                    put("phone", user.phone.orEmpty())
                    put("name", user._name.orEmpty())
                    put("email", user.email.orEmpty())
                    put("vat_number", user.vatNumber.orEmpty())
                    put("plan_id", planId.toString())
                    put("amount", amount.toString())
                    put("is_activation_code_applied", isActivationCodeApplied.toString())
                }
                val orderCallback = PurchaseOrderCallback(cont)
                // The form body is attached before the task is handed to the thread pool, so the
                // request is built from this map.
                orderCallback.formBody = OrderUtils.buildFormBody(map)
                orderCallback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                orderCallback.status = 0
                // If the coroutine is cancelled, for example by onDestroyView, the task is
                // cancelled with interruption.
                cont.invokeOnCancellation { orderCallback.cancel(true) }
            }
        }
        withContext(Dispatchers.Main) {
            // Only a code of 0 counts as success. Any other code shows order.message.
            if (order.code == 0) {
                // These extras pass the plan id and the returned transaction and subscription ids
                // to the thank-you screen.
                val bundle = Bundle().apply {
                    putInt("Plan_Id", response.data.planId)
                    putString("Transaction_ID", order.transactionID)
                    putString("Subscription_ID", order.subscriptionId)
                }

                val cxt = activity
                cxt?.also {
                    if (!it.isFinishing && !it.isDestroyed) {
                        // The status event is posted before navigating. It is skipped, along with
                        // the navigation, when the activity is finishing or destroyed, though the
                        // sheet is still dismissed.
                        EventBus.post(Event(GoldEventType.GOLD_STATUS_CHANGED))
                        val successAction = order.successAction
                        if (successAction != null) {
                            q8.b0.a.handleActionItemData(it, successAction, null, 4)
                        } else {
                            GoldThankYouActivity.start(
                                it,
                                order.thankYouPage,
                                null,
                                bundle = bundle
                            )
                        }
                    }
                }
                dismiss()
            } else {
                // Hiding the spinner after a failed order lets the user try again.
                progressBar?.visibility = View.GONE
                showMessage(order.message)
            }
        }
    }

    fun showMessage(message: String?) {
        // A null message, as sent by CheckActivationCodeExceptionHandler, falls back to the
        // generic missing-property string.
        messageView?.text = message ?: ResourceUtils.getString(R.string.pro_property_missing_message)
        messageView?.visibility = View.VISIBLE
    }

    companion object {
        const val PARAM_TYPE_DATA = "data"
    }
}
