package app.wallet.cart.ui2

import wallet.prepaid.ui.WalletUiHelper
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikPillData

/**
 * Of the constructor arguments, only pillsContainer is kept. The clicked pill's data drives every
 * change.
 */
class WalletPillSelectionListener(
    private val pillsContainer: EvlaVikCartInputView,
    data: EvlaVikPillData,
    first: Int?,
    second: Int?
) : WalletPillView.PillClickListener {

    override fun onPillClick(data: EvlaVikPillData?) {
        if (data == null || data.isSelected != false) return // Only a pill that is explicitly unselected reacts

        // 1. Find and unselect the currently selected pill
        val currentSelected = pillsContainer.inputData?.evlaVikPillsData?.firstOrNull {
            it.isSelected == true
        }
        // Unselecting before selecting leaves one selected pill, provided at most one was selected
        // before.
        currentSelected?.let {
            pillsContainer.updatePillSelection(it, false)
        }

        // 2. Select the new pill
        pillsContainer.updatePillSelection(data, true)

        // A pill with no value sets the amount to 0, and the text becomes the prefix formatted
        // with 0.
        pillsContainer.inputData?.inputTypeData?.amount = data.value ?: 0f
        pillsContainer.inputData?.inputTypeData?.text =
            WalletUiHelper.formatAmount(pillsContainer.inputData?.inputTypeData?.prefix, data.value ?: 0f)
        pillsContainer.inputData?.inputTypeData?.let { inputTypeData ->
            pillsContainer.presenter.run {
                this.inputTypeData = inputTypeData
                // The caret moves to the end of the new text. Empty text puts it at position 0.
                textInputField.editText.setText(this.inputTypeData?.text ?: "")
                textInputField.editText.setSelection(textInputField.editText.text?.length ?: 0)
            }
        }
        // Views are rebound by index, so the child order must match evlaVikPillsData. Children
        // that are not WalletPillView are skipped.
        pillsContainer.inputData?.evlaVikPillsData?.forEachIndexed() { index, evlaVikPillData ->
            (pillsContainer.pillsContainer.getChildAt(index) as? WalletPillView)?.setData(evlaVikPillData)
        }
        // Runs after the field holds the new amount, so validation sees the updated input.
        pillsContainer.interaction?.onValidationChanged(pillsContainer.inputData)
    }

}
