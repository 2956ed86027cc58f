package app.crystal.snippets.mapping

import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddCookingInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddDeliveryInstructionAction
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import ordering.snippet.callbacks.Validator

/**
 * Turns the order tracking page's snippet sections into list items, and instruction actions into
 * the data of their bottom sheets.
 */
interface SnippetMapper {
    fun buildSnippetList(
        snippetList: List<CrystalSnippetItemsData>,
        installedApps: HashSet<String>,
        validator: Validator?,
        shouldHideMap: Map<String, Boolean?>?,
        shouldAutoScroll: Boolean?,
        snippetId: String?,
        expanded: Boolean?,
        rvType: RVType,
        showType48Snippets: Boolean,
        skipBottomSeparator: Boolean,
        tickerSnippetCurrentItemIndexMap: MutableMap<String, Int>,
        blockerItems: List<BlockerItemData>?
    ): List<UniversalRvData>

    fun buildSnippetItems(
        snippetResponseData: CrystalSnippetItemsData,
        blockerItems: List<BlockerItemData>?
    ): List<UniversalRvData>

    fun buildDeliveryInstructions(action: AddDeliveryInstructionAction): InstructionsDataWrapper

    fun buildCookingInstructions(action: AddCookingInstructionAction): InstructionsDataWrapper
}
