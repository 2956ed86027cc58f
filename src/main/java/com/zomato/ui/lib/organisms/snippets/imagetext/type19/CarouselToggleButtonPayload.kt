package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Payload for notifyItemChanged on a carousel row: the page at [position] rebinds its toggle
 * from [toggleButton].
 */
data class CarouselToggleButtonPayload(
    val toggleButton: ToggleButtonData,
    val position: Int
)
