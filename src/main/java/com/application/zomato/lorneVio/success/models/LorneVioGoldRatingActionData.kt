/*
 * Action data that pairs a visit id, read from the visit_id key, with a mutable rating that has no
 * Gson annotations, unlike visit_id.
 */
package com.application.zomato.lorneVio.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

class LorneVioGoldRatingActionData(
    @Expose
    @SerializedName("visit_id")
    public val visit_id: Int? = null,

    public var rating: Int? = null
) : ActionData
