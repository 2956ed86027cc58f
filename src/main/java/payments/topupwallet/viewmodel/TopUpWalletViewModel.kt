/*
 * Drives the wallet top-up screen: it holds the amount, the selected instrument, the button state
 * and the screen state as LiveData, checks the amount against minimumAmount, and runs two recharge
 * calls through RechargeRepository. requestRechargeId posts the amount and wallet id, and
 * rechargeIdLoading stores the returned order id in rechargeOrderId. completeRecharge, which the
 * payment result listener calls, confirms an order, and completeRechargeLoading turns the reply
 * into screen and error state. Both loading mappings do their work as side effects inside
 * LiveData.map, so they run only while something observes them. The internal MutableLiveData
 * fields are written here and by the listeners, and the paired LiveData fields are read-only
 * views.
 */
package payments.topupwallet.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.auth.social.ListUtils
import payments.request.utils.RequestUtils
import payments.topupwallet.repository.CompleteRechargeCallback
import payments.topupwallet.repository.RechargeIdCallback
import payments.topupwallet.repository.RechargeRepository
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.utility.R
import okhttp3.FormBody

class TopUpWalletViewModel(val repo: RechargeRepository, val wallet: ZWallet, res: Resources, val minimumAmount: Int): ViewModel() {

    internal val errorMessage: MutableLiveData<String> = MutableLiveData<String>()
    val errorMessageLiveData : LiveData<String> = errorMessage

    /**
     * Empty when minimumAmount is 0; otherwise the minimum and the wallet currency are formatted
     * into the message, e.g. a minimum of 100 fills in "100".
     */
    internal val minimumAmountMessage = MutableLiveData<String>(
        if (minimumAmount != 0)
            res.getString(R.string.renamedminimum_amount_message, minimumAmount.toString(), wallet.wallet_currency)
        else
            ""
    )
    val minimumAmountMessageLiveData : LiveData<String> = minimumAmountMessage

    /**
     * Prefilled with the minimum, e.g. "100", so the field starts valid; with no minimum it starts
     * empty, which keeps submit disabled in the proceed state.
     */
    internal val amountField : MutableLiveData<String> = MutableLiveData<String>(
        if (minimumAmount != 0)
            minimumAmount.toString()
        else
            ""
    )

    internal val paymentSelected = MutableLiveData<Boolean>(false)
    val paymentSelectedLiveData : LiveData<Boolean> = paymentSelected

    internal val instrumentImage = MutableLiveData<String>()
    val instrumentImageLiveData : LiveData<String> = instrumentImage
    internal val instrumentDisplayText = MutableLiveData<String>()
    val instrumentDisplayTextLiveData : LiveData<String> = instrumentDisplayText
    internal val instrumentSubtitle = MutableLiveData<String>()
    val instrumentSubtitleLiveData : LiveData<String> = instrumentSubtitle
    internal val instrumentSubtitleColor = MutableLiveData<String>()
    val instrumentSubtitleColorLiveData : LiveData<String> = instrumentSubtitleColor
    internal val instrumentDescription = MutableLiveData<String>()
    val instrumentDescriptionLiveData : LiveData<String> = instrumentDescription

    /**
     * showMainScreen writes 1, showProcessing writes 3, and the instrument listener writes 2 on
     * failure.
     */
    internal val screenState = MutableLiveData<Int>()
    val screenStateLiveData : LiveData<Int> = screenState

    internal val canSubmit = MutableLiveData<Boolean>(true)
    val canSubmitLiveData : LiveData<Boolean> = canSubmit

    internal val submitButtonState = MutableLiveData<SubmitButtonState>()
    /**
     * Derived from submitButtonState through TopUpButtonTextMapper, so the label follows every
     * change of the button state.
     */
    val submitButtonText = submitButtonState.map(TopUpButtonTextMapper(res))

    /**
     * Must stay below amountField and submitButtonState, because addSource runs during
     * initialization and needs both sources to exist already. A change to either source reruns
     * updateSubmitEnabled.
     */
    internal val submitEnabled: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>(
    ).apply {
        this.addSource(amountField) { updateSubmitEnabled(this@TopUpWalletViewModel) }
        this.addSource(submitButtonState) { updateSubmitEnabled(this@TopUpWalletViewModel) }
    }
    val submitEnabledLiveData : LiveData<Boolean> = submitEnabled

    internal val selectedInstrument = MutableLiveData<PaymentInstrument>()
    val selectedInstrumentLiveData : LiveData<PaymentInstrument> = selectedInstrument

    internal val showProgress = MutableLiveData<Boolean>()
    val showProgressLiveData : LiveData<Boolean> = showProgress

    internal val hasError = MutableLiveData<Boolean>()
    val hasErrorLiveData : LiveData<Boolean> = hasError

    internal val rechargeOrderId : MutableLiveData<String> = MutableLiveData<String>()
    val rechargeOrderIdLiveData: LiveData<String> = rechargeOrderId

