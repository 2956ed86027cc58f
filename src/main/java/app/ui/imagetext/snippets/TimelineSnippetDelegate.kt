/*
 * Creates TimelineView holders for TimelineDataType1 and applies partial updates. rebindView runs
 * the base rebind, stops if the item view is not a TimelineView, and then handles each payload in
 * order. The TimelineDataType1 companion object is a bare signal to toggle the view. A full
 * TimelineDataType1 replaces the view's data, rewrites the collapsed entries' texts and buttons in
 * place, and sets up the right icon.
 */
package app.ui.imagetext.snippets

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.R.dimen
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.setOvalBackground
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import app.ui.snippets.timeline.TimelineRightIconClickListener
import app.ui.snippets.timeline.TimelineItemClickListener
import app.ui.snippets.timeline.TimelineView
import timeline.events.TimelineActionListener
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

class TimelineSnippetDelegate(
  val interaction: TimelineActionListener,
  val pageTag: String? = null
) : BaseItemViewType<TimelineDataType1>(TimelineDataType1::class.java) {
  override fun createViewHolder(
    parent: ViewGroup
  ): RecyclerView.ViewHolder {
    val view = TimelineView(parent.context, interaction = interaction, pageTag = pageTag)
    view.layoutParams = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    return BaseViewHolder(view, view)
  }

  override fun rebindView(
    data: TimelineDataType1, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>
  ) {
    super.rebindView(data, holder, payloads)

    val view = holder?.itemView as? TimelineView ?: return

    payloads.forEach { payLoad ->

      when (payLoad) {

        is TimelineDataType1.Companion -> {
          // Matching on the companion object toggles the view without supplying any new data.
          view.toggle()
        }
        is TimelineDataType1 -> {
          view.data = payLoad
          // Only entries with isCollapsedState are rewritten. Entry i maps to the i-th child of
          // timeline_container, and its items map by index to the children of that child's
          // container, so data and views must keep the same order.
          payLoad.timeline?.forEachIndexed { index, it ->
            if (it.isCollapsedState) {
              val timelineItems =
                (view.findViewById<View>(R.id.timeline_container) as LinearLayout).getChildAt(index)?.findViewById<LinearLayout>(
                  R.id.container
                )
              val items = it.items

              items?.forEachIndexed { index, item ->
                val textView = (timelineItems?.getChildAt(index) as? ZTextView)
                val buttonView = (timelineItems?.getChildAt(index) as? ZButton)
                val data = item.item

                when (data) {
                  is TagData -> {
                    textView?.text =
                      (item.item as? TagData)?.tagText?.text
                  }
                  is TextData -> {
                    textView?.text = (item.item as? TextData)?.text
                  }
                  is ButtonData -> {
                    buttonView?.setButtonData((item.item as? ButtonData), dimen.dimen_0)
                    // A new listener is built from the item, its container and the TimelineView on
                    // every rebind. It replaces any earlier listener.
                    buttonView?.setOnClickListener(TimelineItemClickListener(item, timelineItems, view))
                  }
                }
              }
            }
          }

          val context = view.context
          val iconData = payLoad.rightIcon
          val rightIcon = view.findViewById<View>(R.id.right_icon) as ZIconFontTextView?
          val clickListener = TimelineRightIconClickListener(view)
          if (rightIcon != null) {
            // A null rightIcon hides the icon view. Otherwise the icon code is shown as text.
            if (iconData == null) {
              rightIcon.visibility = View.GONE
            } else {
              rightIcon.visibility = View.VISIBLE
              rightIcon.text = iconData.code
              // A selected icon is only made non-clickable. An unselected one gets a new
              // TimelineRightIconClickListener, and setting a listener also makes the view
              // clickable.
              if (rightIcon.isSelected) {
                rightIcon.isClickable = false
              } else {
                rightIcon.setOnClickListener(clickListener)
              }

              // The oval background uses the sushi_white and sushi_grey_900 colors and two spacing
              // dimensions, all read from resources on each rebind.
              rightIcon.setOvalBackground(
                context.resources.getColor(R.color.sushi_white),
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat(),
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                context.resources.getColor(R.color.sushi_grey_900))
            }
          }
        }
      }
    }
  }
}
