package app.promo.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.newpromos.repo.model.PromoData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Answer of the promo list (order/promo, cashless/promo): the promo groups under "promo_info" and
 * the snippets shown above the list.
 */
class PromoResponse {
    @Expose @SerializedName("status") var status: String? = null
    @Expose @SerializedName("message") var message: String? = null
    @Expose @SerializedName("promo_info") var promoInfo: PromoListInfo? = null
    @JvmField @Expose @SerializedName("snippets") var snippets: List<SnippetResponseData>? = null

    /** The promo groups, each with its vouchers. */
    class PromoListInfo {
        @Expose @SerializedName("promo_list") var promoList: List<PromoData>? = null
    }
}
