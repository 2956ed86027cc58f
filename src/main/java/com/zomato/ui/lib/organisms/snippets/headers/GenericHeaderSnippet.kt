/*
 * Shows one header view, chosen at runtime from the type of a snippet's data. setHeaderData looks
 * at SnippetResponseData.snippetData, builds the matching view, hands it the data and adds it so
 * it fills this FrameLayout. The listener in interaction is passed into the type 4, 5 and 6 views
 * only when they are built. It must therefore be set before setHeaderData, because setting it
 * later does not reach a child that already exists.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import app.ui.headers.HeaderInteractionListener
import app.ui.headers.HeaderSnippetType6View
import app.ui.headers.SectionHeaderType4View
import app.ui.headers.SnippetHeaderType3View

class GenericHeaderSnippet : FrameLayout {

    /**
     * Both shorter constructors pass down to the three-argument one, so every constructor ends up
     * with a null attrs and a zero style unless given.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    /**
     * This is read only inside setHeaderData. The type 3 view is built without it.
     */
    var interaction: HeaderInteractionListener? = null

    fun setGenericHeaderInteraction(interaction: HeaderInteractionListener?) {
        this.interaction = interaction
    }

    // Picks the header view that matches the type of the snippet data and fills this container with it
    fun setHeaderData(data: SnippetResponseData?) {
        // A null data leaves the container unchanged.
        data?.let {
            // Any other snippetData type, including null, maps to null, so nothing is added.
            val header: ViewGroup? = when (it.snippetData) {
                is SnippetHeaderType3 -> {
                    SnippetHeaderType3View(context).apply {
                        setData(it.snippetData as SnippetHeaderType3)
                    }
                }

                is SectionHeaderType4Data -> {
                    SectionHeaderType4View(context, interaction = interaction).apply {
                        setData(it.snippetData as SectionHeaderType4Data)
                    }
                }

                is HeaderSnippetDataType5 -> {
                    ZSnippetHeaderType5(context, interaction = interaction).apply {
                        setData(it.snippetData as HeaderSnippetDataType5)
                    }
                }

                is HeaderSnippetDataType6 -> {
                    HeaderSnippetType6View(context, interaction = interaction).apply {
                        // The cast is to the nullable type, matching that view's setData
                        // parameter.
                        setData(it.snippetData as HeaderSnippetDataType6?)
                    }
                }

                else -> null
            }

            // Each call appends a new child and does not remove earlier ones, so calling it twice
            // stacks two full-size headers.
            header?.run {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                this@GenericHeaderSnippet.addView(header)
            }
        }
    }
}
