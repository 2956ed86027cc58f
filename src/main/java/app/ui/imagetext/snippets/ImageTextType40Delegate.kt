/*
 * Creates ImageTextType40View holders for ImageTextSnippetDataType40 items and exposes two hooks:
 * the item itself serves as its tracking provider, and the child with id root_view serves as the
 * click view.
 */
package app.ui.imagetext.snippets

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippet.imagetext.type40.ImageTextType40View
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import app.core.ui.atoms.tracking.TrackingProvider
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

class ImageTextType40Delegate(
    val interaction: ImageTextType40View.Interaction? = null,
    viewWidth: Int = 1
) : BaseItemViewType<ImageTextSnippetDataType40>(ImageTextSnippetDataType40::class.java, viewWidth) {
    /**
     * No layout params or snippet width are set here, so viewWidth reaches only the base
     * constructor.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = ImageTextType40View(context, interaction = interaction)
        return BaseViewHolder(view, view)
    }

    /**
     * The as cast throws ClassCastException if data of any other type is passed in.
     */
    override fun getTrackingDataProvider(data: UniversalRvData): TrackingProvider? {
        return (data as ImageTextSnippetDataType40)
    }

    override fun getClickView(view: View?): View? {
        return view?.findViewById(R.id.root_view)
    }
}
