/*
 * Gson fills these nullable fields by their serialized keys from the review answer, and any key
 * the answer lacks leaves its field null.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The merchant's part of an editorial review: accept / reject buttons and their confirm dialogs. */
class MerchantSection : Serializable {
    @SerializedName("accept_text") @Expose var acceptText: String? = null
    @SerializedName("reject_text") @Expose var rejectText: String? = null
    /**
     * These hold the same DialogData type that EditorialButtonData carries and showConfirmDialog
     * takes.
     */
    @SerializedName("accept_dialog") @Expose var acceptDialog: DialogData? = null
    @SerializedName("reject_dialog") @Expose var rejectDialog: DialogData? = null

    /** A confirm dialog's texts. */
    class DialogData : Serializable {
        /**
         * DialogData is Serializable too, so it can be carried inside the Serializable
         * EditorialButtonData.
         */
        @SerializedName("title") @Expose var title: String? = null
        @SerializedName("description") @Expose var description: String? = null
        @SerializedName("positive_button_text") @Expose var positiveButtonText: String? = null
        @SerializedName("negative_button_text") @Expose var negativeButtonText: String? = null
    }
}
