package app.ordering.client.library.shared.rv.renderers

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.address.viewmodel.RadiusSeekControl
import app.crystal.snippet.type6.callback.CrystalSnippetType6View
import app.crystal.snippet.type6.callback.Type6SnippetListener
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Renders the crystal page's media snippets (CrystalSnippetDataType6: texts, images and an audio
 * note under the subtitle) with a CrystalSnippetType6View. The audio plays through
 * [radiusSeekControl] while [lifecycleOwner] lives (no owner shows no audio); taps reach
 * [interaction] when that is a Type6SnippetListener.
 */
class CrystalMediaRenderer(
    val interaction: Any? = null,
    val radiusSeekControl: RadiusSeekControl? = null,
    val lifecycleOwner: LifecycleOwner? = null
) : BaseItemViewType<CrystalSnippetDataType6>(CrystalSnippetDataType6::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CrystalSnippetType6View(
            parent.context,
            audioPlayerVM = radiusSeekControl,
            lifecycleOwner = lifecycleOwner,
            interaction = interaction as? Type6SnippetListener
        )
        return BaseViewHolder(view, view)
    }
}
