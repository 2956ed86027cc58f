package com.library.zomato.ordering.feed.snippet.model

import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class HorizontalButtonsSnippetData : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {
    @com.google.gson.annotations.SerializedName("horizontal_buttons")
    val horizontalButtons: List<com.zomato.ui.lib.data.button.ToggleButtonData>? = null
}
