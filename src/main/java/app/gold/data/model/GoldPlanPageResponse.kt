package app.gold.data.model

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The plan page: its title, currency and sections (each parsed to its type by Sections' adapter). */
class GoldPlanPageResponse {
    @SerializedName("title") @Expose var title: String? = null
    @SerializedName("currency_code") @Expose var currencyCode: String? = null
    @SerializedName("sections") @Expose var sections: List<Sections>? = null
}
