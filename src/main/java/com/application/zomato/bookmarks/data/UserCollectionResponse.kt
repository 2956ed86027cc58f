/*
 * Response body listing the user's collections as CollectionApiResponseV2Container items, plus
 * message, status and toast fields. The class is open so subclasses may add fields, and every
 * setter is private, so Gson writes the values and callers only read them.
 */
package com.application.zomato.bookmarks.data

import app.collection.model.CollectionApiResponseV2Container
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import java.io.Serializable

open class UserCollectionResponse : Serializable {
    @Expose
    @SerializedName("user_collections")
    var collections: List<CollectionApiResponseV2Container>? = null
        private set

    @Expose
    @SerializedName("message")
    var message: String? = null
        private set

    /**
     * status is a plain string, not mapped to any enum here.
     */
    @Expose
    @SerializedName("status")
    var status: String? = null
        private set

    @Expose
    @SerializedName("toast")
    var toastSnippet: ToastType2ActionData? = null
        private set
}
