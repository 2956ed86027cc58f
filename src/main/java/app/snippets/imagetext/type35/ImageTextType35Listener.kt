/*
 * Callback contract the type 35 snippet calls when it is tapped.
 */
package app.snippets.imagetext.type35

import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35

interface ImageTextType35Listener {
    fun onImageTextType35Click(data: ImageTextSnippetDataType35)
}
