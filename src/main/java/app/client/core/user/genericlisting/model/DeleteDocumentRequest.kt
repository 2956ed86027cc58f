package app.client.core.user.genericlisting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Body of the delete call for one saved document. */
class DeleteDocumentRequest(
    @SerializedName("document_id") @Expose val documentId: String?
) : Serializable
