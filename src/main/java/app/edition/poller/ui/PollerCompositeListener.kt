/*
 * Receives snippet interactions from the poller list and passes most of them to one
 * EditionInteractionHandler, built from the same activity and interaction. Callbacks that carry
 * only an ActionItemData all go to the handler's onItemClicked. Switch, tag-selection, slider and
 * generic check events are dropped. The two V2 image-text type 59 callbacks are handled here: they
 * route the action through the deeplink navigator and, for add-to-calendar actions, also pass the
 * success API data to the interaction.
 */
package app.edition.poller.ui

import app.ui.marker.data.ItemMarker
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import app.edition.interaction.EditionCompositeListener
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
import com.zomato.ui.lib.data.action.AddToCalendarData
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
import com.zomato.ui.lib.utils.rv.data.ZMultiButtonSnippetType1Data
import app.edition.deeplink.EditionDeeplinkRouter
import app.ui.cards.data.CardStyleData

/**
 * The activity may be null. Forwarded calls receive it as is, but the type 59 handlers do nothing
 * without it.
 */
class PollerCompositeListener(private val activity: Activity?, private val interaction: EditionInteraction) :
    EditionCompositeListener {

    /**
     * Created once per listener, so every forwarded event reaches the same handler instance.
     */
    private val delegate = app.edition.interaction.EditionInteractionHandler(activity, interaction)

    /**
     * Switch changes have no effect on this screen, whether checked or toggled.
     */
    override fun onSwitchChecked(data: EditionSwitchData?, position: Int) {
    }

    override fun onSwitchToggled(data: EditionSwitchData?, position: Int) {
    }

    override fun onTextViewClicked(view: View, data: ZTextViewItemRendererData?) {
        delegate.onTextViewClicked(view, data)
    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        delegate.onZRadioButtonChecked(data, position)
    }

    /**
     * Generic check changes are dropped. Only checkbox changes that carry ZCheckBox3Data reach the
     * handler, through onCheckBoxChanged.
     */
    override fun onCheckedChanged(id: Int, type: String?, isChecked: Boolean) {
    }

    override fun onCheckBoxChanged(
        checkId: Int,
        checkType: String?,
        isChecked: Boolean,
        data: ZCheckBox3Data
    ) {
        delegate.onCheckBoxChanged(checkId, checkType, isChecked, data)
    }

    /**
     * Tag selections are dropped. Tag taps still reach the handler through onTagClicked.
     */
    override fun onTagSelected(position: Int?, id: String?) {
    }

    /**
     * Slider movements are ignored, including drags made by the user.
     */
    override fun onSliderChanged(
        seekbarRef: SeekBar?,
        progress: Int,
        fromUser: Boolean,
        data: ZSliderSnippetType1Data?
    ) {
    }

    override fun onCellStateChanged(data: ZCellData, oldState: ItemMarker, position: Int) {
        delegate.onCellStateChanged(data, oldState, position)
    }

    override fun onTextEdited(text: String) {
        delegate.onTextEdited(text)
    }

    override fun onCardDisplayed(data: EditionCardDisplayModel) {
        delegate.onCardDisplayed(data)
    }

    override fun onTransactionClicked(data: EditionTransactionModel?) {
        delegate.onTransactionClicked(data)
    }

    override fun onItemViewClicked(view: View, data: ActionItemData?) {
        delegate.onItemViewClicked(view, data)
    }

    override fun onEditionButtonClicked(data: EditionButtonData, position: Int) {
        delegate.onEditionButtonClicked(data, position)
    }

    override fun onEditionCardClicked(data: ZEditionCardSnippetType1Data?) {
        delegate.onEditionCardClicked(data)
    }

    override fun onTextButtonClicked(data: ZTextButton1Data) {
        delegate.onTextButtonClicked(data)
    }

    override fun onImageTextType3Clicked(data: EditionImageTextSnippetType3Data) {
        delegate.onImageTextType3Clicked(data)
    }

    override fun onFeedSnippetClicked(data: EditionFeedSnippetType1Data?) {
        delegate.onFeedSnippetClicked(data)
    }

    override fun onLeadingIconSelected(data: ZRadioButton2Data?) {
        delegate.onLeadingIconSelected(data)
    }

    override fun onTrailingIconSelected(data: ZRadioButton2Data?) {
        delegate.onTrailingIconSelected(data)
    }

    override fun onInputChanged(view: EditText, data: ZRadioButton2Data) {
        delegate.onInputChanged(view, data)
    }

    /**
     * Type 43 taps carry only an action, so they use the handler's generic onItemClicked path.
     */
    override fun onImageTextType43Click(data: ActionItemData?) {
        delegate.onItemClicked(data)
    }

    /**
     * Taps on both the left and right timeline icons end up here. isLeftIcon, the first item and
     * the clickable id are all discarded, and only the action is forwarded.
     */
    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        firstItem: TimelineDataType1?,
        isLeftIcon: Boolean,
        rightIconClickableId: String?
    ) {
        delegate.onItemClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        delegate.onItemClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30) {
        delegate.onV2ImageTextSnippetType30Clicked(data)
    }

    /**
     * A tap on the button inside a type 30 snippet runs only its action. A tap on the snippet body
     * goes to the dedicated handler method above.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData) {
        delegate.onItemClicked(data)
    }

    override fun onMultiButtonSnippetClicked(data: ZMultiButtonSnippetType1Data, position: Int) {
        delegate.onMultiButtonSnippetClicked(data, position)
    }

    /**
     * Handles a type 59 snippet tap without the handler. Nothing happens when the data is null,
     * the click action is null, or the activity is missing, finishing or destroyed.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        if (data == null) return

        data.clickAction?.let { action ->
            activity?.let { act ->
                if (act.isFinishing || act.isDestroyed) return@let
                // Navigation starts first, and only then is any calendar success API data handed
                // to the interaction. The extra call therefore follows the action and does not
                // replace it.
                EditionDeeplinkRouter.navigator?.handleAction(act, action)
                (action.actionData as? AddToCalendarData)?.successAPIData?.let {
                    interaction.handleApiAction(it)
                }
            }
        }
    }

    /**
     * Follows the same flow as a body tap, but the action comes from the snippet's right button,
     * so a snippet without buttonData does nothing.
     */
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        if (data == null) return

        data.buttonData?.clickAction?.let { action ->
            activity?.let { act ->
                if (act.isFinishing || act.isDestroyed) return@let
                EditionDeeplinkRouter.navigator?.handleAction(act, action)
                (action.actionData as? AddToCalendarData)?.successAPIData?.let {
                    interaction.handleApiAction(it)
                }
            }
        }
    }

    override fun onType40ItemClicked(it: ImageTextSnippetDataType40?) {
        delegate.onType40ItemClicked(it)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        delegate.onImageTextType6Click(data)
    }

    override fun onV2ImageTextType25Clicked(data: ZV2ImageTextSnippetDataType25?) {
        delegate.onV2ImageTextType25Clicked(data)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
       delegate.onTimelineContainerButtonClicked(data)
    }

    override fun onTagClicked(data: TextImageTagData?) {
        delegate.onTagClicked(data)
    }

    /**
     * The view is discarded and only the action reaches the handler.
     */
    override fun onItemClicked(view: View?, item: ActionItemData?) {
        delegate.onItemClicked(item)
    }

    /**
     * Card clicks share the handler's edition card path with onEditionCardClicked.
     */
    override fun onCardClicked(data: ZEditionCardSnippetType1Data?) {
        delegate.onEditionCardClicked(data)
    }
}
