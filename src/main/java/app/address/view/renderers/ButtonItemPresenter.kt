package app.address.view.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.address.ui.observers.LocationHeaderView
import com.library.zomato.ordering.order.address.v2.models.LocationHeaderV3Data
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders the v3 location header (icon, title, subtitle, the change button and the bottom prompt);
 * the button reports to [listener]. [fragment] hosts the sheet the header sits in.
 */
class ButtonItemPresenter(
    private val listener: LocationHeaderView.ButtonClickListener,
    private val fragment: ConfirmLocationFragment
) : RvRenderer<LocationHeaderV3Data, ButtonItemPresenter.ViewHolder>(LocationHeaderV3Data::class.java) {

    class ViewHolder(val view: LocationHeaderView) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LocationHeaderView(parent.context, listener = listener))

    override fun bindView(item: LocationHeaderV3Data, holder: ViewHolder?) {
        holder?.view?.setData(item)
    }
}
