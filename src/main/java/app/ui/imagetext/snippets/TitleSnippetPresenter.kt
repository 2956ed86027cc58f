/*
 * Renders TitleRvData rows as a header with a title, an optional image, a button-like seeAllTV
 * label, a subtitle and a line of vertical subtitles. createViewHolder inflates layout_title_vr
 * into a TitleSnippetViewHolder, and bindView then sets each part of the reused view again from
 * the new data. The holder keeps the bound TitleRvData and an observer on its hideRightButtonLD,
 * and bindView moves that observer from the old data to the new data. seeAllTV is also the click
 * view, and the button data serves as the tracking provider.
 */
package app.ui.imagetext.snippets

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.RvRenderer
import app.core.ui.atoms.tracking.TrackingProvider
import app.ui.imagetext.snippets.holders.TitleSnippetViewHolder
import app.snippet.callbacks.TitleButtonCallback
import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getAlignmentGravity
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.formatText
import com.zomato.ui.atomiclib.utils.getIconFontSize
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import kotlinx.android.synthetic.main.layout_title_vr.view.*

class TitleSnippetPresenter(val interaction: TitleButtonCallback? = null) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(TitleRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TitleSnippetViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_title_vr, parent, false),
        interaction
    )

    // The click target is the seeAllTV label, found by id inside the given view; a null view
    // yields null.
    override fun getClickView(v: View?): View? = v?.findViewById(R.id.seeAllTV)

    // Tracking comes from the button, so rows without buttonData have no provider. The cast throws
    // for any data that is not TitleRvData.
    override fun getTrackingDataProvider(data: UniversalRvData): TrackingProvider? =
        (data as TitleRvData).buttonData

    override fun bindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        val d = data as TitleRvData
        // Both casts assume TitleRvData, the class this renderer is registered for. A null holder
        // skips all of the view work below.
        val h = viewHolder as TitleSnippetViewHolder?
        super.bindView(d, h)
        h?.let { holder ->
            holder.titleData?.hideRightButtonLD?.removeObserver(holder.titleObserver)
            holder.titleData = d
            // Inside apply the receiver is the item view, so ids such as llTextContainer and
            // seeAllTV resolve against it. The text container's end margin comes from
            // buttonTextSpacing and defaults to sushi_spacing_macro.
            holder.itemView.apply {
                val color = getColorFromData(context, d.bgColor)
                // A null color clears the background, so a recycled row does not keep the previous
                // item's color.
                if (color != null) {
                    setBackgroundColor(color)
                } else {
                    background = null
                }

                (llTextContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginEnd(
                    resources.getDimensionPixelOffset(
                        holder.titleData?.buttonTextSpacing ?: R.dimen.sushi_spacing_macro
                    )
                )

                seeAllTV?.let { r ->
                    // Buttons without a type, or of type "text", are shown as plain text
                    if (d.buttonData?.type == null || d.buttonData?.type == "text") {
                        // For a missing type or type "text", the button is a plain label: button
                        // type 2, no padding, empty text when the button has none, and the
                        // button's bgColor used as the text color.
                        r.setButtonType(2)
                        r.text = d.buttonData?.text ?: ""
                        r.setPadding(0, 0, 0, 0)
                        r.setPrefixIcon(r, d.buttonData?.prefixIcon?.code)
                        r.setSuffixIcon(r, d.buttonData?.suffixIcon?.code)
                        getColorFromData(r.context, d.buttonData?.bgColor)?.run {
                            r.setTextColor(this)
                        }
                    } else {
                        // Any other type is drawn as a full button with a corner radius,
                        // sushi_spacing_page_side padding horizontally and
                        // sushi_spacing_between_large padding vertically.
                        r.setButtonData(d.buttonData, R.dimen.sushi_spacing_micro)
                        r.setCornerRadius(r.resources.getDimensionPixelOffset(R.dimen.corner_radius_base))
                        val px = r.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        val py = r.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between_large)
                        r.setPadding(px, py, px, py)
                    }
                }

                // A null or blank url hides the image instead of loading nothing.
                if (d.titleImage?.url.isNullOrBlank()) {
                    titleImage.visibility = View.GONE
                } else {
                    titleImage.setImageData(d.titleImage)
                    titleImage.visibility = View.VISIBLE
                }

                val titleSnippetDataTextData = if (d.isAllCaps) {
                    // Uppercasing uses the default locale and writes back into d.titleData, so the
                    // data itself stays changed; doing it again on a rebind leaves the text as it
                    // is. Both branches yield d.titleData.
                    d.titleData?.apply {
                        text = d.titleData?.text?.uppercase(java.util.Locale.getDefault())
                    }
                    d.titleData
                } else {
                    d.titleData
                }

                val titleText = formatText(context, titleSnippetDataTextData?.text)
                // Without ready-made textData, the title is built as type 36 in sushi_black with
                // at most 3 lines. It gets an explicit icon size only when the prefix icon gives a
                // fontSize. Otherwise d.textData is shown as given.
                if (d.textData == null) {
                    titleTv.setTextData(
                        ZTextData.create(
                            type = 36,
                            data = titleSnippetDataTextData,
                            text = titleText,
                            color = R.color.sushi_black,
                            iconSize = titleSnippetDataTextData?.prefixIcon?.let {
                                if (it.fontSize != null) {
                                    resources.getDimensionPixelSize(ZTextView.getTextSizeDimenRes(it.getIconFontSize()))
                                } else {
                                    null
                                }
                            },
                            maxLines = 3
                        )
                    )
                    // The icon-to-text gap is sushi_spacing_macro only when a prefix icon exists
                    // and dimen_0 otherwise, so a reused view does not keep an old gap.
                    titleTv.compoundDrawablePadding = resources.getDimensionPixelSize(
                        if (titleSnippetDataTextData?.prefixIcon != null) {
                            R.dimen.sushi_spacing_macro
                        } else {
                            R.dimen.dimen_0
                        }
                    )
                } else {
                    titleTv.setTextData(d.textData)
                }

                // An empty alignment string counts as missing and falls back to Gravity.START,
                // which also replaces any gravity left from an earlier item.
                val alignment = titleSnippetDataTextData?.alignment?.takeIf(String::isNotEmpty)
                if (alignment != null) {
                    titleTv.gravity = getAlignmentGravity(alignment)
                } else {
                    titleTv.gravity = Gravity.START
                }

                // The subtitle uses type 13 with sushi_grey_600 as its color.
                subtitleTv.setTextData(
                    ZTextData.create(
                        13,
                        d.subtitleData,
                        color = R.color.sushi_grey_600
                    )
                )

                val sb = SpannableStringBuilder()
                // A null or empty list hides the vertical subtitles. Otherwise they are appended
                // into a new builder at sushi_textsize_200 in sushi_grey_700, separated by five
                // spaces, and set as the text.
                val verticalSubtitles = d.verticalSubtitles?.takeIf { mList ->
                    mList.isNotEmpty()
                }
                verticalSubtitles?.let {
                    veritcal_subtitles?.visibility = View.VISIBLE
                    ListUtils.appendVerticalSubtitles(
                        sb,
                        veritcal_subtitles.context,
                        it,
                        veritcal_subtitles.context.getPixelOffset(R.dimen.sushi_textsize_200).toFloat(),
                        ContextCompat.getColor(
                            veritcal_subtitles.context,
                            R.color.sushi_grey_700
                        ),
                        "     "
                    )
                    veritcal_subtitles?.text = sb
                } ?: kotlin.run {
                    veritcal_subtitles?.visibility = View.GONE
                }

                // The observer is attached to the new item's LiveData now that titleData points at
                // it, matching the removal at the start of the block.
                holder.titleData?.hideRightButtonLD?.observeForever(holder.titleObserver)

                titleTv.run {
                    layoutParams.width =
                        if (d.isTextWrapped) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                    // Wrapped text gets macro drawable padding. Unwrapped text keeps the padding
                    // already set above or by setTextData.
                    compoundDrawablePadding = if (d.isTextWrapped) {
                        context?.getPixelOffset(R.dimen.sushi_spacing_macro) ?: 0
                    } else compoundDrawablePadding
                }

                subtitleTv.run {
                    layoutParams.width =
                        if (d.isTextWrapped) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                    // The subtitle follows the same rule; when unwrapped, its padding is whatever
                    // its own setTextData call left.
                    compoundDrawablePadding = if (d.isTextWrapped) {
                        context?.getPixelOffset(R.dimen.sushi_spacing_macro) ?: 0
                    } else compoundDrawablePadding
                }

                // Margins come from layoutConfigData, which may be null for all four values.
                this.setMarginsFromResources(
                    d.layoutConfigData?.marginStart,
                    d.layoutConfigData?.marginTop,
                    d.layoutConfigData?.marginEnd,
                    d.layoutConfigData?.marginBottom
                )

                // Each missing padding resource becomes dimen_0, so a row without layoutConfigData
                // ends with no padding even if a previous item set some.
                val paddingStart = d.layoutConfigData?.paddingStart ?: R.dimen.dimen_0
                val paddingTop = d.layoutConfigData?.paddingTop ?: R.dimen.dimen_0
                val paddingEnd = d.layoutConfigData?.paddingEnd ?: R.dimen.dimen_0
                val paddingBottom = d.layoutConfigData?.paddingBottom ?: R.dimen.dimen_0

                setPadding(
                    context.getPixelOffset(paddingStart),
                    context.getPixelOffset(paddingTop),
                    context.getPixelOffset(paddingEnd),
                    context.getPixelOffset(paddingBottom)
                )
            }
        }
    }
}
