package shared.ui.kit.base.text

import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Posted to a [ZTruncatedTextView] once its text is set: after layout, text that runs past the
 * view's maxLines is cut at the end of the last allowed line (leaving room for [delimiter],
 * [tailText] and [bufferChars] characters) and gets the tail, drawn in [tailColorRes] and the font
 * [tailFontRes]. With [expandOnClick] a tap on the tail shows the full text. Text that fits is
 * left as it is.
 */
class ExpandableTextConfig(
    private val textView: ZTruncatedTextView?,
    private val textData: TextData?,
    private val tailFontRes: Int,
    private val expandOnClick: Boolean,
    private val bufferChars: Int,
    private val delimiter: String,
    private val tailText: String,
    private val tailColorRes: Int
) : Runnable {

    override fun run() {
        val view = textView ?: return
        val text: CharSequence = view.text?.takeIf { it.isNotEmpty() } ?: textData?.text ?: return
        val layout = view.layout ?: return
        val lines = view.maxLines
        if (lines <= 0 || layout.lineCount <= lines) return

        view.delimiter = delimiter
        view.tailText = tailText
        view.bufferSuffixChars = bufferChars
        view.showFullTextOnClick = expandOnClick
        val lineEnd = layout.getLineEnd(lines - 1).coerceAtMost(text.length)
        val cut = (lineEnd - (delimiter.length + tailText.length + bufferChars)).coerceAtLeast(0)
        view.setTruncatedText(text, 0, cut)

        val spannable = view.text as? Spannable ?: return
        val tailStart = spannable.length - tailText.length
        if (tailColorRes != 0) {
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(view.context, tailColorRes)),
                tailStart, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val font: Typeface? = if (tailFontRes != 0) runCatching { ResourcesCompat.getFont(view.context, tailFontRes) }.getOrNull() else null
        if (font != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spannable.setSpan(TypefaceSpan(font), tailStart, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
