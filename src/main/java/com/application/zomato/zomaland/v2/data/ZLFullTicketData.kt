package com.application.zomato.zomaland.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.userModals.BaseResponse
import java.io.Serializable

/**
 * One ticket's full answer after a ticket action (zomaland/tickets): the event, its time and place,
 * the entry code ([qrCode]) and the footer's buttons.
 */
class ZLFullTicketData : BaseResponse() {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("subtitle")
    var subtitle: String? = null

    @Expose
    @SerializedName("qr_code")
    var qrCode: QrCode? = null

    @Expose
    @SerializedName("footer")
    var footer: ZLFullTicketFooter? = null

    /** The entry code's image and the lines shown with it. */
    class QrCode : Serializable {
        @Expose
        @SerializedName("image_url")
        var imageUrl: String? = null

        @Expose
        @SerializedName("title")
        var title: String? = null

        @Expose
        @SerializedName("subtitle")
        var subtitle: String? = null
    }
}
