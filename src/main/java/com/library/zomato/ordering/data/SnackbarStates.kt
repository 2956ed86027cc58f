package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The offer snackbar of one offer: the states it can be in (e.g. "INTERMEDIATE") and, among
 * several offers, its priority. showMinimisedView is kept per offer while the menu is open.
 */
class SnackbarStates : Serializable {
    /** The offer these states belong to (set from the offer when the menu loads). */
    var offerId: String? = null

    /** Service slugs the offer does not apply to (copied from the offer). */
    var excludeServiceSlugs: List<String>? = null

    @SerializedName("priority")
    @Expose
    var priority: Int? = null

    @SerializedName("show_minimised_view")
    @Expose
    var showMinimisedView: Boolean? = null

    @SerializedName("states")
    @Expose
    var states: List<SnackbarState?>? = null

    /** One named state of the snackbar. */
    class SnackbarState : Serializable {
        @SerializedName("state")
        @Expose
        var state: String? = null

        /** The snackbar snippets of this state, each under a type (e.g. "default"). */
        @SerializedName("state_data")
        @Expose
        var stateData: List<StateData?>? = null
    }

    /** One typed snackbar snippet of a state. */
    class StateData : Serializable {
        @SerializedName("type")
        @Expose
        var type: String? = null

        @SerializedName("data")
        @Expose
        var data: SnippetResponseData? = null
    }
}
