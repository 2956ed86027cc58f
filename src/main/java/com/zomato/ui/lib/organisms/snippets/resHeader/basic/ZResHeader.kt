/*
 * Renders the basic restaurant header row by inflating its layout into this ConstraintLayout and
 * filling the title, subtitle, thumbnail and right button from a ZResHeaderData. It sends taps to
 * an optional ResHeaderInteraction. setData stores the item in a field, and the whole-view click
 * listener reads that field when tapped.
 */
package com.zomato.ui.lib.organisms.snippets.resHeader.basic

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R

class ZResHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ResHeaderInteraction? = null,
) : ConstraintLayout(context,attrs, defStyleAttr), DataSettable<ZResHeaderData?> {

    /**
     * Starts as an empty ZResHeaderData, so a header tap before setData still passes a non-null
     * value to onHeaderClick.
     */
    private var data: ZResHeaderData = ZResHeaderData()

    init {
        // Inflation must run first, because setData looks up the child views by id within this
        // layout.
        inflate(context, R.layout.res_basic_head,this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setOnClickListener { interaction?.onHeaderClick(data) }
    }

    override fun setData(data: ZResHeaderData?) {
        // A null item is ignored, and the view keeps its previous content and click data.
        if(data!=null){
            this.data = data
            findViewById<ZTextView>(R.id.restaurant_title).setTextData(this.data.title)
            findViewById<ZTextView>(R.id.restaurant_subtitle).setTextData(this.data.subtitle)
            findViewById<ZRoundedImageView>(R.id.restaurant_thumb_image)
                .loadZImageData(this.data.image)
            val rightButton = findViewById<ZButton>(R.id.rightButton)
            rightButton.setButtonData(
                data.rightButton,
                R.dimen.sushi_spacing_macro
            )
            // The listener is replaced on every setData call, so it always reports the latest
            // button data.
            rightButton.setOnClickListener { interaction?.onRightButtonClick(data.rightButton) }
        }
    }

    public interface ResHeaderInteraction {
        fun onRightButtonClick(buttonData: ButtonData?)
        fun onHeaderClick(headerData: ZResHeaderData)
    }

}
