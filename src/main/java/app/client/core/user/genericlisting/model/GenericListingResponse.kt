package app.client.core.user.genericlisting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * One page of a server-driven list: its header title, the snippets to show, an optional bottom
 * button and an action to run when the page opens.
 */
class GenericListingResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("results") @Expose val snippets: List<SnippetResponseData>? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("action_item") @Expose val actionItemData: ActionItemData? = null
) : Serializable
