/*
 * Builds the offer snackbar in code as one horizontal row: an image column, a weighted text column
 * and a trailing button. setData stores the data before anything else, so both click listeners set
 * in init read whatever data was passed last. The card reports its click action as shown on every
 * setData call that carries one.
 */
package app.snackbar.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1

/**
 * The offer snackbar of the menu: image (with its offer tag), title over subtitle, and a button.
 * Showing data with a click action reports it as shown; tapping the card runs that action, and the
 * button goes to the interaction with the data.
 */
class OfferSnackbarType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: SnackbarInteraction? = null
) : CardView(context, attrs, defStyleAttr), DataSettable<SnackbarSnippetDataType1?> {

    interface SnackbarInteraction {
        fun onSnackbarButtonClick(type1: SnackbarSnippetDataType1?)
        fun onActionClicked(actionData: ActionItemData)
        fun onActionShown(actionData: ActionItemData)
    }

    /**
     * The last data passed to setData, null included; the click listeners read it at tap time
     * rather than capturing it.
     */
    var currentData: SnackbarSnippetDataType1? = null
    val image = ZRoundedImageView(context)
    val offerTag = ZTag(context)
    val title = ZTextView(context)
    val subtitle = ZTextView(context)
    val button = ZButton(context)

    init {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        // 40 dp converted to pixels for the square image, e.g. 120 px on a screen of density 3.0.
        val size = (40 * resources.displayMetrics.density).toInt()
        row.addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(image, LinearLayout.LayoutParams(size, size))
            addView(offerTag)
        })
        row.addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(subtitle)
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(button)
        addView(row)
        button.setOnClickListener { interaction?.onSnackbarButtonClick(currentData) }
        setOnClickListener { currentData?.clickAction?.let { interaction?.onActionClicked(it) } }
    }

    override fun setData(data: SnackbarSnippetDataType1?) {
        currentData = data
        // After null data, card taps do nothing, the button reports null, and the views keep the
        // previous content.
        data ?: return
        title.setTextData(data.titleData)
        subtitle.setTextData(data.subtitleData)
        image.visibility = if (data.imageData == null) View.GONE else View.VISIBLE
        image.setImageData(data.imageData)
        // Shown only when showOfferTag is true and tag data exists; the tag data is bound either
        // way.
        offerTag.visibility = if (data.showOfferTag == true && data.tagData != null) View.VISIBLE else View.GONE
        offerTag.setTagData(data.tagData)
        button.visibility = if (data.button == null) View.GONE else View.VISIBLE
        data.button?.let { button.setButtonData(it) }
        data.clickAction?.let { interaction?.onActionShown(it) }
    }
}
