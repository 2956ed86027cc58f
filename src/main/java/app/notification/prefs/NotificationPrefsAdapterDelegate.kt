/*
 * Supplies the RecyclerView view type that renders NotificationPrefsCategoryData rows, building
 * each row as a NotificationPrefsItemView wired to the shared presenter.
 */
package app.notification.prefs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.application.zomato.notification.data.NotificationPrefsCategoryData

class NotificationPrefsAdapterDelegate(val presenter: NotificationPrefsInteraction, viewType: Int = 1) : BaseItemViewType<NotificationPrefsCategoryData>(NotificationPrefsCategoryData::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Every row gets the same presenter, so all row interactions reach one
        // NotificationPrefsInteraction; the row fills the parent's width and wraps its height.
        val itemView = NotificationPrefsItemView(parent.context, null, 0, presenter)
        itemView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(itemView, itemView)
    }
}
