package uilib.snippets.textsnippet.type4

import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data

/** Taps on a type-4 text snippet: on the snippet itself and on its right button. */
interface TextSnippetListener {
    fun onActionClicked(snippetData: TextSnippetType4Data?)
    fun onRightButtonClicked(snippetData: TextSnippetType4Data?)
}
