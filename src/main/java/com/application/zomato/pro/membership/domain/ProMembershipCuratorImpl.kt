/*
 * Builds the membership page's list items and resets a form snippet once its request ends. curate
 * runs responses through SearchResultCurator, then tweaks two snippet types in place.
 * updateFormSnippet finds a form snippet by action identifier, makes it editable again with no
 * loader and a status text from buildStatusText, and returns its index for the caller to refresh.
 */
package com.application.zomato.pro.membership.domain

import app.auth.social.ListUtils
import app.resources3.ResourceUtils
import app.gold.data.GoldActivationEnvelope
import app.consumer.main.pro.membership.curator.BaseCartItemViewHolder
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Curates pro membership snippets into rv items and updates the state of form snippets.
 */
class ProMembershipCuratorImpl : BaseCartItemViewHolder {

    /**
     * Matches by action identifier only, so a null target matches a snippet whose identifier is
     * also null.
     */
    val compareBlockZFormSnippetDataType1: (ZFormSnippetDataType1?, ZFormSnippetDataType1?) -> Boolean = { first, second ->
        first?.formActionIdentifier == second?.formActionIdentifier
    }

    fun buildStatusText(envelope: GoldActivationEnvelope?): ZTextData {
        // A message wins; without one, a success status gives empty text and anything else,
        // including a null envelope, gives the generic error string.
        val raw = envelope?.response?.message
            ?: if (envelope?.response?.status == "success") "" else ResourceUtils.getString(R.string.something_went_wrong_generic)
        return ZTextData.Companion.create(
            type = 11,
            text = raw,
            colorRes = R.color.sushi_red_400
        )
    }

    override fun updateFormSnippet(rvItems: List<UniversalRvData>, formSnippetData: ZFormSnippetDataType1?): List<Pair<Int, UniversalRvData>> {
        val updated = ArrayList<Pair<Int, UniversalRvData>>()
        // Only the first match is taken; later form snippets with the same identifier stay
        // untouched.
        val indexOfFirst = rvItems.indexOfFirst { it is ZFormSnippetDataType1 && compareBlockZFormSnippetDataType1(it, formSnippetData) }
        if (indexOfFirst != -1) {
            val data = ListUtils.getItemAt(rvItems, indexOfFirst)
            if (data != null) {
                (data as? ZFormSnippetDataType1)?.apply {
                    // The item is changed in place, so the caller's list already holds the new
                    // state and the returned pair only says which row to redraw.
                    setEditable(true)
                    setShowLoader(false)
                    message = buildStatusText(null)
                }
                updated.add(indexOfFirst to data)
            }
        }
        // Holds at most one entry and is empty when nothing matches.
        return updated
    }

    override suspend fun curate(items: List<SnippetResponseData>?): List<UniversalRvData> {
        // Null or empty input returns early without calling the search curator.
        if (items.isNullOrEmpty()) return emptyList()
        val curatedItems = SearchResultCurator.curateResults(items, null)
        // Items are edited in place, so the returned list is the curator's own list with these
        // changes applied.
        for (item in curatedItems) {
            when (item) {
                is AccordionSnippetDataType5 -> {
                    item.layoutConfigData = LayoutConfigData(
                        marginEnd = R.dimen.sushi_spacing_page_side,
                        marginStart = R.dimen.sushi_spacing_page_side,
                        marginTop = R.dimen.sushi_spacing_page_side,
                        marginBottom = R.dimen.sushi_spacing_page_side
                    )
                }
                is ZV2ImageTextSnippetDataType6 -> {
                    item.hideRightContainer = true
                }
            }
        }
        return curatedItems
    }
}
