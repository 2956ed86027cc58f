/*
 * Host callback that receives the clicked type-3 image-text snippet data, which may be null.
 */
package app.ui.imagetext.type3.listener

import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3

interface ImageTextType3Listener {
    fun onImageTextType3Click(data: ImageTextSnippetDataType3?)
}
