/*
 * Describes the view model the instructions fragment and its listeners depend on. It exposes
 * observable streams for screen content, loading, refresh, progress, alerts and billboard
 * visibility, plus entry points that the click, snippet, form and audio listeners call. It also
 * carries the audio recording contract it extends.
 */
package app.instructions.viewmodel

import androidx.lifecycle.LiveData
import app.address.viewmodel.AudioRecordingContract
import app.analytics2.Resource2
import com.library.zomato.ordering.menucart.models.ChooseOneSnippetType1Data
import com.library.zomato.ordering.menucart.models.ChooseSnippetItemData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import androidx.lifecycle.MediatorLiveData

interface InstructionsViewModel : AudioRecordingContract {
    fun getTitle (): LiveData<String>
    fun getHeaderImage() : LiveData<ImageData>
    fun reloadInstructions()
    fun getRefreshState() : LiveData<Resource2<Boolean>>
    fun getErrorMessage() : LiveData<Resource2<String>>
    /**
     * Unlike the other getters, the alert flow is exposed as a MediatorLiveData, so holders can
     * also add sources to it.
     */
    fun getAlertFlow() : MediatorLiveData<Resource2<Pair<AlertData, Boolean>>>
    fun getChooseOneSnippetData(): LiveData<ChooseOneSnippetType1Data>
    fun getNitroOverlayData() : LiveData<NitroOverlayData>
    fun getSnippetItems(): LiveData<List<UniversalRvData>>
    fun getLoadingState(): LiveData<Resource2<Boolean>>
    fun getButtonData(): LiveData<Resource2<ButtonData>>
    /**
     * data is the snippet the action came from, or null for plain action items.
     */
    fun handleActionClick(actionItem: ActionItemData?, data: UniversalRvData?)
    fun onProceedClick()
    fun onChooseSnippetSelected(data: ChooseSnippetItemData)
    fun handleFormField(formFieldData: FormFieldData)
    fun onActionClicked(actionType: String?)
    fun getProgressState () : LiveData<Resource2<Boolean>>
    fun getBillboardVisibility(): LiveData<Boolean>
}
