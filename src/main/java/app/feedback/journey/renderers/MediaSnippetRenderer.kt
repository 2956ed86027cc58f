/*
 * Renders the media feedback snippet inside the shared journey base view: a heading, a row of
 * photos and a clickable preview text. createViewHolder nests feedback_media_layout in the base
 * view's child_container and passes the listener to MediaViewHolder. bindView fills the whole
 * holder. rebindView routes partial updates, carried as payload objects, to the holder's
 * bindPayload overloads.
 */
package app.feedback.journey.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.feedback.viewholders.MediaClickListener
import app.feedback.viewholders.MediaViewHolder
import app.ui.media.photos.PhotoRowData
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.data.PreviewTextPayload
import com.library.zomato.ordering.feedback.data.SelectedGalleryItemPayload
import com.library.zomato.ordering.feedback.data.SelectedMediaPayload
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setTextData

class MediaSnippetRenderer
constructor(@JvmField val mediaListener: MediaViewHolder.MediaActionListener?) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(FeedbackMediaSnippetData::class.java) {

    override fun bindView(
        data: UniversalRvData,
        viewHolder: RecyclerView.ViewHolder?
    ) {
        val item = data as FeedbackMediaSnippetData
        val holder = viewHolder as MediaViewHolder?
        super.bindView(item, holder)
        holder?.apply {
            mediaData = item
            bindJourneyConfig(item)
            titleView?.setTextData(item.heading)
            // Called with the size of selectedPhotoList, so an empty selection passes 0.
            updatePreviewText(item.selectedPhotoList.size)
            photoRow.setData(PhotoRowData(item.photoList))
            previewText?.setOnClickListener(MediaClickListener(this@apply))
            // Runs after the data and the preview text are set, so visibility is decided from the
            // newly bound item.
            updateVisibility()
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val base = LayoutInflater.from(parent.context).inflate(R.layout.feedback_journey_base_view, parent, false)
        val inflater = LayoutInflater.from(parent.context)
        inflater.inflate(R.layout.feedback_media_layout, base.findViewById<FrameLayout>(R.id.child_container), false)
            .also { base.findViewById<FrameLayout>(R.id.child_container).addView(it) }
        return MediaViewHolder(base, mediaListener)
    }

    // Payloads are handled in list order, and each of the three known types goes to its own
    // bindPayload overload. Any other object is ignored by the when, and an empty list does
    // nothing here beyond the super call.
    override fun rebindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        val item = data as FeedbackMediaSnippetData
        val holder = viewHolder as MediaViewHolder?
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            when (it) {
                is SelectedMediaPayload -> holder?.bindPayload(it)
                is SelectedGalleryItemPayload -> holder?.bindPayload(it)
                is PreviewTextPayload -> holder?.bindPayload(it)
            }
        }
    }
}
