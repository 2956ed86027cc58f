package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.dashboard.models.EditionCategoryStateModel
import com.zomato.library.edition.dashboard.models.EditionDashboardCardSnippetModel
import com.zomato.library.edition.form.models.EditionCreditLimitData
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionCardSnippetType1Data
import com.zomato.library.edition.misc.models.EditionGenericBannerData
import com.zomato.library.edition.misc.models.EditionTransactionModel
import com.zomato.library.edition.onboarding.models.EditionCardDisplayModel
import com.zomato.library.edition.onboarding.models.EditionCashbackValueModel
import com.zomato.library.edition.onboarding.models.EditionContainerModel
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class EditionGenericListDeserializer {
    data class EditionCategoryData(
            @Expose
            @SerializedName("edition_category")
            val categoryList: SnippetItemListResponse<EditionCategoryStateModel>?) : TypeData.APIData
    /**
     * The card list and "layout_config" are sibling keys in the same object, so both are read from
     * one level.
     */
    data class EditionCardType1Data(
            @Expose
            @SerializedName("edition_card_snippet_type_1")
            val editionCardData: SnippetItemListResponse<EditionCardSnippetType1Data>?,
            @Expose
            @SerializedName("layout_config")
            val layoutConfig: LayoutData?) : TypeData.APIData
    /**
     * Reads either "edition_button" or "button_accept"; if a payload carries both, Gson keeps
     * whichever appears last.
     */
    data class EditionButtonSnippetData(
            @Expose
            @SerializedName(value = "edition_button", alternate = ["button_accept"])
            val editionButtonModel: EditionButtonData?) : TypeData.APIData

    data class EditionCreditLimitSnippetData(
            @Expose
            @SerializedName("edition_credit_snippet")
            val creditLimitData: EditionCreditLimitData?
    ) : TypeData.APIData

    data class EditionContainerSnippetModel(
            @Expose
            @SerializedName("edition_container_snippet")
            val containerData: EditionContainerModel?
    ) : TypeData.APIData

    data class EditionGenericBannerSnippetData(
            @Expose
            @SerializedName("edition_banner")
            val bannerData: EditionGenericBannerData?
    ) : TypeData.APIData

    /**
     * Also accepts "transaction_snippet"; with both keys present, the later one in the JSON wins.
     */
    data class EditionDashboardTransactionData(
            @Expose
            @SerializedName(value = "edition_transaction_snippet", alternate = ["transaction_snippet"])
            val transactionData: EditionTransactionModel?,
            @Expose
            @SerializedName("snippet_config")
            val snippetConfig: SnippetConfig?
    ) : TypeData.APIData

    data class EditionDashboardCardSnippetData(
            @Expose
            @SerializedName("edition_dashboard_snippet")
            val cardSnippet: EditionDashboardCardSnippetModel?
    ) : TypeData.APIData

    data class EditionEarningsValueModel(
            @Expose
            @SerializedName("edition_earnings_value")
            val sliderValue: EditionCashbackValueModel?
    ) : TypeData.APIData

    data class EditionCardDisplaySnippetData(
            @Expose
            @SerializedName("edition_card_display")
            val cardData: EditionCardDisplayModel?,
            @Expose
            @SerializedName("layout_config")
            val layoutConfig: LayoutData?) : TypeData.APIData
}
