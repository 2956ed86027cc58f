/*
 * Renders each table-booking time slot as a bare button. createViewHolder sets the tap listener
 * once per view, and bindView only swaps the label, so a recycled button keeps the same listener.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/** One time slot of the table-booking row: a button with the time; a tap starts table booking. */
class TableTimingRenderer(private val interaction: RestaurantAdapterInteractionImpl) :
    RvRenderer<TableTimingRenderer.Timing, TableTimingRenderer.TimingViewHolder>(Timing::class.java) {

    class Timing(val time: String?) : UniversalRvData

    class TimingViewHolder(val button: ZButton) : RecyclerView.ViewHolder(button)

    override fun createViewHolder(parent: ViewGroup): TimingViewHolder {
        val button = ZButton(parent.context)
        /**
         * The listener ignores which slot was tapped: every slot button makes the same call on the
         * shared interaction, with no time passed.
         */
        button.setOnClickListener { interaction.callCallTableBooking() }
        return TimingViewHolder(button)
    }

    override fun bindView(item: Timing, holder: TimingViewHolder?) {
        // A null time leaves the button blank.
        holder?.button?.text = item.time
    }
}
