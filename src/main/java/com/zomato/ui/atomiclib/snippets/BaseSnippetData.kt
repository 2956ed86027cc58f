/*
 * Base for serializable snippet models. Gson binds the annotated constructor fields to the JSON
 * keys named in @SerializedName. The visible-card, grid, row, section and shimmer fields have no
 * serialized name and default to null, false or 0. Subclasses override the open properties, and
 * the class meets its tracking, position, grid and identification interfaces through these fields.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BasicApiResponseData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.data.interfaces.AccordionPayloads
import com.zomato.ui.atomiclib.data.interfaces.IdentificationData
import com.zomato.ui.atomiclib.data.interfaces.IdentificationHolder
import com.zomato.ui.atomiclib.data.interfaces.AddressViewActions
import com.zomato.ui.atomiclib.data.interfaces.GridItemHolder
import com.zomato.ui.atomiclib.data.interfaces.PositionHolder
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsHolder
import java.io.Serializable

abstract class BaseSnippetData(
    @Expose
    @SerializedName("secondary_click_action")
    open var secondaryClickAction: ActionItemData? = null,

    @Expose
    @SerializedName("accessibility_text")
    override val contentDescription: String? = null,

    @Expose
    @SerializedName("apis")
    open var apis: List<BasicApiResponseData>? = null,

    @Expose
    @SerializedName("blocker_id")
    open var blockerId: String? = null,

    @Expose
    @SerializedName("identity")
    override val identificationData: IdentificationData? = null,

    override var visibleCards: Float? = null,
    override var isFirstRowItem: Boolean = false,
    override var isLastRowItem: Boolean = false,
    override var isGridItem: Boolean = false,
    override var sectionCount: Int = 0,
    override var totalGridItems: Int = 0,
    override var startShimmer: Boolean? = null

) : BaseTrackingData(), Serializable, AccordionPayloads, VisibleCardsHolder, PositionHolder,
    AddressViewActions, IdentificationHolder, GridItemHolder {
    /**
     * Starts at Int.MIN_VALUE rather than 0, so an index set later, including 0, can be told apart
     * from the default.
     */
    override var position: Int = Int.MIN_VALUE
}
