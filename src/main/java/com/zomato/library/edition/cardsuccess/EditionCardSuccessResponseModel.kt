/*
 * Holds one card-success page response that Gson builds from JSON, with each annotated property
 * mapped to the JSON key in its @SerializedName. The class implements two interfaces, so page
 * screens and the poller can read the same object. Page screens read the header, toolbar, footer,
 * submit button and typed list items, while the poller reads the polling flag, polling_interval,
 * retry_count and next_action.
 */
package com.zomato.library.edition.cardsuccess

import app.edition.poller.ui.EditionPollerResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionTitleBGModel
import com.zomato.library.edition.misc.models.EditionToolbarModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

data class EditionCardSuccessResponseModel(
    @Expose
    @SerializedName("status")
    override val status: String?,
    @Expose
    @SerializedName("message")
    override val message: String?,
    @Expose
    @SerializedName("header")
    override val pageTitle: TextData?,
    @Expose
    @SerializedName("btn_toolbar_right")
    override val toolbarButton: ButtonData?,
    @Expose
    @SerializedName("toolbar")
    override val toolbarModel: EditionToolbarModel? = null,
    @Expose
    @SerializedName("footer")
    override val footerData: EditionTitleBGModel?,
    @Expose
    @SerializedName("submit")
    override val buttonBottom: EditionButtonData?,
    @Expose
    @SerializedName("items")
    override val items: List<EditionGenericListDeserializer.TypeData>? = null,
    @Expose
    @SerializedName("polling")
    override val shouldPoll: Boolean?,
    @Expose
    @SerializedName("polling_interval")
    override val pollingInterval: Int?,
    @Expose
    @SerializedName("retry_count")
    override val retryCount: Int?,
    @Expose
    @SerializedName("next_action")
    override val nextActionItem: ActionItemData?,
    val statusHeader: TextData?,
    override val footerText: TextData?
) : EditionBaseResponse, EditionPollerResponse
