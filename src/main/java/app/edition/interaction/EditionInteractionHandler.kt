/*
 * Every tap callback of the edition lists funnels into one of two paths. onItemClicked passes an
 * ActionItemData to the router's navigator, and onButton first checks for an edition action. Both
 * read the activity through aliveActivity, so taps after the screen closes are dropped. The
 * form-control callbacks mutate row objects held by the adapter from listener, then redraw only
 * rows that changed. Callbacks with empty bodies are accepted and ignored here. All members are
 * open to overriding, so a subclass can replace one path for every row type routed through it.
 */
package app.edition.interaction

import app.ui.marker.data.ItemMarker
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import app.edition.deeplink.EditionDeeplinkRouter
import app.edition.overlay.EditionOverlayUtils
import app.ui.cards.data.CardStyleData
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
import com.zomato.ui.lib.utils.rv.data.ZMultiButtonSnippetType1Data

/**
 * What a tap or change on an edition list row does. Taps run the row's action through the deeplink
 * router's navigator (edition sheet actions open their sheet), on [activity] while it is alive.
 * Form controls write their new state into their row data, which the form is read from on submit;
 * a radio option deselects the other options of its group.
 */
open class EditionInteractionHandler(
    private val activity: Activity?,
    private val listener: SnippetInteractionDelegate.AdapterProvider
) : EditionCompositeListener {

    /**
     * Returns null when the activity is finishing or destroyed; callers then stop, or pass null
     * on.
     */
    private fun aliveActivity(): Activity? = activity?.takeIf { !it.isFinishing && !it.isDestroyed }

    /** Runs [data] through the navigator; nothing without an action or a live activity. */
    fun onItemClicked(data: ActionItemData?) {
        val action = data ?: return
        val act = aliveActivity() ?: return
        // A null navigator on the router makes the tap a no-op, even with a live activity.
        EditionDeeplinkRouter.navigator?.handleAction(act, action)
    }

    private fun onButton(button: ButtonData?) {
        // Only an EditionButtonData that carries editionActionItemData takes the overlay path.
        // Plain ButtonData, an edition button without that action, and null all fall through to
        // clickAction.
        val edition = (button as? EditionButtonData)?.editionActionItemData
        if (edition != null) {
            // A dead activity, or one that is not a FragmentActivity, reaches handleActionItem as
            // null.
            EditionOverlayUtils.handleActionItem(aliveActivity() as? FragmentActivity, edition)
        } else {
            onItemClicked(button?.clickAction)
        }
    }

    // ---- switcher ----
    override fun onSwitchChecked(data: EditionSwitchData?, position: Int) {}

    override fun onSwitchToggled(data: EditionSwitchData?, position: Int) {}

    // ---- text, buttons, cards ----
    override fun onTextViewClicked(view: View, data: ZTextViewItemRendererData?) {}

    override fun onItemViewClicked(view: View, data: ActionItemData?) = onItemClicked(data)

    override fun onItemClicked(view: View?, item: ActionItemData?) = onItemClicked(item)

    override fun onButtonClicked(data: ActionItemData?) = onItemClicked(data)

    /**
     * The position is ignored; only the button decides the action.
     */
    override fun onEditionButtonClicked(data: EditionButtonData, position: Int) = onButton(data)

    override fun onTextButtonClicked(data: ZTextButton1Data) = onItemClicked(data.clickAction)

    override fun onTimelineContainerButtonClicked(data: ButtonData?) = onButton(data)

    /**
     * A card tap acts through the card's button data, so a card without buttonData does nothing.
     */
    override fun onEditionCardClicked(data: ZEditionCardSnippetType1Data?) = onButton(data?.cardSnippetData?.buttonData)

    /**
     * Delegates to onEditionCardClicked, so an override of that method also changes this path.
     */
    override fun onCardClicked(data: ZEditionCardSnippetType1Data?) = onEditionCardClicked(data)

    override fun onCardDisplayed(data: EditionCardDisplayModel) {}

    override fun onImageTextType3Clicked(data: EditionImageTextSnippetType3Data) = onButton(data.buttonData)

    override fun onFeedSnippetClicked(data: EditionFeedSnippetType1Data?) = onButton(data?.buttonData)

    /**
     * Transactions open their action straight through the overlay helper, without the navigator
     * fallback that onButton has.
     */
    override fun onTransactionClicked(data: EditionTransactionModel?) {
        val action = data?.clickAction ?: return
        EditionOverlayUtils.handleActionItem(aliveActivity() as? FragmentActivity, action)
    }

    override fun onImageTextType43Click(actionData: ActionItemData?) = onItemClicked(actionData)

    /**
     * The timeline context and the clickable id are ignored, so left and right icons act the same.
     */
    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        firstItem: TimelineDataType1?,
        isLeftIcon: Boolean,
        rightIconClickableId: String?
    ) = onItemClicked(data)

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30) = onItemClicked(data.clickAction)

    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData) = onItemClicked(actionItemData)

    /**
     * position indexes the buttons list. An index out of range gives null, which ends in
     * onItemClicked(null) and does nothing.
     */
    override fun onMultiButtonSnippetClicked(data: ZMultiButtonSnippetType1Data, position: Int) =
        onButton(data.buttons?.getOrNull(position))

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) = onItemClicked(data?.clickAction)

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) =
        onButton(data?.buttonData)

    override fun onType40ItemClicked(it: ImageTextSnippetDataType40?) = onItemClicked(it?.clickAction)

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) = onItemClicked(data?.clickAction)

    override fun onV2ImageTextType25Clicked(data: ZV2ImageTextSnippetDataType25?) = onItemClicked(data?.clickAction)

    override fun onTagClicked(data: TextImageTagData?) = onItemClicked(data?.clickAction)

    override fun onTagSelected(position: Int?, id: String?) {}

    // ---- form controls ----
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        // Scans every adapter row, because options of one group can be spread over several rows.
        val adapter = listener.getAdapter()
        val group = data.radioGroupID
        for (i in 0 until adapter.itemCount) {
            val item = adapter.getItem(i)
            // Collects both standalone radio rows and the radios nested in a grid row's horizontal
            // items.
            val options = when (item) {
                is ZRadioButtonData -> listOf(item)
                is com.zomato.library.edition.misc.models.EditionRvGridData ->
                    item.horizontalListItems?.filterIsInstance<ZRadioButtonData>().orEmpty()
                else -> emptyList()
            }
            var changed = false
            for (option in options) {
                // Plain != on nullable ids, so options with a null group id count as one group
                // with a tapped null-group option.
                if (option.radioGroupID != group) continue
                // Compares by identity: only the tapped instance is selected, even if another
                // option's data is equal.
                val selected = option === data
                if (option.isSelected != selected) {
                    option.isSelected = selected
                    changed = true
                }
            }
            // Example: a grid at row 3 has A selected, and the user taps B. A becomes false and B
            // true, so row 3 is notified once.
            if (changed) adapter.notifyItemChanged(i)
        }
    }

    override fun onCheckedChanged(id: Int, type: String?, isChecked: Boolean) {}

    /**
     * Keeps the row data in step with the box, so a rebind shows the state the user set.
     */
    override fun onCheckBoxChanged(checkId: Int, checkType: String?, isChecked: Boolean, data: ZCheckBox3Data) {
        data.isChecked = isChecked
    }

    override fun onSliderChanged(seekbarRef: SeekBar?, progress: Int, fromUser: Boolean, data: ZSliderSnippetType1Data?) {
        // Only drags by the user are stored. Progress set in code, as on bind, leaves currentValue
        // alone, and mapToFormValidation later reads that value.
        if (fromUser) data?.sliderData?.currentValue = progress
    }

    override fun onCellStateChanged(data: ZCellData, oldState: ItemMarker, position: Int) {
        // Redraws the row at the given position; the old state is not used.
        listener.getAdapter().notifyItemChanged(position)
    }

    /**
     * Typed text is ignored here; the listed rows keep their own values.
     */
    override fun onTextEdited(text: String) {}

    override fun onLeadingIconSelected(data: ZRadioButton2Data?) {}

    override fun onTrailingIconSelected(data: ZRadioButton2Data?) {}

    override fun onInputChanged(view: EditText, data: ZRadioButton2Data) {}
}
