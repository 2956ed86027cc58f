/*
 * Binds a CrystalSnippetDataType4 into an inflated layout holding an optional icon and an optional
 * link-style button. setData shows or hides each part depending on whether its data is present. A
 * button click passes the whole bound data to the interaction given at construction.
 */
package app.crystal.snippet.type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.resources3.ResourceUtils
import app.ui.rv.DataSettable
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.snippets.type4.CrystalSnippetDataType4
import com.zomato.ui.android.R as UiR
import com.zomato.ui.atomiclib.utils.getColorFromData
import kotlinx.android.synthetic.main.layout_crystal_snippet_type_4.view.*

class CrystalSnippetType4View : LinearLayout, DataSettable<CrystalSnippetDataType4> {

    // Set once in the constructor. Each button click set up in setData reports here.
    val interaction: CrystalSnippetType4Interaction

    constructor(ctx: Context, interaction: CrystalSnippetType4Interaction) : this(ctx, null, interaction)
    constructor(ctx: Context, attr: AttributeSet?, interaction: CrystalSnippetType4Interaction) : this(ctx, attr, 0, interaction)
    // Every shorter constructor ends here, so the interaction is always stored before the layout
    // is inflated into this view.
    constructor(ctx: Context, attr: AttributeSet?, defStyle: Int, interaction: CrystalSnippetType4Interaction) : super(ctx, attr, defStyle) {
        this.interaction = interaction
        inflate(ctx, R.layout.layout_crystal_snippet_type_4, this)
    }

    // A null argument leaves the view exactly as it was, so earlier content stays on screen.
    override fun setData(data: CrystalSnippetDataType4?) {
        if (data == null)
            return

        // With no left icon the icon is hidden. Otherwise it shows the icon code, colored from
        // data, or white when that color resolves to null.
        val leftIcon = data.leftIcon
        if (leftIcon != null) {
            icon.visibility = View.VISIBLE
            icon?.text = leftIcon.code
            // Hide the icon when the view could not be colored
            icon?.setTextColor(icon?.context?.getColorFromData(leftIcon.color) ?: ResourceUtils.getColor(UiR.color.sushi_color_white))
                ?: run { icon.visibility = View.GONE }

        } else {
            icon.visibility = View.GONE
        }

        // Button color falls back to sushi_grey_500 when the data color resolves to null.
        val buttonData = data.button
        if (buttonData != null) {
            button.visibility = View.VISIBLE
            button.setLinkText(buttonData.text)
            button.setLinkColor(button.context.getColorFromData(buttonData.color) ?: ContextCompat.getColor(button.context, R.color.sushi_grey_500))
            // The listener captures this call's data, so a later setData replaces both the text
            // and what gets reported.
            button.setOnClickListener {
                interaction.onSnippetClicked(data)
            }
        } else {
            button.visibility = View.GONE
        }
    }
}
