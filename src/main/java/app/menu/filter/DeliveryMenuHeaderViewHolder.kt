/*
 * Fills a header layout from DeliveryMenuHeaderItemData and sends taps on it to a listener. bind
 * works on the LinearLayout passed in, not on itemView. It shows or hides that layout, sets the
 * title, subtitle and start image, and attaches a click listener only when the data has a click
 * action. A tap goes through DeliveryMenuHeaderClickListener, which first sends a tracking payload
 * when a tracker exists and then passes the action to the holder's MenuHeaderListener.
 */
package app.menu.filter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.bridge.AppBridge
import app.auth.social.ListUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderItemData
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R as LibR

class DeliveryMenuHeaderViewHolder(itemView: View, val listener: MenuHeaderListener?) : RecyclerView.ViewHolder(itemView) {
    fun bind(data: DeliveryMenuHeaderItemData?, layout: LinearLayout) {
        if (data != null) {
            layout.visibility = View.VISIBLE
            layout.findViewById<ZTextView?>(R.id.title)?.apply {
                setTextData(
                    ZTextData.create(
                        20,
                        textData = data.title,
                        color = LibR.color.sushi_grey_800
                    )
                )
                // Uses the title's own letter spacing when it has one; a null title or null
                // spacing falls back to 0.2f.
                letterSpacing = data.title?.letterSpacing ?: 0.2f
            }
            layout.findViewById<ZTextView?>(R.id.subtitle)?.apply {
                setTextData(
                    ZTextData.create(
                        31,
                        textData = data.subtitle,
                        color = LibR.color.sushi_grey_800
                    )
                )
            }
            layout.findViewById<ZCircularImageView>(R.id.image)?.apply {
                setImageDataOrHide(data.startImage, 1.0f)
            }

            if (data.clickAction != null) {
                layout.setOnClickListener(DeliveryMenuHeaderClickListener(data, this, layout, data))
            } else {
                layout.isClickable = false
            }
        } else {
            // Null data hides the whole header layout and leaves its child views with their
            // previous contents.
            layout.visibility = View.GONE
        }
    }

    class DeliveryMenuHeaderClickListener(
        private val data: DeliveryMenuHeaderItemData,
        private val holder: DeliveryMenuHeaderViewHolder,
        layout: LinearLayout,
        itemData: DeliveryMenuHeaderItemData
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            // Tracking only runs when a tracker is available
            AppBridge.bridge?.getTracker()?.let { ListUtils.trackPayload(it, data) }
            // The action passed here was checked to be non-null when bind attached this listener;
            // with no listener set, a tap only does the tracking.
            holder?.listener?.onMenuHeaderButtonClicked(data.clickAction)
        }
    }

    interface MenuHeaderListener {
        fun onMenuHeaderButtonClicked(actionData: ActionItemData?)
    }
}
