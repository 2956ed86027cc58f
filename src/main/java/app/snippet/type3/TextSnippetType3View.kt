/*
 * Renders a TextSnippetType3Data as an optional title, a column of subtitle rows built at bind
 * time, and an optional right icon. Taps on the whole view and on the icon are reported to a
 * TextSnippetType3Interaction. The interaction is a var that is read at click time, so it can be
 * assigned after binding. The icon's click listener sends a tracking event unless tracking is
 * disabled for that icon. It then passes the icon's click action together with a callback that
 * disables the icon from onStart until onSuccess or onFailure.
 */
package app.snippet.type3

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setOvalBackground
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import app.ui.rv.DataSettable
import app.auth.social.ListUtils
import app.ui.json.holder.JsonHolder
import app.alert.ui.SpannableIconBuilder
import app.ui.action.ActionClickEvent

class TextSnippetType3View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, var interaction: TextSnippetType3Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataSettable<TextSnippetType3Data?> {

    /**
     * The root click listener reads this at tap time, so a tap reports the latest bound data.
     */
    private var data: TextSnippetType3Data? = null

    init {
        inflate(context, R.layout.text_snippet_type_3, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setOnClickListener { interaction?.onTextSnippetType3Click(data) }
    }

    override fun setData(data: TextSnippetType3Data?) {
        // A null argument returns early and keeps both the previous data and the previous content
        // on screen.
        if (data == null) {
            return
        }
        this.data = data

        // The title is shown only when its text is non-null; otherwise it is hidden with GONE.
        data.titleData?.text?.let {
            findViewById<ZTextView>(R.id.title).visibility = View.VISIBLE
            findViewById<ZTextView>(R.id.title).bindTextData(ZTextData.create(14, this.data?.titleData, color = R.color.sushi_black)
            )
        } ?: run {
            findViewById<ZTextView>(R.id.title).visibility = View.GONE
        }


        // takeIf turns an empty list into null, so both an empty list and a null list reach the
        // else branch and hide the container. That is why a plain let is used here rather than
        // ?.let.
        this.data?.verticalSubtitles?.takeIf { it.isNotEmpty() }.let {
            if (it != null) {
                findViewById<LinearLayout>(R.id.vertical_subtitles_container).visibility = View.VISIBLE
                // Rows from an earlier bind are removed first, so rebinding does not stack
                // duplicate subtitles.
                findViewById<LinearLayout>(R.id.vertical_subtitles_container).removeAllViews()

                val topMargin = context.getPixelOffset(R.dimen.sushi_spacing_macro)
                val compoundDrawablePadding = context.getPixelOffset(R.dimen.sushi_spacing_mini)

                it.forEach { item ->
                    val subText = ZTextView(context).apply {
                        // The spacing is applied as top padding on each row, which separates
                        // consecutive rows.
                        setPadding(0, topMargin, 0, 0)
                        gravity = Gravity.TOP
                        this.compoundDrawablePadding = compoundDrawablePadding

                        // Rows that have no icons are bound as plain text data. Rows with an icon
                        // are built as a spannable string instead.
                        if (item.prefixIcon == null && item.suffixIcon == null) {
                            bindTextData(ZTextData.create(14, item, color = R.color.sushi_black))
                        } else {
                            val defaultColor = getColorFromData(context, item.color) ?: ContextCompat.getColor(getContext(), R.color.sushi_black)
                            // Both icons share one colour: the prefix icon's colour is tried
                            // first, then the suffix icon's colour, then the row's text colour.
                            val suffixPrefixColor = getColorFromData(context, item.prefixIcon?.color ?: item.suffixIcon?.color) ?: defaultColor


                            val mainText = item.text
                            val icSuffix = item.suffixIcon?.code
                            val icPrefix = item.prefixIcon?.code
                            val richText = StringBuilder()
                            val iconsList: MutableList<String> = ArrayList()
                            // The "$" placeholders are appended in the same order as the codes in
                            // iconsList, prefix first. With both icons present, the text is "$
                            // main  $" and the list is [prefix, suffix].
                            if (icPrefix.isNullOrEmpty().not()) richText.append("$").append(" ").append(" ").also { iconsList.add(icPrefix!!) }
                            richText.append(mainText)
                            if (icSuffix.isNullOrEmpty().not()) richText.append(" ").append(" ").append("$").also { iconsList.add(icSuffix!!) }
                            text = SpannableIconBuilder.build(context, richText, iconsList.toTypedArray(), null, null, false, context.getPixelOffset(R.dimen.sushi_textsize_300).toFloat(), suffixPrefixColor)
                            // When the item has no font, the row falls back to text type 14.
                            setTextViewType(item.font?.getTextViewType() ?: 14)
                            setTextColor(defaultColor)
                        }
                    }
                    findViewById<LinearLayout>(R.id.vertical_subtitles_container).addView(subText)
                }
            } else {
                findViewById<LinearLayout>(R.id.vertical_subtitles_container).visibility = View.GONE
            }
        }

        this.data?.rightIcon?.let { rightIcon ->
            findViewById<ZIconFontTextView>(R.id.right_icon).apply {
                setIconFontData(this@TextSnippetType3View.data?.rightIcon)

                this.setOvalBackground(
                    ContextCompat.getColor(context, R.color.sushi_white),
                    context.getPixelOffset(R.dimen.sushi_spacing_femto).toFloat(),
                    rightIcon.border?.width?.let {
                        // The border width is given in dp and converted to pixels, with pico
                        // spacing as the default. The border colour is the first entry of the
                        // border colours, falling back to grey 200.
                        dpToPxInt(it.toInt())
                    } ?: context.getPixelOffset(R.dimen.sushi_spacing_pico), getColorFromData(context, rightIcon.border?.colors?.getOrNull(0))
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
                )
                context.getPixelOffset(R.dimen.sushi_spacing_macro).let {
                    setPadding(it, it, it, it)
                }
                // A new listener is created on each bind and holds the icon data from that bind.
                setOnClickListener(RightIconClickListener(rightIcon, this@TextSnippetType3View))
            }
        } ?: run {
            // The icon is hidden with GONE when the data has no right icon.
            findViewById<ZIconFontTextView>(R.id.right_icon).visibility = View.GONE
        }

    }

    /**
     * The callback turns isEnabled off on the right icon while the action runs, which blocks
     * repeat taps until the action reports back.
     */
    private class RightIconClickListener(private val iconData: IconData, private val snippetView: TextSnippetType3View) : OnClickListener {

        private val clickCallback = object : ActionClickEvent() {
            override fun onSuccess(response: ApiCallActionResponse?) {
                // The icon is re-enabled on success and on failure alike, so it becomes tappable
                // again whatever the result.
                snippetView.findViewById<ZIconFontTextView>(R.id.right_icon).isEnabled = true
            }

            override fun onStart() {
                snippetView.findViewById<ZIconFontTextView>(R.id.right_icon).isEnabled = false
            }

            override fun onFailure(response: ApiCallActionResponse?) {
                snippetView.findViewById<ZIconFontTextView>(R.id.right_icon).isEnabled = true
            }
        }

        override fun onClick(v: View?) {
            // A tracking event is sent only when tracking is not disabled for this icon and a
            // tracker is available.
            if (!iconData.disableClickTracking()) {
                JsonHolder.helper?.getTracker()?.let { tracker ->
                    ListUtils.trackIconClick(tracker, iconData)
                }
            }
            // The interaction is read at the moment of the tap; if it is null, the tap does
            // nothing beyond tracking.
            snippetView.interaction?.onTextSnippetType3RightIconClick(iconData.clickAction, clickCallback)
        }

    }
}
