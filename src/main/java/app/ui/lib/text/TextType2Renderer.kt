package app.ui.lib.text

import app.cart.renderers.SnippetCardRenderer
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data

/**
 * The text type 2 rows the snippet converter builds (title and first subtitle); drawn as a snippet
 * card, a tap handing the row's click action to [interaction] (a page's snippet provider).
 */
fun textType2Renderer(interaction: Any?): SnippetCardRenderer<TextSnippetType2Data> =
    SnippetCardRenderer(TextSnippetType2Data::class.java, interaction, 1,
        title = { it.titleData }, subtitle = { it.subtitle1 }, image = { null }, clickAction = { it.actionItemData })
