/*
 * On tap, sends the owner's current icon type to its listener; does nothing if the data, the type
 * or the listener is null.
 */
package chat.attachment.view

import android.view.View

class AttachmentIconClickListener(
    private val owner: AttachmentIconView
) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.attachmentData?.iconType?.let { icon ->
            owner.interaction?.onIconClicked(icon)
        }
    }
}
