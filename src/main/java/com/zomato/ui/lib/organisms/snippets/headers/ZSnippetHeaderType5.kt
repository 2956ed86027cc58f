/*
 * Shows a header whose label text and share button come from the bottom container of a
 * HeaderSnippetDataType5's expanded data. The view inflates its layout into itself at construction
 * and wires the share click once in init. setData stores the latest data, so each click reports
 * the current snippet to the listener, which can be set or replaced at any time.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R

import app.ui.headers.HeaderSnippetType5Listener
import app.ui.rv.DataSettable

class ZSnippetHeaderType5 @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        var interaction: HeaderSnippetType5Listener? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataSettable<HeaderSnippetDataType5?> {

    /**
     * inflate attaches the layout to this frame, so the ids looked up below resolve among its
     * children.
     */
    val view: View = inflate(ctx, R.layout.snippet_header_type_5, this)
    private var snippetData: HeaderSnippetDataType5? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        findViewById<ZButton>(R.id.share_button).setOnClickListener {
            // With no listener set, the click does nothing. A click before any setData passes
            // null.
            interaction?.onHeaderType5ShareButtonClicked(snippetData)
        }
    }

    fun setCollapsedStateScaleType(scaleType: ImageView.ScaleType) {
        (findViewById<ZRoundedImageView>(R.id.imageContainer)).scaleType = scaleType
    }

    fun setSnippetInteraction(snippetInteraction: HeaderSnippetType5Listener) {
        this.interaction = snippetInteraction
    }

    override fun setData(data: HeaderSnippetDataType5?) {
        snippetData = data
        findViewById<ZTextView>(R.id.text_label).setTextData(
                data?.expandedSnippetData?.bottomContainer?.title
        )
        // If the bottom container is absent, both the label and the button receive null.
        findViewById<ZButton>(R.id.share_button).setButtonData(
                data?.expandedSnippetData?.bottomContainer?.button,
                R.dimen.spacing_between_3dp
        )
    }
}
