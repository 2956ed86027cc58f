/*
 * Routes snippet UI events for an edition pay-bill screen. Most callbacks pass straight to one
 * EditionInteractionHandler built from the activity and adapter provider. The two amount-entry
 * callbacks, onTextEdited and onInputChanged, work on the view model instead. They set
 * paymentState.amount and amountText, build CheckoutData from that text and checkoutSubtitle, let
 * setCartDescription fill the cart description, and post the result to cartButtonData.
 * onInputChanged also walks the adapter's items so that only the chosen radio option stays
 * selected.
 */
package app.edition.listener

import app.edition.listener.EditionPayBillViewModelImpl as EditionPayBillViewModel
import app.ui.cards.data.CardStyleData
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import app.edition.interaction.EditionCompositeListener
import app.edition.interaction.EditionInteractionHandler
import app.edition.interaction.SnippetInteractionDelegate
import app.ui.marker.data.ItemMarker
import com.zomato.library.edition.dashboard.models.EditionSwitchData
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionFeedSnippetType1Data
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType3Data
import com.zomato.library.edition.misc.models.EditionTransactionModel
import com.zomato.library.edition.misc.models.ZEditionCardSnippetType1Data
import com.zomato.library.edition.onboarding.models.EditionCardDisplayModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButton2Data
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.textbutton.ZTextButton1Data
import com.zomato.ui.lib.data.cell.ZCellData
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.molecules.TextImageTagData
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.data.ZMultiButtonSnippetType1Data

/**
 * activity is only used to build the handler; provider is also kept so onInputChanged can reach
 * the live adapter.
 */
