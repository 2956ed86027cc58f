/*
 * Holds the views of a type 1 accordion card and switches the card between expanded and collapsed.
 * The delegate stores the bound item in data and builds the timeline into container. The chevron
 * icon sends clicks to the interaction. setExpanded, which the delegate calls on bind and on
 * expand payloads, shows or hides that container.
 */
package app.accordion.type1

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1

class AccordionSnippetType1ViewHolder(view: View, @JvmField val interaction: AccordionSnippetType1Interaction) :
    RecyclerView.ViewHolder(view) {
    /**
     * Null until the first bind; the listener ignores any click made before then.
     */
    @JvmField var data: AccordionSnippetDataType1? = null

    @JvmField val image = view.findViewById<View>(R.id.image) as ZRoundedImageView
    @JvmField val icon = view.findViewById<View>(R.id.icon) as ZIconFontTextView
    @JvmField val subtitle1 = view.findViewById<View>(R.id.subtitle1) as ZTextView
    @JvmField val subtitle2 = view.findViewById<View>(R.id.subtitle2) as ZTextView
    @JvmField val container = view.findViewById<View>(R.id.container) as LinearLayout
    @JvmField val bottomSeparator = view.findViewById<View>(R.id.bottomSeperator) as View
    @JvmField val topSeparator = view.findViewById<View>(R.id.topSeperator) as View
    @JvmField val bottomTitle = view.findViewById<View>(R.id.bottomContainerTitle) as ZTextView

    init {
        // The listener is attached once per holder and reads data at click time, so it still
        // reports the right item after recycling.
        icon.setOnClickListener(AccordionSnippetType1ClickListener(this))
    }

    fun setExpanded(expand: Boolean) {
        if (expand) {
            // The top separator divides the header from the content, so it appears only when the
            // card is expanded and a header exists.
            if (data?.header != null) {
                topSeparator.visibility = View.VISIBLE
            } else {
                topSeparator.visibility = View.GONE
            }
            icon.setText(R.string.icon_font_chevron_up)
            container.visibility = View.VISIBLE
        } else {
            icon.setText(R.string.icon_font_chevron_down)
            topSeparator.visibility = View.GONE
            container.visibility = View.GONE
        }
    }

    /**
     * Receives the bound item when the chevron is tapped; this code does not change the expand
     * state itself.
     */
    interface AccordionSnippetType1Interaction {
        fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)
    }
}
