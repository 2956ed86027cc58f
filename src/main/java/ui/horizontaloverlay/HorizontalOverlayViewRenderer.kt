/*
 * Renders a list item that shows one of three background layouts behind a nested horizontal
 * RecyclerView. createViewHolder sizes the feature text and type-3 container to half the screen
 * width and gives the list a left offset decoration of the same width. bindView picks the layout
 * from the concrete type of bgLayoutData; for each of the three types it shows that type's view
 * and hides the other two, then hands the items to the holder's adapter. For type-2 data whose
 * first item is an ImageTextSnippetDataType18, it first recomputes newWidth and copies it into the
 * decoration's left offset. rebindView applies payload updates to the adapter and copies the
 * resulting list back into the data.
 */
package ui.horizontaloverlay

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.rv.snippets.OverlayButtonClickListener
import app.rv.snippets.OverlayButtonSpan
import app.snippet.models.BGLayoutType1Data
import app.snippet.models.BGLayoutType2Data
import app.snippet.models.BGLayoutType3Data
import app.alert.ui.SpannableIconBuilder
import f.b.a.b.a.a.r.bind.ListItemGroup
import f.b.a.b.a.a.r.bind.RvRenderer
import app.ui.rv.LeftOffsetDecoration
import app.ui.styling.spans.applyColor
import app.ui.styling.spans.applyFont
import app.utils.getItemOrNull
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getResourceFloat
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.scrollToPositionSmoothly
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

/**
 * viewRenderers is handed to every holder this renderer creates; holderListener may be null.
 */
