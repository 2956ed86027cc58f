/*
 * Groups a price, a discount and a title for one side of a fee snippet. Because the title fills
 * TitleDataHolder, code written against that interface can read it without knowing this class.
 */
package com.zomato.library.edition.onboarding.models

import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

data class EditionFeeSectionModel(
    @Expose
    @SerializedName("price")
    val priceData: EditionFeeModel?,
    @Expose
    @SerializedName("discount")
    val discountData: EditionFeeModel?,
    @Expose
    @SerializedName("title")
    override val titleData: TextData?
) : BaseSnippetData(), TitleDataHolder
