/*
 * Builds a row or column of buttons from snippet data and reports which one was tapped. Each
 * setData call picks the orientation, clears the old children and adds a weighted button for each
 * entry the list yields. In horizontal mode the margin goes on each button's right; in vertical
 * mode it goes below each button. Each button gets its own listener carrying its index and the
 * whole data, so the interaction field must be set before a tap to receive it. Null data returns
 * early and leaves the previous buttons on screen.
 */
package app.rv.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import app.auth.social.getItemOrNull
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.Orientation
import com.zomato.ui.lib.utils.rv.data.ZMultiButtonSnippetType1Data

class MultiButtonView @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : LinearLayout(context, attrs, defStyleAttr), DataSettable<ZMultiButtonSnippetType1Data?> {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    /**
     * Used for the margin on the side where buttons do not stack: the bottom in horizontal mode,
     * the right in vertical mode.
     */
    private val smallSpacing = context.resources.getDimensionPixelSize(R.dimen.dimen_0)

    /**
     * Read by each button's listener at click time, so it may be assigned before or after setData.
     */
    var interaction: OnButtonClickListener? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT )
    }

    override fun setData(data: ZMultiButtonSnippetType1Data?) {

        // Null data returns before removeAllViews, so buttons from the last bind stay visible.
        val viewData = data ?: return

        // A missing orientation falls back to vertical, matching the null branch in the margin
        // selection below.
        val orientation = when (viewData.orientation) {
            Orientation.HORIZONTAL -> HORIZONTAL
            Orientation.VERTICAL,
            null -> VERTICAL
        }
        setOrientation(orientation)
        // Clearing first stops a rebind from adding to the previous set of buttons.
        removeAllViews()
        viewData.buttons?.forEachIndexed { index, _ ->
            val button =
                viewData.buttons?.getItemOrNull(index)?.let { buttonData ->
                    ZButton(context).apply {

                        // In horizontal mode, a width of 0 with weight 1 splits the row equally:
                        // three buttons each get a third of the width left after margins. In
                        // vertical mode, each button fills the width.
                        val params = LayoutParams(if (orientation == HORIZONTAL) 0 else LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f )

                        when (viewData.orientation) {
                            Orientation.HORIZONTAL -> {
                                params.apply {
                                    rightMargin = spacing
                                    bottomMargin = smallSpacing
                                }
                            }
                            null,
                            Orientation.VERTICAL -> {
                                params.apply {
                                    rightMargin = smallSpacing
                                    bottomMargin = spacing
                                }
                            }
                        }
                        layoutParams = params

                        setButtonData(buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                        // The index from forEachIndexed is captured per button, so the second
                        // button reports index 1 even if an earlier entry produced no button.
                        setOnClickListener(MultiButtonClickListener(this@MultiButtonView, viewData, index ))

                    }
                }

            button?.let { addView(it) }
        }

    }

    interface OnButtonClickListener {
        fun onButtonClicked(data: ZMultiButtonSnippetType1Data, index: Int )
    }
}
