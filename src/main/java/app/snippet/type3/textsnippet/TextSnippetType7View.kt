package app.snippet.type3.textsnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data

/**
 * Text snippet type 7: title and subtitle with a stepper showing the data's count. Stepper taps go
 * to the interaction with the bound data; the owner changes the count (a StepperPayload rebind).
 */
class TextSnippetType7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: TextSnippetType7Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<ZTextSnippetType7Data> {

    interface TextSnippetType7Interaction {
        fun onTextSnippetType7StepperIncrement(data: ZTextSnippetType7Data?)
        fun onTextSnippetType7StepperDecrement(data: ZTextSnippetType7Data?)
    }

    private var snippetData: ZTextSnippetType7Data? = null
    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    val stepper = ZStepper(context).apply { id = R.id.stepper }

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        addView(stepper)
        stepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onIncrement() {
                interaction?.onTextSnippetType7StepperIncrement(snippetData)
            }

            override fun onDecrement() {
                interaction?.onTextSnippetType7StepperDecrement(snippetData)
            }
        })
    }

    fun getSnippetData(): ZTextSnippetType7Data? = snippetData

    override fun setData(data: ZTextSnippetType7Data?) {
        snippetData = data
        titleView.bindTextData(ZTextData.create(type = 24, data = data?.titleData))
        subtitleView.bindTextData(ZTextData.create(type = 13, data = data?.subtitleData))
        stepper.visibility = if (data?.stepperData == null) View.GONE else View.VISIBLE
        stepper.setCount(data?.stepperData?.count ?: 0)
    }
}
