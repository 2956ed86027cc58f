/*
 * Shows a type 6 accordion header as a vertical row with an image, a title, a subtitle, a right
 * icon and an optional tag. setData copies the item into the views and into the data field. It
 * then calls updateExpandedState, which rotates the right icon and chooses between the tag
 * triangle and the separator. Taps on the snippet container go through a debounced listener that
 * reports the stored data to the optional interaction.
 */
package app.accordion.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data
import app.ui.rv.DataSettable
import kotlinx.android.synthetic.main.layout_accordion_snippet_type_6.view.*

class AccordionSnippetType6View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val interaction: AccordionSnippetType6Interaction? = null
): LinearLayout(context, attrs, defStyleAttr), DataSettable<AccordionSnippetType6Data?> {
    // The click listener reads this field, so it holds the last non-null item passed to setData.
    @JvmField
    var data: AccordionSnippetType6Data? = null

    init {
        inflate(context, R.layout.layout_accordion_snippet_type_6, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // The delay of 300 is handed to the listener's base class for debouncing.
        snippet_container.setOnClickListener(AccordionSnippetType6ClickListener(this, 300L))
    }

    override fun setData(data: AccordionSnippetType6Data?) {
        // Null input leaves the views showing the previous item.
        if (data == null) {
            return
        }
        this.data = data

        leftImage.setImageData(data.leftImage)
        title.setTextData(data.title)
        subtitle.setTextData(data.subtitle)
        right_icon.setIconFontData(data.rightIcon)
        data.tagData?.let {
            tag_view.bindTag(it)
        } ?: run {
            tag_view.visibility = View.GONE
        }
        updateExpandedState(data)
    }

    // Can be called on its own to refresh the expand state without rebinding text and images. When
    // expanded, the icon is at 180 degrees, the triangle is shown and the separator is hidden.
    // When collapsed, the icon is at 0, the triangle is hidden and the separator is shown only if
    // shouldShowSeparator is true.
    fun updateExpandedState(data: AccordionSnippetType6Data) {
        // A null isExpanded counts as collapsed.
        if (data.isExpanded == true) {
            if (right_icon.rotation != 180f) {
                right_icon.rotation = 180f
            }
            tag_triangle_view.visibility = View.VISIBLE
            separator.visibility = View.GONE
        } else {
            if (right_icon.rotation != 0f) {
                right_icon.rotation = 0f
            }
            tag_triangle_view.visibility = View.GONE
            if (data.shouldShowSeparator == true) {
                separator.visibility = View.VISIBLE
            } else {
                separator.visibility = View.GONE
            }
        }
    }
}
