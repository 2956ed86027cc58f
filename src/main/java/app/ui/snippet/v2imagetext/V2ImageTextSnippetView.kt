/*
 * Inflates the type-39 card layout and, on every setData, looks its views up again to bind the
 * image, texts, icons and vote toggle from the data. Card clicks go through
 * V2ImageTextClickListener, which reads the public data field. The vote button hands its toggle
 * data to the interaction. When the callback fires, it re-applies whatever toggleButtonData the
 * current data holds and ignores the Boolean.
 */
package app.ui.snippet.v2imagetext

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.recycler.decor.ToggleHelper
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetDataType39

class V2ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val interaction: V2ImageTextInteraction? = null
) : LinearLayout(ctx, attrs, defStyleAttr),
    DataSettable<V2ImageTextSnippetDataType39?> {
    @JvmField
    var data: V2ImageTextSnippetDataType39? = null

    init {
        inflate(ctx, R.layout.layout_v2_image_text_snippet_type_39, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        val rootContainer = findViewById<CardView>(R.id.root_container)
        rootContainer.clipToOutline = true

        // Safe call: if the layout has no voteButton, no listener is attached.
        findViewById<ZButton>(R.id.voteButton)?.setOnClickListener {
            // Hands the toggle to the interaction and rebinds the button once it answers
            val toggleButtonData = data?.toggleButtonData ?: return@setOnClickListener
            interaction?.onToggleButtonClick(toggleButtonData) {
                // Reads data when the callback runs, so if another object was bound in the
                // meantime, its toggle is the one shown.
                ToggleHelper.setupToggle(findViewById<ZButton>(R.id.voteButton), data?.toggleButtonData)
            }
        }
        setOnClickListener(V2ImageTextClickListener(this))
    }

    override fun setData(data: V2ImageTextSnippetDataType39?) {
        // Stored first, so a click during or after binding already sees the new data.
        this.data = data

        findViewById<ZRoundedImageView>(R.id.resImage).setImageData(data?.imageData)
        findViewById<ZTextView>(R.id.resName).setTextData(data?.titleData)
        findViewById<ZTextView>(R.id.resLocation).setTextData(data?.subtitleData)
        findViewById<ZTextView>(R.id.subtitle2).setTextData(data?.subtitle2Data)
        findViewById<ZTextView>(R.id.subtitle3).setTextData(data?.subtitle3Data)
        findViewById<ZIconFontTextView>(R.id.left_icon).setIconFontData(data?.leftIconData)
        findViewById<ZIconFontTextView>(R.id.right_icon).setIconFontData(data?.rightIconData)
        ToggleHelper.setupToggle(findViewById<ZButton>(R.id.voteButton), data?.toggleButtonData)
    }
}
