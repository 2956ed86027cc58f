/*
 * Extends the type-55 snippet view so that its bottom and right button taps go to an
 * edition-specific interaction. setData keeps the model cast to the edition subtype, and the click
 * listeners pass that stored value to editionInteraction, not the argument they were set up with.
 */
package app.edition.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.snippet.imagetext.type55.V2ImageTextSnippetType55View
import com.zomato.library.edition.misc.models.EditionZV2ImageTextSnippetDataType55
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55

class EditionSnippetView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : V2ImageTextSnippetType55View(context, attrs, defStyleAttr) {

    var editionInteraction: EditionInteraction? = null
    /**
     * This is null after setData gets null or a plain type-55 model, and clicks then report null.
     */
    var mEditionData: EditionZV2ImageTextSnippetDataType55? = null

    /**
     * The listener reads mEditionData at tap time, so it reflects the latest setData call. With no
     * editionInteraction set, taps do nothing.
     */
    override fun setBottomButtonClickListener(type: ZV2ImageTextSnippetDataType55?) {
        btnBottom.setOnClickListener {
            editionInteraction?.onBottomButtonClick(mEditionData)
        }
    }


    /**
     * Only edition data updates the bottom button. Any other model leaves the button as it was.
     */
    override fun setBottomButtonData(data: ZV2ImageTextSnippetDataType55) {
        (data as? EditionZV2ImageTextSnippetDataType55)?.run {
            btnBottom.setButtonData(editionBottomButton)
        }
    }

    override fun setRightButtonClickListener(type: ZV2ImageTextSnippetDataType55?) {
        btnRight.setOnClickListener {
            editionInteraction?.onRightButtonClicked(mEditionData)
        }
    }

    override fun setData(type: ZV2ImageTextSnippetDataType55?) {
        mEditionData = type as? EditionZV2ImageTextSnippetDataType55
        super.setData(type)
    }

    interface EditionInteraction : V2ImageTextSnippetType55View.Interaction {
        fun onBottomButtonClick(data: EditionZV2ImageTextSnippetDataType55?)
    }
}
