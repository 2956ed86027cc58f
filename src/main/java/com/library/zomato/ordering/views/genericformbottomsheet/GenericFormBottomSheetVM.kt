/*
 * Declares the view model contract for a generic form bottom sheet: observable streams for the
 * rows, header, bottom button and its enabled state, radio-button changes and two overlay kinds,
 * plus calls to load sheet data and to map a load status to overlay data.
 */
package com.library.zomato.ordering.views.genericformbottomsheet

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.data.GenericFormBottomSheetData
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

interface GenericFormBottomSheetVM : BaseSnippetInteractionProvider {

    val pageContent: LiveData<List<UniversalRvData>>
    val headerDataLD: LiveData<GenericFormBottomSheetData.Header>
    val bottomButtonLD: LiveData<ButtonData>
    val bottomButtonEnabledLD: LiveData<Boolean>
    /**
     * Pairs a radio button's data with an Int whose meaning the implementing class defines.
     */
    val radioButtonStateChangeLD: LiveData<Pair<ZRadioButtonData, Int>>
    /**
     * A plain nullable value rather than LiveData, so callers read it directly and must handle
     * null.
     */
    val getBottomSheetData: GenericFormBottomSheetData?
    val overlayLiveData: LiveData<NitroOverlayData>
    val customOverlayLiveData: LiveData<ErrorType1Data>

    /**
     * Redeclared from BaseSnippetInteractionProvider, so every implementor must supply it.
     */
    override val locationSearchSource: LocationSearchSource

    override fun onRetryClicked()

    override fun onErrorButtonClicked(buttonData: ButtonData)
    fun loadBottomSheetContent(data: GenericFormBottomSheetData)
    /**
     * The nullable result lets a status map to no overlay.
     */
    fun getOverlayContent(status: Resource.Status): NitroOverlayData?
}
