/*
 * Builds a vertical stack of a title text, a body text and a button in code, and keeps the body's
 * and button's visibility in step with one expanded flag. setData binds all three views and closes
 * the accordion; a tap on the title flips the flag first and then tells the interaction, so the
 * callback gets the new state.
 */
package app.accordion.type6.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3

/**
 * Accordion type 3: the title row is always shown; a tap on it opens or closes the body (subtitle and
 * button). It starts closed; each change of state is reported to the interaction.
 */
class AccordionType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: AccordionType3Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<ZAccordionSnippetDataType3> {

    interface AccordionType3Interaction {
        fun onAccordionType3Toggled(data: ZAccordionSnippetDataType3?, expanded: Boolean)
    }

    private var data: ZAccordionSnippetDataType3? = null
    var isExpanded = false
        private set
    val titleView = ZTextView(context)
    val bodyView = ZTextView(context)
    val button = ZButton(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(bodyView)
        addView(button)
        titleView.setOnClickListener {
            setExpanded(!isExpanded)
            interaction?.onAccordionType3Toggled(data, isExpanded)
        }
    }

    /**
     * The body and button show only when open and their own data exists; for example, opened with
     * subtitle data but no button data, the subtitle shows and the button stays GONE.
     */
    private fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        bodyView.visibility = if (expanded && data?.subtitleData != null) View.VISIBLE else View.GONE
        button.visibility = if (expanded && data?.button != null) View.VISIBLE else View.GONE
    }

    /**
     * Every rebind ends closed, so a reused view never keeps the open state of earlier data; this
     * close is not reported to the interaction.
     */
    override fun setData(data: ZAccordionSnippetDataType3?) {
        this.data = data
        titleView.bindTextData(ZTextData.create(type = 24, data = data?.titleData))
        bodyView.bindTextData(ZTextData.create(type = 13, data = data?.subtitleData))
        button.setButtonData(data?.button)
        setExpanded(false)
    }
}
