package platform.app.main.settings.generic.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.consumer.core.settings.generic.interfaces.ListItemClickListener
import com.application.zomato.settings.generic.data.EditTextItem
import com.application.zomato.settings.generic.data.NitroListItemData
import com.application.zomato.settings.generic.data.NitroPageHeaderData
import com.application.zomato.settings.generic.data.NitroSimpleTextData
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import platform.app.main.settings.generic.factory.ListItemFactory

/**
 * The settings lists' adapter: the page header (type 10), the rows with a title and a subtitle
 * (type 3; a tap on a clickable row goes to the factory when it listens for taps), text fields
 * (type 4, with their hint and input type) and plain text (type 12).
 */
class SexyAdapter(context: Context?, val factory: ListItemFactory?) :
    payments.zomato.ui.android.sexyadapter.SexyAdapter(context) {

    fun setData(data: List<CustomRecyclerViewData>?) {
        setItems(data ?: emptyList())
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        if (viewType == 4) {
            val field = EditText(context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return FieldHolder(field)
        }
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val title = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, if (viewType == 10) 24f else 16f) }
        val subtitle = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f) }
        if (viewType == 10) title.setTypeface(null, Typeface.BOLD)
        row.addView(title)
        row.addView(subtitle)
        return RowHolder(row, title, subtitle)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is FieldHolder && item is EditTextItem) {
            if (item.hint != 0) holder.field.setHint(item.hint) else holder.field.hint = null
            holder.field.inputType = item.inputType
            holder.field.setText(item.text)
            holder.field.error = item.errorText
            return
        }
        val row = holder as? RowHolder ?: return
        when (item) {
            is NitroListItemData -> {
                row.title.text = item.title
                row.title.setTypeface(null, if (item.highlighted) Typeface.BOLD else Typeface.NORMAL)
                row.subtitle.text = item.subtitle
                row.subtitle.visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (item.clickable) {
                    row.itemView.setOnClickListener { (factory as? ListItemClickListener)?.onListItemClick(item) }
                } else {
                    row.itemView.setOnClickListener(null)
                    row.itemView.isClickable = false
                }
            }
            is NitroPageHeaderData -> {
                row.title.text = item.title
                row.subtitle.text = item.subtitle
                row.subtitle.visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            is NitroSimpleTextData -> {
                row.title.text = item.text
                row.subtitle.visibility = View.GONE
            }
        }
    }

    class FieldHolder(val field: EditText) : RecyclerView.ViewHolder(field)

    class RowHolder(row: LinearLayout, val title: TextView, val subtitle: TextView) : RecyclerView.ViewHolder(row)
}
