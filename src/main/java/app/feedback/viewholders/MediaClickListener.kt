/*
 * Turns a click into onPhotoSelectionChanged on the holder's listener, passing the bound photo
 * list, index 0, and extraData if it is a String, else "-1".
 */
package app.feedback.viewholders

import android.view.View
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData

class MediaClickListener(
    private val holder: MediaViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val data = holder.mediaData ?: return
        holder.listener?.onPhotoSelectionChanged(
            data.selectedPhotoList,
            0,
            data.extraData as? String ?: "-1",
        )
    }
}
