package com.zomato.ui.lib.organisms.snippets.interactions.state

/**
 * Process-wide flag: whether any home list has built its snippet renderers yet. Only the first
 * list to do so renders with first-load behaviour.
 */
object SnippetRenderState {
    var isRendered: Boolean = false
}
