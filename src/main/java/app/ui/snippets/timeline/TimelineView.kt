package app.ui.snippets.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import timeline.TimelineRenderer
import timeline.events.TimelineActionListener

/**
 * A vertical timeline: one row per step (icon, connecting links, its tags, texts and buttons) and
 * a right icon that expands or collapses it. Collapsed, only the steps in the collapsed state are
 * shown; expanded, all of them. Button taps and right-icon taps go to [interaction], the latter
 * with [pageTag].
 */
class TimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TimelineActionListener? = null,
    val pageTag: String? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<TimelineDataType1?>,
    timeline.accordion.listener.TimelineActionListener {

    /** The bound data; assigning it (as a full-data payload does) swaps the data without rebuilding rows. */
    @set:JvmName("updateData")
    var data: TimelineDataType1? = null

    private val timelineContainer: LinearLayout
    private val rightIcon: ZIconFontTextView

    init {
        View.inflate(context, R.layout.layout_timeline_snippet_type_1, this)
        orientation = HORIZONTAL
        timelineContainer = findViewById(R.id.timeline_container)
        rightIcon = findViewById(R.id.right_icon)
    }

    override fun setData(data: TimelineDataType1?) {
        this.data = data
        timelineContainer.removeAllViews()
        val steps = data?.timeline.orEmpty()
        val iconWidth = resources.getDimensionPixelSize(R.dimen.size_40)
        val imageSize = resources.getDimensionPixelSize(R.dimen.size_32)
        steps.forEachIndexed { index, step ->
            val row = LayoutInflater.from(context).inflate(R.layout.layout_timeline_step, timelineContainer, false) as ConstraintLayout
            TimelineRenderer.applyConstraints(context, row)
            TimelineRenderer.bindTimeline(context, step, row, index, index == steps.size - 1, this, iconWidth, imageSize)
            timelineContainer.addView(row)
        }
        val icon = data?.rightIcon
        if (icon == null) {
            rightIcon.visibility = View.GONE
        } else {
            rightIcon.visibility = View.VISIBLE
            rightIcon.text = icon.code
            rightIcon.setOnClickListener(TimelineRightIconClickListener(this))
        }
        applyExpansion()
    }

    /** Switches between expanded and collapsed, keeping the state on the data. */
    fun toggle() {
        val current = data ?: return
        current.isExpanded = current.isExpanded != true
        applyExpansion()
    }

    private fun applyExpansion() {
        val expanded = data?.isExpanded == true
        rightIcon.isSelected = expanded
        data?.timeline?.forEachIndexed { index, step ->
            timelineContainer.getChildAt(index)?.visibility =
                if (expanded || step.isCollapsedState) View.VISIBLE else View.GONE
        }
    }

    override fun onButtonClick(buttonData: ButtonData) {
        interaction?.onTimelineContainerButtonClicked(buttonData)
    }
}
