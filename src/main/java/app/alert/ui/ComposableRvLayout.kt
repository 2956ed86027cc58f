/*
 * Vertical container that renders a ComposableRvData list as plain child views, reusing
 * RecyclerView renderers without a RecyclerView. The constructor registers renderers keyed by
 * their type. setData picks the renderer for each list item by the item's class, creates and binds
 * a holder, and adds its itemView. After the children are added, the container gets a rounded
 * background with a stroke taken from the data.
 */
package app.alert.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.RvRenderer
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.utils.safeGet
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.rv.data.ComposableRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setSpacingMargins
import java.lang.reflect.Type

class ComposableRvLayout @JvmOverloads constructor(context: Context, 
                                                   attrs: AttributeSet? = null, 
                                                   defStyleAttr: Int = 0, 
                                                   defStyleRes: Int = 0, 
                                                   viewRenderers: MutableList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>>)
    : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataSettable<ComposableRvData?> {

    /**
     * Parallel lists: the renderer at index i handles viewTypes[i], so both are appended together
     * in the same step.
     */
    private val viewTypes = ArrayList<Type>()
    private val renderers = ArrayList<RvRenderer<UniversalRvData, RecyclerView.ViewHolder>>()

    init {
        if (viewRenderers.isNotEmpty()) {
            viewRenderers.forEach { item ->
                // entries that are not renderers are skipped
                @Suppress("UNCHECKED_CAST")
                val v = item as? RvRenderer<UniversalRvData, RecyclerView.ViewHolder> ?: return@forEach
                val type = v.type
                // A second renderer for an already registered type throws, since lookup by indexOf
                // would only ever reach the first.
                if (viewTypes.contains(type)) throw RuntimeException("ViewRenderer already registered for this type: $type")
                viewTypes.add(type)
                renderers.add(v)
            }
        }

        orientation = LinearLayout.VERTICAL
        // Clips children to the view's outline.
        clipToOutline = true
        layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    override fun setData(data: ComposableRvData?) {
        data ?: return
        // Children are built only on the first call with non-null data; later calls leave the
        // existing views and background unchanged.
        if (childCount == 0) {
            val strokeColor = (data.strokeColor?.getColor(context)
                    ?: context.resources.getColor(R.color.sushi_home_seperator_color))

            val bgColor = (data.bgColor?.getColor(context) ?:
                context.resources.getColor(R.color.color_transparent))

            // radius and strokeWidth hold dimension resource ids, resolved here to pixel sizes.
            val radius = context.resources.getDimensionPixelOffset(data.radius).toFloat()

            val strokeWidth: Int = context.resources.getDimensionPixelOffset(data.strokeWidth)
            data.listItems?.forEach { rvData ->
                val position = viewTypes.indexOf(rvData::class.java)
                renderers.safeGet(position)?.let { renderer ->
                    val holder = renderer.createViewHolder(this)
                    renderer.bindView(rvData, holder)
                    addView(holder.itemView)
                    (rvData as? SpacingConfigurationHolder)?.apply {
                        holder.itemView.setSpacingMargins(spacingConfiguration)
                    }
                    (rvData as? BackgroundColorHolder)?.apply {
                        this.bgColor?.let { data -> context.getColorFromData(data)?.let { holder.itemView.setBackgroundColor(it) } }
                    }

                }
            }
            // Without colors in the data, this falls back to a separator-colored stroke over a
            // transparent fill.
            this.setBackgroundWithStroke(bgColor, radius, strokeColor, strokeWidth)

        }
    }
}
