/*
 * Flattens a list of response entries into recycler rows by testing each entry's snippetData type
 * and calling the matching add method, which appends rows to one shared mutable list. Entries that
 * hold a SnippetItemListResponse are opened up, and each inner item is dispatched on its own type
 * with the parent entry passed along. Rows keep the order of the input, and since every add method
 * is handed the same list, a curator can add zero, one or many rows per entry. Non-null data that
 * matches no branch is added as the row itself.
 */
package evlavik.curator

import com.application.zomato.zomatoWallet.commons.EvlaVikCuratorImpl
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
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

/**
 * Turns response entries into recycler rows and forwards each add call unchanged to curator, which
 * defaults to EvlaVikCuratorImpl. Passing another curator changes how rows are built but leaves
 * the type dispatch here as it is.
 */
class EvlaVikCuratorDelegate(
    val curator: EvlaVikSnippetCurator = EvlaVikCuratorImpl()
): EvlaVikSnippetCurator {

    /**
     * Returns a new list on every call, and a null or empty input gives an empty list. Example:
     * entries [banner, entry with null snippetData, item list [Type43, other, Type30]] give the
     * banner's rows, then the Type43 rows, then the Type30 rows built with index 2. The null entry
     * and the unmatched inner item add nothing.
     */
    fun toUniversalList(list: List<EvlaVikResponseData>?) : List<UniversalRvData> {
        val universalList: MutableList<UniversalRvData> = mutableListOf()

        list?.forEach {
            // Branches are tested top to bottom and only the first match runs, so data that is an
            // instance of two listed types goes to the earlier branch. The explicit casts repeat
            // the type just tested.
            when {
                it.snippetData is ActionSnippetType2Data -> {
                    addActionSnippet(
                        universalList,
                        it,
                        it.snippetData as ActionSnippetType2Data
                    )
                }

                it.snippetData is EvlaVikCompositeViewData -> {
                    addCompositeView(universalList, it.snippetData as EvlaVikCompositeViewData)
                }

                it.snippetData is EvlaVikUserDetailsBannerData -> {
                    addUserDetailsBanner(
                        universalList,
                        it,
                        it.snippetData as EvlaVikUserDetailsBannerData
                    )
                }

                it.snippetData is EvlaVikUserDetailsInputData -> {
                    addUserDetailsInput(
                        universalList,
                        it,
                        it.snippetData as EvlaVikUserDetailsInputData
                    )
                }

                it.snippetData is EvlaVikUserDetailsDocumentViewData -> {
                    addUserDetailsDocument(
                        universalList,
                        it,
                        it.snippetData as EvlaVikUserDetailsDocumentViewData
                    )
                }

                it.snippetData is EvlaVikImageTextViewData -> {
                    addImageText(universalList, it.snippetData as EvlaVikImageTextViewData)
                }

                it.snippetData is TextSnippetType1Data -> {
                    addTextSnippet(universalList, it.snippetData as TextSnippetType1Data)
                }
                // Inner items of any other type are skipped without a row. The index is the item's
                // position in itemList, counting the skipped items, and only the Type30 branch
                // receives it.
                it.snippetData is SnippetItemListResponse<*> -> {
                    (it.snippetData as SnippetItemListResponse<*>).itemList?.forEachIndexed { index, data ->
                        when (data) {
                            is ImageTextSnippetDataType43 -> {
                                addImageTextType43(universalList, it, data)
                            }
                            is V2ImageTextSnippetDataType30 -> {
                                addV2ImageTextType30(universalList, it, data)
                            }
                            is ImageTextSnippetDataType30 -> {
                                addImageTextType30(universalList, it, data, index)
                            }
                        }
                    }
                }

                else -> {
                    // Entries with null snippetData add no row. Any other value must already be a
                    // UniversalRvData, or the cast throws ClassCastException and stops the whole
                    // conversion.
                    if (it.snippetData != null) {
                        universalList.add(it.snippetData as UniversalRvData)
                    }
                }
            }
        }
        return universalList
    }

    override fun addUserDetailsBanner(
        universalList: MutableList<UniversalRvData>,
        responseData: EvlaVikResponseData,
        data: EvlaVikUserDetailsBannerData
    ) {
        curator.addUserDetailsBanner(universalList, responseData, data)
    }

    override fun addImageTextType43(
        universalList: MutableList<UniversalRvData>,
        responseData: EvlaVikResponseData,
        data: ImageTextSnippetDataType43
    ) {
        curator.addImageTextType43(universalList, responseData, data)
    }

    override fun addUserDetailsDocument(
        universalList: MutableList<UniversalRvData>,
        responseData: EvlaVikResponseData,
        data: EvlaVikUserDetailsDocumentViewData
    ) {
        curator.addUserDetailsDocument(universalList, responseData, data)
    }

    override fun addCompositeView(
        universalList: MutableList<UniversalRvData>,
        data: EvlaVikCompositeViewData
    ) {
        curator.addCompositeView(universalList, data)
    }

    override fun addActionSnippet(
        universalList: MutableList<UniversalRvData>,
        responseData: EvlaVikResponseData,
        data: ActionSnippetType2Data
    ) {
        curator.addActionSnippet(universalList, responseData, data)
    }

    override fun addImageText(
        universalList: MutableList<UniversalRvData>,
        data: EvlaVikImageTextViewData
    ) {
        curator.addImageText(universalList, data)
    }

    override fun addImageTextType30(
        universalList: MutableList<UniversalRvData>,
        responseData: EvlaVikResponseData,
        data: ImageTextSnippetDataType30,
        index: Int
    ) {
        // index is passed through as received; from toUniversalList it is the item's position in
        // the parent itemList.
        curator.addImageTextType30(universalList, responseData, data, index)
    }

    override fun addV2ImageTextType30(
        universalList: MutableList<UniversalRvData>,
        responseData: EvlaVikResponseData,
        data: V2ImageTextSnippetDataType30
    ) {
        curator.addV2ImageTextType30(universalList, responseData, data)
    }

    override fun addUserDetailsInput(
        universalList: MutableList<UniversalRvData>,
        responseData: EvlaVikResponseData,
        data: EvlaVikUserDetailsInputData
    ) {
        curator.addUserDetailsInput(universalList, responseData, data)
    }

    /**
     * toUniversalList has no branch for EvlaVikCartInputDataContainer, so this forward runs only
     * when something calls it directly.
     */
    override fun addCartInput(
        universalList: MutableList<UniversalRvData>,
        data: EvlaVikCartInputDataContainer
    ) {
        curator.addCartInput(universalList, data)
    }

    override fun addTextSnippet(
        universalList: MutableList<UniversalRvData>,
        data: TextSnippetType1Data
    ) {
        curator.addTextSnippet(universalList, data)
    }
}
