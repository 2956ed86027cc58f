package app.modules.core.cards

import androidx.lifecycle.MutableLiveData
import app.card.model.livedata.CardAddLiveDataModel
import app.card.model.livedata.CardAnalyticsLiveDataModel
import app.card.model.livedata.GenericLiveDataModel

/**
 * The card flow's shared streams, set by the screen that starts the flow (null until then):
 * add-card results, edit-card results and the flow's analytics markers.
 */
object CardFlow {
    @JvmField
    var addCardLiveData: MutableLiveData<CardAddLiveDataModel>? = null

    @JvmField
    var editCardLiveData: MutableLiveData<GenericLiveDataModel>? = null

    /** Analytics stream of the card screens' lifecycle (code 1400: the add-card screen opened). */
    @JvmField
    var LOGGER_VIEW_LIFECYCLE_MARKER: MutableLiveData<CardAnalyticsLiveDataModel>? = null
}
