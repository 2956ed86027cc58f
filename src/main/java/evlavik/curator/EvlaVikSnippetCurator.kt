/*
 * Declares the row-building steps that EvlaVikCuratorDelegate dispatches to, one for each
 * supported snippet data type. Every method returns nothing and works by appending rows to the
 * universalList it is given. Callers therefore share one list across calls, and rows appear in
 * call order. Methods that take responseData also receive the whole entry the data was taken from.
 */
package evlavik.curator

import com.application.zomato.zomatoWallet.commons.data.EvlaVikCompositeViewData
import com.application.zomato.zomatoWallet.commons.data.EvlaVikImageTextViewData
import com.application.zomato.zomatoWallet.commons.data.EvlaVikResponseData
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartInputDataContainer
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsBannerData
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsDocumentViewData
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsInputData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

interface EvlaVikSnippetCurator {
    fun addUserDetailsBanner(
        universalList: MutableList<UniversalRvData>,
        responseData: EvlaVikResponseData,
        data: EvlaVikUserDetailsBannerData
    )

    /**
     * The delegate calls this once for each matching item of a SnippetItemListResponse, passing
     * that list's parent entry as responseData.
     */
    fun addImageTextType43(
        universalList: MutableList<UniversalRvData>,
        responseData: EvlaVikResponseData,
        data: ImageTextSnippetDataType43
    )

    fun addUserDetailsDocument(
        universalList: MutableList<UniversalRvData>,
        responseData: EvlaVikResponseData,
        data: EvlaVikUserDetailsDocumentViewData
    )

    fun addCompositeView(
        universalList: MutableList<UniversalRvData>,
        it: EvlaVikCompositeViewData
    )

    fun addActionSnippet(
        universalList: MutableList<UniversalRvData>,
        responseData: EvlaVikResponseData,
        it: ActionSnippetType2Data
    )

    fun addImageText(
        universalList: MutableList<UniversalRvData>,
        it: EvlaVikImageTextViewData
    )

    /**
     * index is the item's position in the parent itemList as the delegate counts it. That count
     * includes items of other types that produced no row, so the indexes an implementation sees
     * can have gaps.
     */
    fun addImageTextType30(
        universalList: MutableList<UniversalRvData>,
        responseData: EvlaVikResponseData,
        data: ImageTextSnippetDataType30,
        index: Int
    )

    fun addV2ImageTextType30(
        universalList: MutableList<UniversalRvData>,
        responseData: EvlaVikResponseData,
        data: V2ImageTextSnippetDataType30
    )

    fun addUserDetailsInput(
        universalList: MutableList<UniversalRvData>,
        responseData: EvlaVikResponseData,
        data: EvlaVikUserDetailsInputData
    )

    /**
     * The delegate's toUniversalList never dispatches to this method, so cart input rows appear
     * only when a caller invokes it itself.
     */
    fun addCartInput(
        universalList: MutableList<UniversalRvData>,
        it: EvlaVikCartInputDataContainer
    )

    fun addTextSnippet(
        universalList: MutableList<UniversalRvData>,
        it: TextSnippetType1Data
    )
}
