/*
 * Renders a title above a row or column of buttons built from ActionSnippetType3Data. setData sets
 * the layout's orientation and the title, then calls setupButtons. setupButtons clears
 * linearLayout and adds one ZButton per entry, filling in missing colour, type and size defaults
 * on each ButtonData in place before binding it. Each button gets a ButtonClickListener that
 * forwards the click action to interaction and then records the click with the app tracker.
 */
package app.ui.actionsnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getAlignmentGravity
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data
import app.recycler.decor.ToggleHelper
import app.ui.rv.DataSettable
import app.bridge.AppBridge
import app.ui.utils.trackButtonClick
import kotlinx.android.synthetic.main.layout_action_snippet_type_3.view.*

class ActionSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ActionSnippetType3Listener? = null
) : FrameLayout(context, attrs, defStyle, defStyleRes), DataSettable<ActionSnippetType3Data?> {

    // Pixel size of sushi_spacing_base, read once in init and used for the layout's padding and
    // each button's padding.
    private var spacing: Int = 0

    init {
        inflate(context, R.layout.layout_action_snippet_type_3, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        spacing = getPixelOffset(context, R.dimen.sushi_spacing_base)
    }

    fun setupButtons(data: ActionSnippetType3Data?) {
        // Gives each button an equal share, because each button gets weight 1. For example, 3
        // buttons give weightSum 3. An empty list gives 0f, and a null list falls back to 1f.
        linearLayout.weightSum = data?.buttonItems?.buttonList?.size?.toFloat() ?: 1f
        // Padding is adjusted only when there is no title. With a title, linearLayout keeps
        // whatever padding it already had.
        if (data?.titleData == null) {
            val buttonsCount = data?.buttonItems?.buttonList?.size ?: 0
            linearLayout.apply {
                // A single button gets side padding only. Two or more buttons also get top
                // padding.
                if (buttonsCount == 1) {
                    setPadding(spacing, 0, spacing, 0)
                } else {
                    setPadding(spacing, spacing, spacing, 0)
                }
            }
        }
        // Each call replaces the button views in linearLayout.
        linearLayout.removeAllViews()
        // Runs only if buttonList is non-null. The data is then non-null inside the lambda, which
        // is why the plain data access below compiles.
        data?.buttonItems?.buttonList?.forEachIndexed { index, button ->
            ZButton(context).apply buttonView@{
                cornerRadius = this@ActionSnippetType3View.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                // A zero width together with weight 1 lets the horizontal LinearLayout split the
                // width between the buttons.
                if (data.buttonItems?.orientation == "horizontal") {
                    setWidth(0)
                }

                // These defaults are written into the shared ButtonData, so they persist across
                // later binds. This check runs before the type default below, so a null type
                // counts as non-solid here and gets red text.
                if (button.color == null && button.bgColor == null) {
                    button.bgColor = ColorData("red", "500")

                    if (button.type == "solid") {
                        button.color = ColorData("white", "500")
                    } else {
                        button.color = ColorData("red", "500")
                    }
                }

                // Also mutates the ButtonData in place, so the next bind sees "solid" rather than
                // null.
                if (button.type == null) {
                    button.type = "solid"
                }

                if (button.size == null) {
                    button.size = "medium"
                }

                setButtonData(button)
                button.prefixIcon ?: button.suffixIcon
                ToggleHelper.bindButton(this, button)
                setOnClickListener(ButtonClickListener(button, this@ActionSnippetType3View, data))
                setPadding(spacing, spacing, spacing, spacing)
                this@ActionSnippetType3View.linearLayout.apply {
                    val orientation = data.buttonItems?.orientation
                    // True only for the final index. With an empty list the comparison is against
                    // -1, but the loop body never runs in that case.
                    val isLastButton = index == (data.buttonItems?.buttonList?.size ?: 0) - 1
                    val buttonParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    val horizontalMargin = getPixelOffset(this@ActionSnippetType3View.context, R.dimen.sushi_spacing_base)

                    // In horizontal mode the setMargins call below runs after this line and
                    // replaces the bottom margin with 0.
                    if (orientation == "horizontal") {
                        buttonParams.weight = 1f
                        buttonParams.bottomMargin = horizontalMargin
                    }

                    // Horizontal buttons get side margins of sushi_spacing_base. Every other
                    // orientation, including null, gets weight 1 and no margins.
                    when (orientation) {
                        "horizontal" -> {
                            buttonParams.setMargins(horizontalMargin, 0, horizontalMargin, 0)
                        }
                        else -> {
                            buttonParams.weight = 1f
                            buttonParams.setMargins(0, 0, 0, 0)
                        }
                    }

                    // In a vertical stack only the last button gets top and bottom margins. For
                    // example, with 3 buttons only the third is spaced from the one above it and
                    // from the bottom edge.
                    if (isLastButton) {
                        when (orientation) {
                            "horizontal" -> {
                                buttonParams.rightMargin = horizontalMargin
                            }
                            else -> {
                                buttonParams.topMargin = horizontalMargin
                                buttonParams.bottomMargin = horizontalMargin
                            }
                        }
                    }

                    // The params are copied into a fresh LayoutParams, so each added view holds
                    // its own instance.
                    addView(this@buttonView, LinearLayout.LayoutParams(buttonParams))
                }
            }
        }
        // Reset after the buttons are added, so linearLayout fills the parent's width and wraps
        // its height.
        linearLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override fun setData(data: ActionSnippetType3Data?) {
        // Null data leaves the view showing whatever it last displayed.
        data ?: return
        // Orientation must be set before setupButtons, because the weights and margins there
        // assume the same orientation string.
        when (data.buttonItems?.orientation) {
            "horizontal" -> linearLayout.orientation = LinearLayout.HORIZONTAL
            else -> linearLayout.orientation = LinearLayout.VERTICAL
        }

        val title = ZTextData.TextDataFactory(
            24,
            data.titleData,
            textColor = R.color.sushi_grey_700
        )

        this.title.setMarkdownOrTextData(title)
        // A title with no alignment, or no titleData at all, is centred.
        this.title.gravity = (data.titleData?.alignment ?: TextData.ALIGNMENT.center.name).getAlignmentGravity()
        setupButtons(data)
    }

    // Each button gets its own listener, so a click reports that button's data. The data argument
    // is accepted but not stored.
    class ButtonClickListener constructor(
        private val buttonData: ButtonData,
        private val actionView: ActionSnippetType3View,
        data: ActionSnippetType3Data?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The interaction is notified first and the tracker second. Either step is skipped
            // silently if its target is null.
            actionView.interaction?.onActionSnippetType3ButtonClick(buttonData.clickAction)
            AppBridge.bridge?.getTracker()?.trackButtonClick(buttonData)
        }
    }

}
