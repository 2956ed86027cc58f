/*
 * Shows a rounded rail of item rows, each made of an image, a title and a button. Every item has
 * its own click action. setData rebuilds the rail from scratch on each call: it clears
 * root_container, then adds one freshly inflated view per entry. Each button reports its own
 * entry's click action to ButtonClickListener.
 */
package imagetext.v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.VallaVoType2Items

/**
 * Builds one row item per entry in VallaVoType2Items.data inside root_container.
 */
class VallaVoType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ButtonClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSettable<VallaVoType2Items?> {

    /**
     * Created once in init and reused for every item inflated in setData.
     */
    var layoutInflater: LayoutInflater? = null

    init {
        View.inflate(context, R.layout.layout_info_rail_type2, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutInflater = LayoutInflater.from(context)
    }

    override fun setData(info: VallaVoType2Items?) {
        info?.let {
            // An empty list returns before clearing, so old rows stay visible. A null list
            // continues on, clearing the rows and adding none.
            if (it.data?.size == 0) return
            findViewById<LinearLayout>(R.id.root_container).setRoundedBackgroundView(
                color = context.getColorFromData(info.bgColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_white),
                radius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
            )
            findViewById<LinearLayout>(R.id.root_container).removeAllViews()
            // The weight sum equals the item count, for example 3 entries give 3.0; a null list
            // gives 1.0.
            findViewById<LinearLayout>(R.id.root_container).weightSum = info.data?.size?.toFloat() ?: 1.0f
            info.data?.forEachIndexed { index, type ->
                var view: View? = layoutInflater?.inflate(R.layout.layout_info_rail_type2_item, findViewById<LinearLayout>(R.id.root_container), false)

                var imageView: ZRoundedImageView? = null
                var title: ZTextView? = null
                var button: ZButton? = null

                view?.let {
                    imageView = it.findViewById(R.id.image)
                    title = it.findViewById(R.id.title)
                    button = it.findViewById(R.id.right_button)
                    // Each listener captures its own entry, so a button reports that entry's click
                    // action, which may be null.
                    button?.setOnClickListener(object: View.OnClickListener{
                        override fun onClick(p0: View?) {
                            interaction?.onButtonClicked(type.buttonData?.clickAction)
                        }
                    })
                }

                // These views stay null if inflation returned null, and the calls below then
                // receive null receivers.
                imageView.setImageData(type.imageData)
                title.setTextData(type.titleData)
                button?.setButtonData(type.buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)

                findViewById<LinearLayout>(R.id.root_container).addView(view)
                // Applied after addView and only to items after the first, which puts the page
                // side spacing between neighbouring items.
                if (index > 0) view.setMarginsFromResources(left = R.dimen.sushi_spacing_page_side)
            }

        }
    }

}
