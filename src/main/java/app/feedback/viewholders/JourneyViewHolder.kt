/*
 * A base holder for feedback rows that can draw a timeline beside a child container: a left marker
 * (an image, an icon font or a dot) between top and bottom connector lines. bindJourneyConfig does
 * its work in a fixed order. First it sizes and shows or hides the row if the data is also a
 * VisibilityHolder. Then it sets the marker, lines, colors, guideline and child padding from
 * journeyConfig. Next it re-anchors the icon container with a ConstraintSet based on iconPosition.
 * Last, it applies margins if the data is a LayoutConfigProvider. Each view lookup is nullable, so
 * a layout without some of these ids still binds. resetPadding undoes the icon padding that the
 * "top" position sets.
 */
package app.feedback.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceHelper
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.data.JourneyConfigHolder
import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setChildPadding
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginsFromResources

open class JourneyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The same view as itemView, kept to reach resources when setting the guideline and padding.
     */
    protected val rootView: View = view
    val topLine: View? = view.findViewById(R.id.top_line)
    val bottomLine: View? = view.findViewById(R.id.bottom_line)
    protected val iconContainer: View? = view.findViewById(R.id.icon_container)
    protected val leftIcon: ZIconFontTextView? = view.findViewById(R.id.left_icon)
    protected val journeyLeftImage: ZRoundedImageView? = view.findViewById(R.id.journeyLeftImage)
    protected val dotIcon: ZIconFontTextView? = view.findViewById(R.id.dot_icon)
    protected val childContainer: FrameLayout? = view.findViewById(R.id.child_container)
    protected val startGuideline: Guideline? = view.findViewById(R.id.start_guideline)
    protected val parentContainer: ConstraintLayout? = view.findViewById(R.id.parent_container)
    /**
     * Every branch writes view state both ways, so a recycled holder picks up nothing from its
     * previous item, except for the margins noted at the end.
     */
    fun bindJourneyConfig(data: JourneyConfigHolder) {
        (data as? VisibilityHolder)?.let {
            if (it.isVisible) {
                // Restores wrap-content height and full width, so a holder collapsed to 0 by 0 for
                // an earlier item takes space again.
                val lp = itemView.layoutParams as? RecyclerView.LayoutParams
                lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
                itemView.visibility = View.VISIBLE
                // The params are set back on the view so that the changed size is used in the next
                // layout.
                if (lp != null) itemView.layoutParams = lp
            } else {
                // Besides GONE, the params are shrunk to 0 by 0 so the hidden row leaves no gap in
                // the list.
                itemView.visibility = View.GONE
                val lp = itemView.layoutParams as? RecyclerView.LayoutParams
                lp?.height = 0
                lp?.width = 0
                if (lp != null) itemView.layoutParams = lp
            }
        }

        val journeyConfigData = data.journeyConfig
        if (journeyConfigData != null) {
            // All three markers start hidden. The chain below picks one by priority: image first,
            // then icon font, then the dot, which is shown only when iconPosition is set.
            iconContainer?.visibility = View.VISIBLE
            leftIcon?.visibility = View.GONE
            journeyLeftImage?.visibility = View.GONE
            dotIcon?.visibility = View.GONE

            if (data.journeyLeftImage != null) {
                journeyLeftImage?.setImageData(data.journeyLeftImage)
            } else if (data.leftConfigIcon != null) {
                leftIcon?.setIconFontData(data.leftConfigIcon)
            } else {
                dotIcon?.visibility = if (data.journeyConfig?.iconPosition != null) View.VISIBLE else View.GONE
            }

            // A null or false flag gives INVISIBLE, not GONE, so the line keeps its space in the
            // layout.
            topLine?.visibility =
                    if (journeyConfigData.showTopLine == true) View.VISIBLE else View.INVISIBLE
            bottomLine?.visibility =
                    if (journeyConfigData.showBottomLine == true) View.VISIBLE else View.INVISIBLE

            // If getColorFromData finds no color for iconColor, the dot falls back to grey 500,
            // read through ResourceHelper.context.
            dotIcon?.setTextColor(
                    itemView.context.getColorFromData(journeyConfigData.iconColor)
                            ?: ContextCompat.getColor(
                                    ResourceHelper.context,
                                    R.color.sushi_grey_500
                            )
            )
            // Both lines use the same lineColor, with a grey 300 fallback, so they always match.
            bottomLine?.setBackgroundColor(
                    itemView.context.getColorFromData(journeyConfigData.lineColor)
                            ?: ContextCompat.getColor(
                                    ResourceHelper.context,
                                    R.color.sushi_grey_300
                            )
            )
            topLine?.setBackgroundColor(
                    itemView.context.getColorFromData(journeyConfigData.lineColor)
                            ?: ContextCompat.getColor(
                                    ResourceHelper.context,
                                    R.color.sushi_grey_300
                            )
            )
            // With a timeline, the guideline sits at size_8 and the first child of childContainer
            // gets base spacing as padding. Only that first child is padded.
            startGuideline?.setGuidelineBegin(rootView.resources.getDimensionPixelOffset(R.dimen.size_8))
            childContainer?.getChildAt(0)?.setChildPadding(
                    rootView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            )
        } else {
            iconContainer?.visibility = View.GONE
            bottomLine?.visibility = View.GONE
            topLine?.visibility = View.GONE
            // Without a timeline, the guideline and the first child's padding shrink to femto
            // spacing, so the child sits near the start edge.
            startGuideline?.setGuidelineBegin(rootView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
            childContainer?.getChildAt(0)?.setChildPadding(
                    rootView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )
        }

        // iconPosition is read again here; a null journeyConfig falls to the else branch.
        when (data.journeyConfig?.iconPosition) {
            "top" -> {
                // "top": starting from the container's current constraints, the icon's bottom link
                // is cleared and its top is pinned to the top of child_container.
                val set = ConstraintSet()
                set.clone(parentContainer)
                val iconViewId = R.id.icon_container
                set.clear(iconViewId, ConstraintSet.BOTTOM)
                set.connect(
                        iconViewId,
                        ConstraintSet.TOP,
                        R.id.child_container,
                        ConstraintSet.TOP,
                        0
                )
                set.applyTo(parentContainer)

                // Removes the left icon's top padding and gives the dot micro padding above and
                // below, to suit the top-aligned position.
                leftIcon?.setPadding(
                        leftIcon.paddingLeft,
                        ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0),
                        leftIcon.paddingRight,
                        leftIcon.paddingBottom
                )

                dotIcon?.setPadding(
                        dotIcon.paddingLeft,
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                        dotIcon.paddingRight,
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                )
            }
            "bottom" -> {
                // "bottom" mirrors "top": the top link is cleared and the icon's bottom is pinned
                // to the bottom of child_container.
                val set = ConstraintSet()
                set.clone(parentContainer)
                val iconViewId = R.id.icon_container
                set.clear(iconViewId, ConstraintSet.TOP)
                set.connect(
                        iconViewId,
                        ConstraintSet.BOTTOM,
                        R.id.child_container,
                        ConstraintSet.BOTTOM,
                        0
                )
                set.applyTo(parentContainer)

                // Undoes any padding set earlier by the "top" branch on a recycled holder.
                resetPadding()
            }
            else -> {
                // Any other value, or null, links both top and bottom to child_container. Nothing
                // is cleared first, and with both links set ConstraintLayout centers the icon
                // vertically.
                val set = ConstraintSet()
                set.clone(parentContainer)
                val iconViewId = R.id.icon_container
                set.connect(
                        iconViewId,
                        ConstraintSet.TOP,
                        R.id.child_container,
                        ConstraintSet.TOP,
                        0
                )
                set.connect(
                        iconViewId,
                        ConstraintSet.BOTTOM,
                        R.id.child_container,
                        ConstraintSet.BOTTOM,
                        0
                )
                set.applyTo(parentContainer)

                resetPadding()
            }
        }

        (data as? LayoutConfigProvider)?.layoutConfigData?.run {
            // Applied only when the data is a LayoutConfigProvider with non-null layoutConfigData;
            // otherwise childContainer keeps whatever margins it already had.
            childContainer?.setMarginsFromResources(marginStart, marginTop, marginEnd, marginBottom)
        }
    }

    /**
     * Sets the left icon's top padding back to sushi_spacing_between_large and the dot's top and
     * bottom padding to zero. Left, right and, for the left icon, bottom padding are kept as they
     * are.
     */
    fun resetPadding() {
        leftIcon?.setPadding(
                leftIcon.paddingLeft,
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_between_large),
                leftIcon.paddingRight,
                leftIcon.paddingBottom
        )

        dotIcon?.setPadding(
                dotIcon.paddingLeft,
                ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0),
                dotIcon.paddingRight,
                ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0)
        )
    }
}
