/*
 * Renders EvlaVikCompositeViewData as a vertical stack of horizontal rows, one per item, each
 * holding whichever of its title, subtitle and right title are present. setData rebuilds every
 * child from scratch on each non-null call. It puts a separator between consecutive rows when the
 * data carries separator settings, then paints a rounded background with an optional border.
 * createTextView supplies the subtitle and right-title views, while the title is built inline so
 * it can take the row's spare width.
 */
package app.wallet.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import app.ui.rv.DataSettable
import com.application.zomato.R
import com.application.zomato.zomatoWallet.commons.data.EvlaVikCompositeViewData
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setPaddingFromResources
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData

class WalletCompositeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), DataSettable<EvlaVikCompositeViewData> {

    /**
     * Fills the parent's width and wraps its height, with padding taken from the femto and macro
     * spacing dimens.
     */
    init {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPaddingFromResources(R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_macro)
    }

    /**
     * Builds a content-sized text view, vertically centred in its row, with its text aligned to
     * the end.
     */
    fun createTextView(data: TextData): ZTextView {
        val textView = ZTextView(context)
        textView.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = (GravityCompat.START or Gravity.CENTER_VERTICAL)
        }
        textView.gravity = GravityCompat.END

        textView.setTextData(ZTextData.create(23, data))
        return textView
    }

    /**
     * A null argument leaves the current children and background as they are, while non-null data
     * first removes every existing child.
     */
    override fun setData(data: EvlaVikCompositeViewData?) {
        data?.let {
            removeAllViews()

            it.itemsList?.forEachIndexed { index, item ->
                val layout = LinearLayout(context).apply {
                    orientation = HORIZONTAL
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                }

                item.titleData?.let {
                    val titleTextView = ZTextView(context).apply {
                        // Weight 1 gives this view all of the row's leftover width on top of its
                        // small base width, which pushes the subtitle and right title to the row's
                        // end.
                        layoutParams = LinearLayout.LayoutParams(context.getPixelOffset(R.dimen.sushi_spacing_macro), LayoutParams.WRAP_CONTENT).apply {
                            weight = 1f
                            gravity = (GravityCompat.START or Gravity.CENTER_VERTICAL)
                        }
                        setTextData(ZTextData.create(13, it))
                    }

                    layout.addView(titleTextView)
                }

                item.subtitleData?.let {
                    val subtitleTextView = createTextView(data = it)
                    layout.addView(subtitleTextView)
                }

                item.rightTitleData?.let {
                    val rightTitleTextView = createTextView(data = it)
                    layout.addView(rightTitleTextView)
                }

                layout.setPaddingFromResources(R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_femto)

                addView(layout)

                // Here it is the composite data, not the item, so one separator style applies to
                // every gap between rows.
                it.separatorData?.let { separatorData ->
                    if (index < (it.itemsList?.size!! - 1)) {
                        val separator = ZSeparator(context).apply {
                            val separatorType = separatorData.snippetConfigSeparatorType?.type
                            // Only the type string dashed changes the separator type; any other or
                            // missing type keeps the default.
                            if (separatorType != null && separatorType == "dashed") {
                                setZSeparatorType(4)
                            }

                            // Falls back to sushi_grey_200 when the colour data yields no colour.
                            setSeparatorColor(context.getColorFromData(separatorData.colorData)
                                    ?: resources.getColor(R.color.sushi_grey_200))

                            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, context.getPixelOffset(R.dimen.sushi_spacing_nano))
                        }

                        addView(separator)
                    }
                }
            }

            // The background defaults to white and the corner radius to 0 when the data leaves
            // them unset.
            val bgColor = context.getColorFromData(it.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)

            val cornerRadius = it.cornerRadius?.toFloat() ?: 0f

            // A border colour switches to a bordered background, nano-spacing wide, whose colour
            // falls back to white if it cannot be resolved.
            if (it.borderColor != null) {
                setRoundedBackground(bgColor,
                        cornerRadius, context.getPixelOffset(R.dimen.sushi_spacing_nano),
                        context.getColorFromData(it.borderColor)
                                ?: ContextCompat.getColor(context, R.color.sushi_white))
            } else {
                setRoundedBackgroundView(bgColor, cornerRadius)
            }
        }
    }
}
