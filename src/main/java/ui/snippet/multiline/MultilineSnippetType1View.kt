/*
 * Inflates a vertical layout and fills it from a multiline text snippet: four text rows, an image,
 * an optional bottom separator, a rating and a bottom button. setData stores the bound data in
 * currentData, and the two click listeners set up in init read that field only when a click
 * happens, so a click always reports the data bound most recently. Both clicks go to the optional
 * Interaction, and nothing happens on a click when no interaction was passed in.
 */
package ui.snippet.multiline

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.getAlignmentGravity
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import app.ui.rv.DataSettable
import kotlinx.android.synthetic.main.layout_multiline_snippet_type_1.view.*

class MultilineSnippetType1View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: Interaction? = null,
) : LinearLayout(context, attributeSet, defStyleAttr, defStyleRes), DataSettable<MultilineTextSnippetDataType1?> {

    // Only a non-null setData call assigns this field, so a later setData(null) leaves the earlier
    // snippet in place for both click callbacks.
    var currentData: MultilineTextSnippetDataType1? = null

    interface Interaction {
        fun onMultilineTextSnippet1Clicked(snippetData: MultilineTextSnippetDataType1?)
        /**
         * The first argument is the clickAction of bottomButtonData, which is null when the
         * snippet has no bottom button data.
         */
        fun onMultilineButtonClicked(actionItem: ActionItemData?, snippetData: MultilineTextSnippetDataType1?)
    }

    init {
        // Inflation has to run before bottom_button is used below, because the synthetic property
        // finds that view inside the layout inflated here.
        inflate(context, R.layout.layout_multiline_snippet_type_1, this)
        orientation = LinearLayout.VERTICAL
        setOnClickListener {
            interaction?.onMultilineTextSnippet1Clicked(currentData)
        }
        bottom_button.setOnClickListener {
            interaction?.onMultilineButtonClicked(currentData?.bottomButtonData?.clickAction, currentData)
        }
    }

    override fun setData(data: MultilineTextSnippetDataType1?) {
        // A null argument is ignored, so every view keeps its earlier content and currentData is
        // not cleared.
        data?.let { nonNullData ->
            currentData = nonNullData
            setPaddingFromConfig(this, nonNullData.layoutConfigData)

            title1.apply {
                bindTextData(ZTextData.create(22, nonNullData.titleData, color = R.color.sushi_black))
                // When no alignment is given, titles default to START and subtitles to END, which
                // puts each title and subtitle pair on opposite sides of its row.
                gravity = nonNullData.titleData?.alignment?.getAlignmentGravity() ?: Gravity.START
            }
            subtitle1.apply {
                bindTextData(ZTextData.create(22, nonNullData.subtitleData, color = R.color.sushi_black))
                gravity = nonNullData.subtitleData?.alignment?.getAlignmentGravity() ?: Gravity.END
            }
            title2.apply {
                bindTextData(ZTextData.create(22, nonNullData.subtitle2Data, color = R.color.sushi_grey_700))
                gravity = nonNullData.subtitle2Data?.alignment?.getAlignmentGravity() ?: Gravity.START
            }
            subtitle2.apply {
                bindTextData(ZTextData.create(22, nonNullData.subtitle3Data, color = R.color.sushi_grey_700))
                gravity = nonNullData.subtitle3Data?.alignment?.getAlignmentGravity() ?: Gravity.END
            }
            image?.setImageData(nonNullData.imageData)

            val separator = nonNullData.snippetConfig?.bottomSeparator
            val separatorType = separator?.snippetConfigSeparatorType
            // The separator is shown only when both the bottom separator config and its type
            // exist; otherwise it is set to GONE and takes no space.
            if (separator != null && separatorType != null) {
                // Separator style ids understood by ZSeparator
                val typeInt = when(separatorType.type) {
                    "dashed" -> 4
                    "thick" -> 5
                    else -> 0
                }
                bottom_separator.setZSeparatorType(typeInt)
                // This writes into the bound data: when the type has no color, it takes the
                // separator's color, and that value stays in the data object.
                separatorType.colorData = separatorType.colorData ?: separator.colorData
                bottom_separator.setMarginsFromConfig(nonNullData.separatorConfigData)
                // When no color comes back from the data, sushi_grey_400 is used instead.
                val color = bottom_separator.context?.let { getColorFromData(it, separatorType.colorData) } ?:
                    ContextCompat.getColor(bottom_separator.context, R.color.sushi_grey_400)
                bottom_separator.setSeparatorColor(color)
                bottom_separator.visibility = View.VISIBLE
            } else {
                bottom_separator.visibility = View.GONE
            }

            rating.setRatingSnippetItemWithVisibility(nonNullData.ratingSnippet)
            bottom_button.setPrefixIcon(icon = nonNullData.bottomButtonData?.prefixIcon?.code)
        }
    }
}
