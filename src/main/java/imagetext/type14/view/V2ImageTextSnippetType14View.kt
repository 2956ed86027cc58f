/*
 * Renders a type-14 image-text snippet: top image, title, a subtitle with an optional bold
 * clickable tail, a tag, an action button with a separator, and a list of vertical subtitles. The
 * constructor inflates the layout and wires the whole-view and button clicks once. setData binds
 * every child and stores the data in snippetData, which each click handler reads when tapped.
 * Clicks and impressions go to the optional V2ImageTextType14Interaction, so handlers always see
 * the most recently bound data.
 */
package imagetext.type14.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import app.ui.checkbox.view.IconTextView
import app.ui.rv.DataSettable
import app.ui.utils.AppUiHelpers
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14

class V2ImageTextSnippetType14View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V2ImageTextType14Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataSettable<V2ImageTextSnippetDataType14?> {

    /**
     * Holds this view itself, because inflating with a parent returns that parent; setting its
     * background in setData therefore paints the whole snippet.
     */
    private var rootView: View? = null
    /**
     * Set only by setData with non-null data, and read by the button, root, action-layout and
     * subtitle-tail listeners at click time.
     */
    var snippetData: V2ImageTextSnippetDataType14? = null

    init {
        rootView = View.inflate(context, R.layout.layout_v2_image_text_snippet_type_14, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        findViewById<ZButton>(R.id.button).setOnClickListener {
            interaction?.onImageTextType14V2RightActionClick(snippetData)
        }
        // Default padding is page-side spacing on the left, right and bottom, with none on top;
        // setData replaces it on every non-null bind.
        val redSnippetSideMargin: Int =
            context.getPixelOffset(R.dimen.sushi_spacing_page_side)
        setPadding(redSnippetSideMargin, 0,
            redSnippetSideMargin,
            context.getPixelOffset(R.dimen.sushi_spacing_page_side))
        setOnClickListener { interaction?.onV2ImageTextSnippetType14Clicked(snippetData) }
    }

    override fun setData(data: V2ImageTextSnippetDataType14?) {
        // A null bind returns early and leaves the previous content and snippetData untouched.
        if (data == null) return
        snippetData = data
        val topImageView = findViewById<ZRoundedImageView>(R.id.topImage)
        topImageView.setImageData(data.imageData)
        val titleTextView = findViewById<ZTextView>(R.id.title)
        titleTextView.setTextData(ZTextData.create(25, data.titleData))
        val subtitleTextView = findViewById<ZTextView>(R.id.subtitle)
        // Tail branch: the suffix is a space plus the tail button's text, or empty when that text
        // is empty. For example, subtitle "Open now" with tail "View" gives "Open now View".
        if (snippetData?.subtitleTailButton != null) {
            val subTailColor = snippetData?.subtitleTailButton?.text
            val suffixString: String =
                if (!TextUtils.isEmpty(subTailColor)) AppUiHelpers.createBuilderWith(" ")
                    .append(subTailColor).toString()
                else ""
            val subtitle = TextUtils.concat(data.subtitleData?.text ?: "", suffixString)
            val spannableString = SpannableString(subtitle)
            val boldSpan =
                StyleSpan(Typeface.BOLD)
            // The span starts at the total length minus the suffix length, so it covers exactly "
            // View" in the example. An empty suffix gives a zero-width span.
            spannableString.setSpan(boldSpan,
                spannableString.length - suffixString.length, spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The spannable is assigned directly rather than through setTextData, so the size is
            // set by hand from the subtitle font. When that font is null, it falls back to
            // TextSizeData("regular", "300").
            subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getPixelOffset(ZTextView.getTextSizeDimenRes(getTextViewType(data.subtitleData?.font?:
                TextSizeData("regular", "300"))))
                .toFloat())
            // A tap anywhere on the subtitle, not only on the bold tail, reaches the tail handler.
            subtitleTextView.setOnClickListener(SubtitleTailClickListener(this))
            subtitleTextView.text = spannableString
        } else {
            // An earlier bind may have attached the tail listener, so it is removed and the
            // subtitle is made non-clickable.
            subtitleTextView.setOnClickListener(null)
            subtitleTextView.isClickable = false
            subtitleTextView.setMarkdownOrTextData(ZTextData.create(
                13,
                data.subtitleData))
            subtitleTextView
                .setCompoundDrawablePadding(context
                    .getPixelOffset(R.dimen.sushi_spacing_nano))
        }
        // The subtitle shows whenever its text is non-empty. With empty text it shows only if
        // verticalSubtitle is non-empty and a tail button exists. For example, empty text plus a
        // tail button but no vertical subtitles gives GONE.
        subtitleTextView
            .setVisibility( if (TextUtils.isEmpty(data.subtitleData?.text)) { if (data.verticalSubtitle.isNullOrEmpty()|| data.subtitleTailButton==null) View.GONE else View.VISIBLE } else View.VISIBLE
            )
        val tagView = findViewById<ZTag>(R.id.tagView)
        tagView.setZTagDataWithVisibility(ZTagData.fromTagData(
            tagData = data.tagData,
            solidBgColor = R.color.sushi_blue_050,
            defaultTextColor = R.color.sushi_black,
            clearType = 4,
            borderColor = R.color.sushi_blue_500))
        // Any margin that layoutConfig leaves absent is passed as null.
        val layoutConfig = data.layoutConfig
        setMarginsFromResources(
                top = layoutConfig?.marginTop,
                bottom = layoutConfig?.marginBottom,
                left = layoutConfig?.marginStart,
                right = layoutConfig?.marginEnd
        )
        if (layoutConfig != null) {
            setPadding(
                context.getPixelOffset(layoutConfig.paddingStart),
                context.getPixelOffset(layoutConfig.paddingTop),
            context.getPixelOffset(layoutConfig.paddingEnd),
            context.getPixelOffset(layoutConfig.paddingBottom)
            )
        } else {
            // Without layoutConfig, this restores the same padding the constructor set, undoing
            // any config-based padding from an earlier bind.
            setPadding(
                context.getPixelOffset(R.dimen.sushi_spacing_page_side),
                context.getPixelOffset(R.dimen.dimen_0),
                context.getPixelOffset(R.dimen.sushi_spacing_page_side),
                context.getPixelOffset(R.dimen.sushi_spacing_page_side)
            )
        }
        findViewById<ZButton>(R.id.button).setButtonData(data.button)
        // The separator and action layout hide together when there is neither a tag nor a button.
        // If the separator is not found, the action layout's visibility is left as it was.
        findViewById<ZSeparator>(R.id.separator)?.let {
            if(data.tagData == null && data.button == null){
                it.visibility = View.GONE
                findViewById<View>(R.id.action_layout)?.visibility = GONE
            } else {
                it.visibility = View.VISIBLE
                findViewById<View>(R.id.action_layout)?.visibility = VISIBLE
            }
        }
        IconTextView.bindItems(findViewById<LinearLayout>(R.id.vertical_subtitles_container), data.verticalSubtitle)
        // Reported on every non-null setData, so rebinding the same data reports the impression
        // again.
        interaction?.onImageTextType14V2Impression(data)
        // A null gradient sets a null background, which clears any gradient from a previous bind.
        val background: GradientDrawable? = data.gradientColorData?.getLinearGradientColorDrawable(context)
        rootView?.background = background
        // The action layout only handles clicks when the tag has no click action of its own
        if (data.tagData?.clickAction == null && data.button?.clickAction != null){
            findViewById<View>(R.id.action_layout)?.setOnClickListener {
                interaction?.onImageTextType14V2RightActionClick(snippetData)
            }
        }else{
            // Removes any action-layout listener left by an earlier bind.
            findViewById<View>(R.id.action_layout)?.setOnClickListener(null)
        }
    }
}
