package app.menu.cart.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A list row standing in for content that is loading or failed: a progress spinner or a
 * no-content view whose retry tap goes to the [Listener].
 */
class PlaceholderSnippet(private val listener: Listener? = null) :
    RvRenderer<UniversalOverlayData, PlaceholderSnippet.Holder>(UniversalOverlayData::class.java) {

    interface Listener {
        fun onRetryClicked()
    }

    class Holder(val overlay: NitroOverlay<UniversalOverlayData>) : RecyclerView.ViewHolder(overlay)

    override fun createViewHolder(parent: ViewGroup): Holder {
        val overlay = NitroOverlay<UniversalOverlayData>(parent.context)
        overlay.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        overlay.setOverlayClickInterface { listener?.onRetryClicked() }
        return Holder(overlay)
    }

    override fun bindView(item: UniversalOverlayData, holder: Holder?) {
        holder?.overlay?.setItem(item)
    }
}
