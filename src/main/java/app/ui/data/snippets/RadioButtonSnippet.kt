package app.ui.data.snippets

import com.zomato.ui.atomiclib.data.text.TextData

/** A radio button item's data: its title at least. */
interface RadioButtonSnippet {
    val titleData: TextData?
}