    /**
     * Setting LOADING before enqueueing lets completeRechargeLoading react before the reply
     * arrives; CompleteRechargeCallback later replaces it with success or error.
     */
    internal fun completeRecharge(orderId: String) {
        val builder = FormBody.Builder()
        RequestUtils.addParam(builder, "order_id", orderId)
        val params = builder.build()

        repo.completeRechargeState.value = Resource.loading()
        repo.service.completeRechargeOrder(params).enqueue(CompleteRechargeCallback(repo))
    }

    internal fun requestRechargeId() {
        // The amount text is sent as entered and is not checked here; updateSubmitEnabled is where
        // it is compared with minimumAmount.
        val amount = amountField.value!!
        val builder = FormBody.Builder()
        RequestUtils.addParam(builder, "amount", amount)
        RequestUtils.addParam(builder, "wallet_id", wallet.wallet_id.toString())
        val params = builder.build()

        repo.rechargeIdState.value = Resource.loading()
        repo.service.initiateRechargeOrder(params).enqueue(RechargeIdCallback(repo))
    }

    internal fun showProcessing() {
        screenState.value = 3
    }

    internal fun onAmountChanged(amount: CharSequence) {
        amountField.value = amount.toString()
    }
    /**
     * LOADING disables submit while the request is in flight. SUCCESS and ERROR set it back to
     * true directly, and that value holds until amountField or submitButtonState changes again.
     * The mapped value is true only while loading.
     */
    internal val rechargeIdLoading: LiveData<Boolean> = repo.rechargeIdLiveData.map { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                submitEnabled.value = true
                resource.data.let { response ->
                    if (response?.status == "success" && response.rechargeOrderId != null) {
                        rechargeOrderId.value = response.rechargeOrderId
                        return@map false
                    }
                    // error
                    if (response != null) {
                        val message = response.message
                        if (message != null) {
                            errorMessage.value = message
                        } else {
                            setGenericError(this, res)
                        }
                    } else {
                        setGenericError(this, res)
                    }
                }
                false
            }
            Resource.Status.ERROR -> {
                submitEnabled.value = true
                setGenericError(this, res)
                false
            }
            Resource.Status.LOADING -> {
                submitEnabled.value = false
                true
            }
        }
    }

    /**
     * Emits true only for a reply whose status is "success". LOADING shows the main screen, while
     * SUCCESS and ERROR switch to screen state 3 through showProcessing before any message is set.
     */
    internal val completeRechargeLoading: LiveData<Boolean> = repo.completeRechargeLiveData.map { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                showProcessing()
                resource.data.let { response ->
                    if (response?.status == "success") {
                        return@map true
                    }
                    if (response != null) {
                        val message = response.message
                        if (message != null) {
                            errorMessage.value = message
                        } else {
                            setGenericError(this, res)
                        }
                    } else {
                        setGenericError(this, res)
                    }
                }
                false
            }
            Resource.Status.ERROR -> {
                showProcessing()
                setGenericError(this, res)
                false
            }
            Resource.Status.LOADING -> {
                showMainScreen()
                false
            }
        }
    }

    fun showMainScreen() {
        screenState.value = 1
    }

    /**
     * Any status other than "1" turns the button into a change-method prompt, which
     * updateSubmitEnabled leaves enabled; status "1" lets the user proceed, with the amount checks
     * applied.
     */
    internal fun setInstrument(instrument: PaymentInstrument) {
        selectedInstrument.value = instrument
        paymentSelected.value = true

        if (instrument.status != "1") {
            submitButtonState.value = SubmitButtonState.CHANGE_PAYMENT_METHOD
        } else {
            submitButtonState.value = SubmitButtonState.PROCEED_TO_ADD_MONEY
        }

        instrumentImage.value = instrument.imageURL
        instrumentDisplayText.value = instrument.displayText
        instrumentSubtitle.value = instrument.subtitle
        instrumentSubtitleColor.value = instrument.subtitleColor
        instrumentDescription.value = instrument.description
    }

    companion object {
        /**
         * Uses the payment kit's generic message, not the utility R imported above.
         */
        internal fun setGenericError(viewModel: TopUpWalletViewModel, resources: Resources){
            viewModel.errorMessage.value = resources.getString(payments.zomato.paymentkit.R.string.payments_generic_error_message)
        }

        internal fun updateSubmitEnabled(viewModel: TopUpWalletViewModel){
            val submitButtonState = viewModel.submitButtonState.value
            // Only the proceed state depends on a valid amount
            if (submitButtonState == null || submitButtonState != SubmitButtonState.PROCEED_TO_ADD_MONEY) {
                viewModel.submitEnabled.value = true
            } else {
                val submitEnabled = viewModel.submitEnabled
                val input = viewModel.amountField.value
                val minimumAmount = viewModel.minimumAmount
                // Enabled when the text is non-blank, not numerically zero and not below
                // minimumAmount. With a minimum of 100, "150" enables the button, while "50" and
                // "0" disable it. Text that ListUtils.isNumeric rejects skips both numeric checks
                // and enables it.
                submitEnabled.value = (input != null && !input.isBlank()) && (!ListUtils.isNumeric(input) || input.toDouble() != 0.0) && (!ListUtils.isNumeric(input) || !(input.toDouble() < minimumAmount))
            }
        }
    }
}
