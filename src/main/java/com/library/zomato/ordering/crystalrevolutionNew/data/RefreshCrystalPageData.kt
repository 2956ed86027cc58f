/*
 * Holds a tab id, postback params, a loader flag and a list of action items, which Gson fills from
 * the snake_case keys; the class is Serializable so it can be passed on as a whole.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so the class has a no-argument constructor on the JVM, and a
 * missing should_show_loader key leaves the value true rather than null.
 */
data class RefreshCrystalPageData(@Expose @SerializedName("tab_id") val tabId: String? = null,
                                  @SerializedName("postback_params") @Expose
                                  val postbackParams: String? = null,
                                  @SerializedName("should_show_loader") @Expose
                                  val shouldShowLoader: Boolean? = true,
                                  @SerializedName("alternate_actions") @Expose
                                  val alternateActions: List<ActionItemData>? = null) : Serializable
