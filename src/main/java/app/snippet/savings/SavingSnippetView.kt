/*
 * Renders a savings snippet with an optional top section, an optional bottom section and an
 * optional border, and reports bottom-button taps to an optional listener. setData fills each
 * section from one data object and hides any section whose data is null. It also stores that
 * object, so the click listener set once at construction can pass both the button action and the
 * whole snippet data.
 */
package app.snippet.savings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.*
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetBottomContainer
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetTopContainer
import app.ui.rv.DataSettable

class SavingSnippetView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: SavingsInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataSettable<ZSavingSnippetDataType1?> {

    /**
     * Holds the last non-null data from setData; the bottom button's click listener reads it.
     */
    private var savingsData: ZSavingSnippetDataType1? = null
    private val cornerRadius: Float = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
    private val separatorHeight: Int = resources.getDimensionPixelOffset(R.dimen.dimen_point_seven)
    private val backgroundColor: Int = resources.getColor(R.color.color_transparent)
    interface SavingsInteraction {
        fun onSavingsSnippetBottomContainerClicked(
            actionItemData: ActionItemData?,
            savingsSnippetData: ZSavingSnippetDataType1?
        )
    }

    init {
        // Inflates the layout into this view; every later findViewById lookup depends on it.
        inflate(context, R.layout.layout_savings_snippet_type_1, this)
        orientation = VERTICAL

        // Button click listener for the bottom container
        findViewById<ZButton>(R.id.bottomContainerButton).setOnClickListener {
            // savingsData is read at tap time. Before any setData, both arguments are null.
            interaction?.onSavingsSnippetBottomContainerClicked(
                savingsData?.bottomContainer?.button?.clickAction, savingsData
            )
        }
    }

    private fun setupBg(data: ZColorData?) {
        // A null border color leaves the background as it is. Otherwise the transparent color,
        // corner radius, resolved border color and separator height go to the shape background.
        data?.let {
            this.setShapeBackground(
                backgroundColor,
                cornerRadius,
                it.getColor(context),
                separatorHeight
            )
        }
    }

    private fun setupBottomContainer(container: ZSavingSnippetBottomContainer?) {
        container?.let {
            findViewById<ZTextView>(R.id.bottomContainerTitle).setTextData(it.titleData)
            findViewById<ZTextView>(R.id.bottomContainerSubtitle).setTextData(it.subtitleData)
            findViewById<ZTextView>(R.id.bottomContainerSubtitle2).setTextData(it.subtitle2Data)

            findViewById<ZButton>(R.id.bottomContainerButton).setButtonData(it.button)
            findViewById<LinearLayout>(R.id.bottomContainer).visibility = VISIBLE
        } ?: run {
            findViewById<LinearLayout>(R.id.bottomContainer).visibility = GONE
        }
    }

    private fun setupTopContainer(container: ZSavingSnippetTopContainer?) {
        container?.let {
            findViewById<ZTextView>(R.id.topContainerTitle).setTextData(it.titleData)
            findViewById<ZTextView>(R.id.topContainerSubtitle).setTextData(it.subtitleData)
            findViewById<ZTextView>(R.id.topContainerSubtitle2).setTextData(it.subtitle2Data)
            findViewById<View>(R.id.topContainerBottomSeparator).visibility =
                if (it.showBottomSeparator) VISIBLE else GONE
            // Only the first four of the eight radius values are non-zero. These are the top
            // corners' x/y pairs in Android's radii order, so only the top edge is rounded. With
            // no bgColor, the background is left unchanged.
            it.bgColor?.let {
                findViewById<LinearLayout>(R.id.topContainer).setBackgroundWithCornerRadii(
                    color = it.getColor(context),
                    cornerRadii = floatArrayOf(
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius,
                        0f, 0f, 0f, 0f
                    )
                )
            }
            findViewById<LinearLayout>(R.id.topContainer).visibility = VISIBLE
        } ?: run {
            findViewById<LinearLayout>(R.id.topContainer).visibility = GONE
        }
    }

    override fun setData(data: ZSavingSnippetDataType1?) {
        // Null data is ignored, so the views and savingsData keep their previous state.
        // savingsData is stored before binding, so a later tap sees this data.
        data?.let {
            savingsData = it
            setupTopContainer(it.topContainer)
            setupBottomContainer(it.bottomContainer)
            setupBg(it.borderColor)
        }
    }

}
