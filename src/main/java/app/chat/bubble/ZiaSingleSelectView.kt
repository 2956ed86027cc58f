/*
 * Builds a tappable white option row from the single-select snippet. Its title, subtitle and info
 * text views are filled from the first three labels of the data, in that order.
 * ListUtils.getOrNull returns null for a missing index, so a missing label passes null text data,
 * and labels past the third are never shown. A tap hands the unchanged data object to the optional
 * listener; without a listener the tap does nothing.
 */
package app.chat.bubble

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.auth.social.ListUtils
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData

/**
 * listener has a default but sits before the required data, so Kotlin callers that omit it must
 * pass the data by name.
 */
class ZiaSingleSelectView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    val listener: OptionClickListener? = null,
    val ziaInteractiveChildData: ZiaInteractiveChildData
) :
    LinearLayout(ctx, attrs, defStyle, defStyleRes) {

    interface OptionClickListener {
        fun onOptionClick(data: ZiaInteractiveChildData)
    }

    init {
        View.inflate(
            context,
            R.layout.zia_single_select_option_snippet,
            this
        ).setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Index 0 fills the title; for example, a data object with only two labels leaves the info
        // view with null text data.
        findViewById<ZTextView>(R.id.titleTextView).apply {
            setMarkdownOrTextData(
                ZTextData.create(
                    12,
                    ListUtils.getOrNull(ziaInteractiveChildData.content.labels, 0)?.textData
                )
            )
        }

        findViewById<ZTextView>(R.id.subtitleTextView).apply {
            setMarkdownOrTextData(
                ZTextData.create(
                    12,
                    ListUtils.getOrNull(ziaInteractiveChildData.content.labels, 1)?.textData
                )
            )
        }

        findViewById<ZTextView>(R.id.infoTextView).apply {
            setMarkdownOrTextData(
                ZTextData.create(
                    12,
                    ListUtils.getOrNull(ziaInteractiveChildData.content.labels, 2)?.textData
                )
            )
        }

        // The click handler is set on this whole layout rather than on a child, so it reports the
        // entire option as chosen.
        setOnClickListener {
            listener?.onOptionClick(ziaInteractiveChildData)
        }
    }


}
