package app.crystal.callbacks.curator

import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddCookingInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddDeliveryInstructionAction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import ordering.snippet.callbacks.Validator

/**
 * Turns the (first) order tracking page's sections into its list items, taking what the user did
 * on the page into account (sections shown or hidden, the chosen delivery tag, dish and
 * restaurant ratings, the feedback typed so far), and instruction actions into the data of their
 * bottom sheets.
 */
interface Curator {
    fun curateItems(
        items: List<CrystalSnippetItemsData>,
        sectionIds: HashSet<String>,
        validator: Validator?,
        sectionVisibility: MutableMap<String, Boolean>,
        selectedTagData: Triple<Int, String, String?>,
        dishRatings: MutableMap<Int, Int>,
        feedbackComment: String,
        restaurantRating: Int
    ): List<UniversalRvData>

    fun getDeliveryInstructionsData(action: AddDeliveryInstructionAction): InstructionsDataWrapper

    fun getCookingInstructionsData(action: AddCookingInstructionAction): InstructionsDataWrapper
}
