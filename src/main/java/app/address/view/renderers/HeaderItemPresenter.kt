/*
 * Each holder is a full-width vertical stack of four text views. A bind fills them from the header
 * data, and the last one shows the error text that viewModel holds at that moment.
 */
package app.address.view.renderers

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.address.viewmodel.AddressEventsContract
import com.library.zomato.ordering.order.address.v2.models.LocationHeaderV2Data
import com.zomato.ui.atomiclib.atom.ZTextView
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders the v2 location header (a heading, the location's title and subtitle). The screen's
 * error text, when [viewModel] has one, shows under it.
 */
class HeaderItemPresenter(
    private val viewModel: AddressEventsContract
) : RvRenderer<LocationHeaderV2Data, HeaderItemPresenter.ViewHolder>(LocationHeaderV2Data::class.java) {

    class ViewHolder(
        root: LinearLayout,
        val header: ZTextView,
        val title: ZTextView,
        val subtitle: ZTextView,
        val error: ZTextView
    ) : RecyclerView.ViewHolder(root)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * The views are created and added in order, so indices 0 to 3 are header, title, subtitle
         * and error from top to bottom; the ViewHolder arguments must keep that order.
         */
        val views = List(4) { ZTextView(context).also { root.addView(it) } }
        return ViewHolder(root, views[0], views[1], views[2], views[3])
    }

    override fun bindView(item: LocationHeaderV2Data, holder: ViewHolder?) {
        holder ?: return
        holder.header.text = item.header
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
        // The error is read once per bind and not observed, so a later change shows only when the
        // row is bound again. A null value leaves the error view empty.
        holder.error.text = viewModel.errorLD.value
    }
}