class HorizontalOverlayViewRenderer(
    private val viewRenderers: MutableList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    private val holderListener: HorizontalListOverlayViewHolder.BGActionListener?
) : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(HorizontalOverlayRvData::class.java) {

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {

        // The cast throws if the data is not HorizontalOverlayRvData, the class passed to the
        // superclass.
        val viewData = data as HorizontalOverlayRvData
        val viewHolder = holder as HorizontalListOverlayViewHolder?

        super.bindView(data, holder)

        (viewData.bgLayoutModel?.bgLayoutData as? BGLayoutType2Data)?.run {

            viewData
                .horizontalListItems
                ?.getItemOrNull(0)
                ?.let { it as? ImageTextSnippetDataType18 }
                ?.let {
                    // Without a holder there is no context, so newWidth keeps its earlier value.
                    val context = viewHolder?.itemView?.context ?: return@let
                    val factor = context.getResourceFloat(R.dimen.items_per_screen_image_text_type_18)
                    // Example: a factor of 2.5 on a 1080 px screen gives 432; toInt truncates any
                    // fraction.
                    newWidth = ( getScreenWidth( context ) / factor).toInt()
                    // Only the first LeftOffsetDecoration is changed, in place, so the list's left
                    // gap matches the image width set later in this method.
                    viewHolder?.recyclerView?.let { rv ->
                        (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }
                            .filterIsInstance<LeftOffsetDecoration>().firstOrNull()?.leftOffset = newWidth
                    }
                }

        }

        // Every later step writes into the holder, so a null holder ends the bind here, after the
        // width step above.
        viewHolder ?: return

        viewHolder.overlayData = viewData

        // Data of any other type matches no branch, so visibility and content from the holder's
        // previous bind remain.
        when ( val bgLayoutData = viewData.bgLayoutModel?.bgLayoutData ) {

            is BGLayoutType1Data -> {

                viewHolder.layoutType = "bg_layout_type_1"

                val multiLineData = bgLayoutData.multiLineModel

                // A null or empty list skips the rebuild, and the text view keeps its earlier text
                // while still being made visible below.
                val hasItem = multiLineData?.isNotEmpty() == true

                if ( hasItem ) {

                    viewHolder.featureSetText.let { fsTextView ->
                        val context = fsTextView.context

                        val buttonData = bgLayoutData.actionButton

                        // One span instance is attached only to the action button's text, after
                        // all the lines.
                        val buttonSpan = OverlayButtonSpan( viewHolder, bgLayoutData )

                        val mergedSpannableStringBuilder = SpannableStringBuilder( "" )

                        multiLineData?.forEach {

                            val textData = it.textData

                            // A line without text still adds an empty entry and its newline.
                            val titleVal = textData?.text ?: ""

                            var spannableStringBuilder = SpannableStringBuilder(titleVal)

                            textData?.prefixIcon?.code?.let {

                                // The builder receives a literal dollar sign and space followed by
                                // the title, together with the single icon code, the 300 text size
                                // and the yellow colour.
                                val s = "$ $titleVal"
                                val iconList = listOf(it)

                                val x = SpannableIconBuilder
                                    .build( context, s, iconList.toTypedArray(),
                                        null,
                                        null, false,
                                        context.getPixelOffset( com.zomato.ui.atomiclib.R.dimen.sushi_textsize_300 ).toFloat(),
                                        ContextCompat.getColor( context, com.zomato.ui.atomiclib.R.color.sushi_yellow_600 )
                                    )

                                // This replaces the plain builder, so the colour and font below
                                // also cover the icon text.
                                spannableStringBuilder = SpannableStringBuilder (x)
                            }

                            spannableStringBuilder.applyColor( context, textData?.color )

                            spannableStringBuilder.applyFont( context, textData?.font )

                            mergedSpannableStringBuilder.append( spannableStringBuilder )

                            // Each line ends with a newline, so two lines A and B followed by a
                            // button give "A\nB\n" and then the button text.
                            mergedSpannableStringBuilder.append( "\n" )
                        }

                        buttonData?.let {

                            val text = SpannableStringBuilder(it.text)

                            // The span covers the whole button text; the exclusive flags keep it
                            // from spreading to text added at either end.
                            text.setSpan(buttonSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                            mergedSpannableStringBuilder.append( text )
                        }

                        fsTextView.setTextOrHide( mergedSpannableStringBuilder )
                    }
                }

                // The action button text is a clickable span, so links must be handled
                if ( bgLayoutData.actionButton != null ) {
                    // This is only set when there is a button and is never reset here, so a
                    // recycled view keeps an earlier movement method.
                    viewHolder.featureSetText.movementMethod = LinkMovementMethod.getInstance()
                }

                viewHolder.featureSetText.visibility = View.VISIBLE
                viewHolder.imageView.visibility = View.GONE
                viewHolder.type3Container.visibility = View.GONE
                // Opacity is reset on every bind, so an earlier alpha change on this recycled view
                // does not carry over.
                viewHolder.featureSetText.alpha = 1f
            }
            is BGLayoutType2Data -> {

                viewHolder.layoutType = "bg_layout_type_2"

                val imageData = ZImageData.Companion.create( bgLayoutData.image, android.R.attr.windowBackground )

                viewHolder.imageView.loadZImageData( imageData )

                // Int.MIN_VALUE means no width was computed; the width is only set by the type-18
                // step above, and otherwise the image keeps its current width.
                if ( bgLayoutData.newWidth != Int.MIN_VALUE ) {
                    viewHolder.imageView?.run {
                        val params = layoutParams
                        params.width = bgLayoutData.newWidth
                        layoutParams = params
                    }
                }

                viewHolder.featureSetText.visibility = View.GONE
                viewHolder.imageView.visibility = View.VISIBLE
                viewHolder.type3Container.visibility = View.GONE
                viewHolder.imageView.alpha = 1f
            }
            is BGLayoutType3Data -> {

                viewHolder.layoutType = "bg_layout_type_3"

                // Each child is looked up on every bind, and a missing id skips only that child.
                viewHolder.type3Container.findViewById<ZRoundedImageView>( R.id.image )?.let {

                    it.loadImageData( bgLayoutData.image )

                    // The image is hidden when its URL is null or blank.
                    it.visibility = if ( bgLayoutData.image?.url.isNullOrBlank() ) View.GONE else View.VISIBLE
                }

                viewHolder.type3Container.findViewById<ZTextView>( R.id.title )?.let {

                    it.setTextData( ZTextData.Companion.create( 12, bgLayoutData.title ) )

                }

                viewHolder.type3Container.findViewById<ZButton>( R.id.action_button )?.let {

                    it.setButtonData( bgLayoutData.actionButton )

                    // The button is hidden when its text is null or blank.
                    it.visibility = if ( bgLayoutData.actionButton?.text.isNullOrBlank() ) View.GONE else View.VISIBLE

                    it.setOnClickListener( OverlayButtonClickListener( viewHolder, bgLayoutData ) )
                    // setOnClickListener makes a view clickable, so this must come after it to
                    // turn clicks off when there is no clickAction.
                    it.isClickable = bgLayoutData.actionButton?.clickAction != null
                }

                viewHolder.featureSetText.visibility = View.GONE
                viewHolder.imageView.visibility = View.GONE
                viewHolder.type3Container.visibility = View.VISIBLE
                viewHolder.type3Container.alpha = 1f

            }
        }


        // Re-attaches the holder's adapter; false keeps existing child views instead of removing
        // and recycling them.
        viewHolder.recyclerView.swapAdapter( viewHolder.adapter, false )

        // A null list becomes an empty one, which clears the items from a previous bind.
        viewHolder.adapter.setItems(
            viewData
                .horizontalListItems
                ?: arrayListOf()
        )
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_horizontal_overlay_list, parent, false)
            .run {

                // The same half-screen width is used for the text view, the type-3 container and
                // the initial left offset.
                val halfWidth = getHalfScreenWidth( parent.context )

                findViewById<ZTextView>( R.id.tv_feature_set ).run {
                    this.layoutParams.width = halfWidth
                }

                findViewById<ViewGroup>( R.id.type_3_container ).run {
                    this.layoutParams.width = halfWidth
                }

                findViewById<RecyclerView>(R.id.recyclerView)?.run {

                    setRecycledViewPool(null)

                    // This starting offset is overwritten in bindView only for type-2 data whose
                    // first item is ImageTextSnippetDataType18.
                    addItemDecoration( LeftOffsetDecoration( getHalfScreenWidth( context ) ) )


                }

                HorizontalListOverlayViewHolder(this, viewRenderers as List<RvRenderer<UniversalRvData, RecyclerView.ViewHolder>>, holderListener )
            }

    override fun rebindView(
        data: UniversalRvData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {

        val viewData = data as HorizontalOverlayRvData
        val viewHolder = holder as HorizontalListOverlayViewHolder?

        super.rebindView(data, holder, payloads)

        // Payloads are applied in order, so an insert followed by a remove acts on the list the
        // insert produced.
        payloads.forEach { payload ->

            when ( payload ) {

                is RebindPayload.ItemInsertedPayload -> if ( viewHolder != null ) {


                    // Without a position the item is appended; with 4 items it goes to index 4.
                    viewHolder.adapter.addItem(payload.position ?: viewHolder.adapter.itemCount, payload.data )

                    viewHolder.adapter.items.let {
                        // A new ArrayList keeps the data in step with the adapter, so a later full
                        // bind sets the same items without sharing the adapter's list.
                        viewData.horizontalListItems = ArrayList( it )
                    }
                }
                is RebindPayload.ItemRemovedPayload -> if ( viewHolder != null ) {


                    viewHolder.adapter.removeItem( payload.position )

                    viewHolder.adapter.items.let {
                        viewData.horizontalListItems = ArrayList( it )
                    }

                }
                is RebindPayload.ItemChangedPayload -> if ( viewHolder != null ) {
                    // Only the item's content changes here, so the list in the data is not copied
                    // back.
                    viewHolder.adapter.notifyItemChanged( payload.position, payload.payload )
                }
                is ListItemGroup.RecommendedRailPayload.ResetScrollPayload -> {
                    viewHolder?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
                        it.scrollToPositionSmoothly(0)
                    }
                    // The flag is cleared even when the holder or list is null.
                    viewData.scrollData.shouldResetScroll = false
                }
            }
        }
    }

    // Payloads for partial updates of the horizontal list
    sealed class RebindPayload() {

        /**
         * position is optional; null means append at the end.
         */
        class ItemInsertedPayload( val data: UniversalRvData, val position: Int? = null): RebindPayload()
        class ItemRemovedPayload( val position: Int ): RebindPayload()
        class ItemChangedPayload( val position: Int, val payload: Any? = null ): RebindPayload()
    }

    companion object {
        fun getHalfScreenWidth( context: Context ): Int {
        
           // Multiplying before the integer division truncates once: a 1081 px screen gives 540.
           return getScreenWidth( context ) * 50 / 100
        }
    }
}
