package app.client.core.user.genericlisting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** Answer to a document delete: the action (toast, refresh...) the page runs next. */
class DeleteDocumentResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("action_item_data") @Expose val actionItemData: ActionItemData? = null
) : Serializable
