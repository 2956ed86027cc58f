/*
 * A Gson model for the poller's JSON response that implements the shared poller response interface
 * and is Serializable. Every field maps to one JSON key and defaults to null, so a key missing
 * from the JSON stays null. The polling, retry_count and polling_interval keys control the polling
 * loop, and the other keys describe the screen's content.
 */
package com.zomato.library.edition.poller

import app.edition.poller.ui.EditionPollerResponse as PollerResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionTitleBGModel
import com.zomato.library.edition.misc.models.EditionToolbarModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

open class EditionPollerResponse : PollerResponse, Serializable {
    @SerializedName("status")
    @Expose
    override var status: String? = null

    @SerializedName("message")
    @Expose
    override var message: String? = null

    /**
     * Null or false ends polling in EditionLifecyclePoller.
     */
    @SerializedName("polling")
    @Expose
    override var shouldPoll: Boolean? = null

    /**
     * The poller copies this into the next request's retry_count field.
     */
    @SerializedName("retry_count")
    @Expose
    override var retryCount: Int? = null

    /**
     * The value is in seconds, and the poller converts it to milliseconds; null gives no delay.
     */
    @SerializedName("polling_interval")
    @Expose
    override var pollingInterval: Int? = null

    @SerializedName("toolbar")
    @Expose
    override var toolbarModel: EditionToolbarModel? = null

    /**
     * This is not part of the interface, so it can only be read through this class or a subclass.
     */
    @SerializedName("header")
    @Expose
    open var statusHeader : TextData? = null

    @SerializedName("items")
    @Expose
    override var items: List<EditionGenericListDeserializer.TypeData>? = null

    @SerializedName("footer")
    @Expose
    override var footerData: EditionTitleBGModel? = null

    /**
     * "submit" fills buttonBottom and "submit_footer" fills footerText; neither is the "footer"
     * key, which fills footerData.
     */
    @SerializedName("submit")
    @Expose
    override var buttonBottom: EditionButtonData? = null

    @SerializedName("submit_footer")
    @Expose
    override var footerText: TextData? = null

    @SerializedName("next_action")
    @Expose
    override var nextActionItem: ActionItemData? = null
}
