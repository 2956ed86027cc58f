package app.ui.rv.renderers

/** The spacing rows (a blank gap of the item's height): the tree's EmptyRenderer. */
@Suppress("UNUSED_PARAMETER")
fun createSpacingSnippetHtv20(interaction: Any?): EmptyRenderer = EmptyRenderer()