class EditionEventRouter(
    activity: Activity?,
    private val provider: SnippetInteractionDelegate.AdapterProvider,
    private val viewModel : EditionPayBillViewModel
) : EditionCompositeListener {

    /**
     * Built once when the router is made, so every forwarded callback shares this single handler
     * and its provider.
     */
    private val presenter : EditionInteractionHandler = EditionInteractionHandler(activity, provider)

    override fun onTextEdited(text: String) {
        try {
            // Blank text counts as 0. Otherwise the trimmed text is parsed, so " 12.5 " gives
            // 12.5f, while "12a" throws before any state is touched, leaving amount and amountText
            // as they were and posting nothing.
            val input = if (!text.isNullOrBlank()) {text.trim().toFloat()} else {0f}
            // Built from the untrimmed text: with prefix P, " 12" shows as "P 12" while the amount
            // is 12f, and blank text shows "P0".
            val newText = if(!text.isNullOrBlank()) {"${viewModel.paymentState.amountPrefix}$text"} else {"${viewModel.paymentState.amountPrefix}0"}
            viewModel.paymentState.amountText = newText
            viewModel.paymentState.amount = input
            val checkoutData = GenericCartButton.CheckoutData(newText, viewModel.paymentState.checkoutSubtitle)
            // A fresh CartButtonData is posted on each edit rather than changing the last one.
            viewModel.cartButtonData.postValue(GenericCartButton.CartButtonData().apply { this.checkoutData = checkoutData }
                    .apply {
                        // setCartDescription runs inside apply, after checkoutData is set, so it
                        // receives the object that is about to be posted.
                        viewModel.setCartDescription(this, viewModel.paymentState.config.cartDescription)
                    })
        }catch (e: NumberFormatException) {
            // Only logged; the earlier amount and cart button stay in place.
            e.printStackTrace()
        }
    }

    override fun onTextButtonClicked(data: ZTextButton1Data) {
        presenter.onTextButtonClicked(data)
    }

    /**
     * ActionItemData clicks from several callbacks below also end in the handler's onItemClicked.
     */
    override fun onButtonClicked(data: ActionItemData?) {
        presenter.onItemClicked(data)
    }

    override fun onTextViewClicked(view: View, data : ZTextViewItemRendererData?) {
        presenter.onTextViewClicked(view, data)
    }

    override fun onEditionButtonClicked(data: EditionButtonData, position: Int) {
        presenter.onEditionButtonClicked(data, position)
    }

    override fun onSwitchToggled(data: EditionSwitchData?, position: Int) {
        presenter.onSwitchToggled(data, position)
    }

    override fun onImageTextType3Clicked(data: EditionImageTextSnippetType3Data) {
        presenter.onImageTextType3Clicked(data)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        presenter.onImageTextType6Click(type)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        presenter.onType40ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30) {
        presenter.onV2ImageTextSnippetType30Clicked(type)
    }

    /**
     * The button's action goes to the same generic onItemClicked, not to the type-30 specific
     * handler.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData) {
        presenter.onItemClicked(data)
    }

    /**
     * Only the action data is forwarded; type, isVisible and trackingLabel are not used here.
     */
    override fun onTimelineType1RightIconClicked(data: ActionItemData?, type: TimelineDataType1?, isVisible: Boolean, trackingLabel: String?) {
        presenter.onItemClicked(data)
    }

    override fun onTagClicked(data: TextImageTagData?) {
        presenter.onTagClicked(data)
    }

    override fun onTagSelected(value: Int?, text: String?) {
        presenter.onTagSelected(value, text)
    }

    override fun onInputChanged(view: EditText, data: ZRadioButton2Data) {
        // Fetched before the amount is set because the refresh loop at the end needs it.
        val adapter = provider.getAdapter()
        val radioButtonData = data.radioButtonData
        // A null radioButtonData falls to the else branch, since null == true is false.
        if(radioButtonData?.isEditable == true){
            // For an editable option, the amount comes from what the user typed. Blank text, or text
            // that isn't a number (such as "."), resets it to 0 and shows the prefix followed by "0".
            if(data.currentText.trim().toFloatOrNull() == null) {
                viewModel.paymentState.amount = 0f
                val newText = "${viewModel.paymentState.amountPrefix}0"
                viewModel.paymentState.amountText = newText
                val checkoutData = GenericCartButton.CheckoutData(newText, viewModel.paymentState.checkoutSubtitle)
                viewModel.cartButtonData.postValue(GenericCartButton.CartButtonData().apply { this.checkoutData = checkoutData }
                    .apply {
                        viewModel.setCartDescription(this, viewModel.paymentState.config.cartDescription)
                    })
            } else {
                // Here currentText parses as a float.
                viewModel.paymentState.amount = (data.currentText.trim().toFloat())
                val newText = "${viewModel.paymentState.amountPrefix}${data.currentText}"
                viewModel.paymentState.amountText = newText
                val checkoutData = GenericCartButton.CheckoutData(newText, viewModel.paymentState.checkoutSubtitle)
                viewModel.cartButtonData.postValue(GenericCartButton.CartButtonData().apply { this.checkoutData = checkoutData }
                    .apply {
                        viewModel.setCartDescription(this, viewModel.paymentState.config.cartDescription)
                    })
            }
        }
        else {
            // A fixed option's amount is looked up by its id in config.amountsById. A missing map,
            // a missing id or a null radioButtonData all give 0f. For example, id "a" mapped to
            // 50f gives 50f.
            val x = viewModel.paymentState.config.amountsById?.get(radioButtonData?.id) ?: 0f
            viewModel.paymentState.amount = x
            // Only the fixed-option branch posts to focusEvent; typing in an editable option does
            // not.
            viewModel.focusEvent.postValue(Pair(first = false, second = null))
            // Unlike the editable branch, this text comes from the option's subtitle, not from
            // amountPrefix. It may be null, and then null is stored in amountText and passed to
            // CheckoutData.
            val text = radioButtonData?.subtitleData?.valueText?.text
            viewModel.paymentState.amountText = text
            val checkoutData = GenericCartButton.CheckoutData(text, viewModel.paymentState.checkoutSubtitle)
            viewModel.cartButtonData.postValue(GenericCartButton.CartButtonData().apply { this.checkoutData = checkoutData }
                .apply {
                    viewModel.setCartDescription(this, viewModel.paymentState.config.cartDescription)
                })
        }

        // Refresh the chosen option and deselect any other selected one
        adapter.items.forEachIndexed { index, universalRvData ->
            if(universalRvData is ZRadioButton2Data) {
                // Matching is by id. If the chosen option's id is null, every item whose id is
                // also null counts as the chosen one and is refreshed.
                if(universalRvData.radioButtonData?.id == data.radioButtonData?.id) {
                    adapter.notifyItemChanged(index)
                }
                else if(universalRvData.isSelected) {
                    // This loop only clears other selections. It never sets isSelected on the
                    // chosen item, so that flag must already be set before this call.
                    universalRvData.isSelected = false
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onTrailingIconSelected(data: ZRadioButton2Data?) {
        presenter.onTrailingIconSelected(data)
    }

    override fun onLeadingIconSelected(data: ZRadioButton2Data?) {
        presenter.onLeadingIconSelected(data)
    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        presenter.onZRadioButtonChecked(data, position)
    }

    /**
     * The type-43 click carries only action data, so it uses the generic item handler.
     */
    override fun onImageTextType43Click(data: ActionItemData?) {
        presenter.onItemClicked(data)
    }

    override fun onFeedSnippetClicked(data: EditionFeedSnippetType1Data?) {
        presenter.onFeedSnippetClicked(data)
    }

    /**
     * The checkbox variant also passes its ZCheckBox3Data, while onCheckedChanged below forwards
     * only position, id and state.
     */
    override fun onCheckBoxChanged(position: Int, id: String?, isChecked: Boolean, data: ZCheckBox3Data) {
        presenter.onCheckBoxChanged(position, id, isChecked, data)
    }

    override fun onCheckedChanged(position: Int, id: String?, isChecked: Boolean) {
        presenter.onCheckedChanged(position, id, isChecked)
    }

    override fun onEditionCardClicked(data: ZEditionCardSnippetType1Data?) {
        presenter.onEditionCardClicked(data)
    }

    /**
     * Kept apart from onEditionCardClicked, though both take the same card data; each goes to its
     * own handler method.
     */
    override fun onCardClicked(data: ZEditionCardSnippetType1Data?) {
        presenter.onCardClicked(data)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        presenter.onTimelineContainerButtonClicked(data)
    }

    override fun onCardDisplayed(data: EditionCardDisplayModel) {
        presenter.onCardDisplayed(data)
    }

    /**
     * fromUser is forwarded as is, so the handler decides whether changes made in code are
     * ignored.
     */
    override fun onSliderChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean, data: ZSliderSnippetType1Data?) {
        presenter.onSliderChanged(seekBar, progress, fromUser, data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(type: V2ImageTextSnippetDataType59?) {
        presenter.onV2ImageTextSnippetDataType59Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(type: V2ImageTextSnippetDataType59?) {
        presenter.onV2ImageTextSnippetDataType59RightButtonClicked(type)
    }

    override fun onV2ImageTextType25Clicked(type: ZV2ImageTextSnippetDataType25?) {
        presenter.onV2ImageTextType25Clicked(type)
    }

    override fun onTransactionClicked(model: EditionTransactionModel?) {
        presenter.onTransactionClicked(model)
    }

    override fun onSwitchChecked(data: EditionSwitchData?, position: Int) {
        presenter.onSwitchChecked(data, position)
    }

    /**
     * The View is forwarded too, unlike the single-argument onItemClicked used by the other action
     * callbacks.
     */
    override fun onItemClicked(view: View?, data: ActionItemData?) {
        presenter.onItemClicked(view, data)
    }

    override fun onItemViewClicked(view: View, data: ActionItemData?) {
        presenter.onItemViewClicked(view, data)
    }

    /**
     * The old marker state and adapter position go along with the cell data, so the handler can
     * compare states or refresh that row.
     */
    override fun onCellStateChanged(data: ZCellData, oldState: ItemMarker, adapterPosition: Int) {
        presenter.onCellStateChanged(data, oldState, adapterPosition)
    }

    /**
     * Like the other callbacks from here to the end, this only forwards; no view-model state
     * changes in this class outside the two amount callbacks.
     */
    override fun onMultiButtonSnippetClicked(data: ZMultiButtonSnippetType1Data, position: Int) {
        presenter.onMultiButtonSnippetClicked(data, position)
    }

}
