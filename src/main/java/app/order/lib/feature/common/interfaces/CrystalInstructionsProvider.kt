package app.order.lib.feature.common.interfaces

import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Host of the order instructions sheet: gives the sheet the rows it shows and takes the
 * instructions the user picked for a sheet type.
 */
interface CrystalInstructionsProvider {
    fun getInstructionsList(): List<UniversalRvData>

    fun onInstructionsSelected(bottomSheetType: String, instructionsData: List<InstructionData>)

    /** False while the soft keyboard is open on the host's screen, true once it is hidden. */
    fun getKeyboardStateLiveData(): androidx.lifecycle.LiveData<Boolean>
}
