/*
 * Reply to posting a KYC option. It holds optional webview data and a back action, read from
 * "webview" and "back". The back action overrides the member declared by the base response or the
 * interface, so code typed as either one reads this value.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.base.interfaces.APIResponseInterface
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.library.edition.misc.models.EditionWebViewData

data class EditionKYCOptionsPostResponseModel(
    @Expose
    @SerializedName("webview")
    val webViewData: EditionWebViewData?,
    @Expose
    @SerializedName("back")
    override val backAction: EditionActionItemData?
) : EditionGenericFormPostResponse(), APIResponseInterface
