/*
 * A vertical layout shows a title, a subtitle and a button taken from type-3 text-button data. The
 * button's click listener is attached once at construction and reads the stored item only when a
 * click happens. So it always hands the most recently bound data to the optional interaction, and
 * sends that item's button data to the tracker when the helper provides one.
 */
package app.snippets.textbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.auth.social.ListUtils
import app.ui.rv.DataSettable
import app.ui.json.holder.JsonHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import kotlinx.android.synthetic.main.layout_text_button_type_3.view.*

class TextButtonSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: TextButtonSnippetInteraction? = null
) : LinearLayout(ctx, attrs, defStyle), DataSettable<TextButtonSnippetDataType3?> {

    var currentData: TextButtonSnippetDataType3? = null

    init {
        orientation = LinearLayout.VERTICAL
        View.inflate(ctx, R.layout.layout_text_button_type_3, this)

        button.setOnClickListener {
            interaction?.onTextButtonType3Clicked(currentData)
            JsonHolder.helper?.getTracker()?.let { tracker ->
                ListUtils.trackPayload(tracker, currentData?.buttonData)
            }
        }
    }

    override fun setData(data: TextButtonSnippetDataType3?) {
        // The item is stored even when it is null, so a later click passes null to the interaction
        // and to the tracker.
        currentData = data
        // On null, the previously bound texts and button stay on screen; only the stored item is
        // cleared.
        data?.let {
            title.bindTextData(
                ZTextData.create(14, data.titleData, color = R.color.sushi_black)
            )
            subtitle.bindTextData(
                ZTextData.create(13, data.subtitleData, color = R.color.sushi_black)
            )
            button.setButtonData(data.buttonData)
        }
    }

    interface TextButtonSnippetInteraction {
        fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?)
    }
}
