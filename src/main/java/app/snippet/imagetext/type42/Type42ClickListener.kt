/*
 * Callback a host implements to receive the tapped type 42 view's data.
 */
package app.snippet.imagetext.type42

import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42

interface Type42ClickListener {
    fun onImageTextType42Click(data: ImageTextSnippetDataType42?)
}
