/*
 * Vertical layout holding a document title, a row with one pill per document item, and an input
 * field bound to the selected item's text field. setData stores the view data, binds the title and
 * input, and rebuilds the pills. Each pill gets a PillClickHandler that later edits that same
 * viewData and uses pillsContainer and inputHelper to redraw. The optional interaction listener is
 * told about each new selection.
 */
package app.wallet.userdetails.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import app.wallet.cart.ui2.WalletPillView
import com.application.zomato.zomatoWallet.userdetails.data.ZInputTypeEvlaVikUserDetailsData
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsDocumentItemData
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsDocumentViewData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimen
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.setTextData

class WalletDocumentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: DocumentInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<EvlaVikUserDetailsDocumentViewData> {

    /**
     * Receives the whole view data after the user picks a different document pill.
     */
    interface DocumentInteraction {
        fun onDocumentSelected(data: EvlaVikUserDetailsDocumentViewData?)
    }

    val titleView = ZTextView(context)
    val pillsContainer = LinearLayout(context)
    // layout resource of the document input field
    val inputView = LayoutInflater.from(context).inflate(R.layout.wallet_user_details_document_input, this, false)
    /**
     * Wraps the inflated input layout. PillClickHandler reads its field's focus through this and
     * rebinds it.
     */
    val inputHelper = WalletInputViewHolder(inputView)

    /**
     * Shared with every PillClickHandler, which changes its items and zInputTypeData in place.
     */
    var viewData: EvlaVikUserDetailsDocumentViewData? = null

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        pillsContainer.orientation = HORIZONTAL

        addView(titleView)
        titleView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // dimension resource for the spacing below the title
        titleView.setPaddingFromDimen(bottom = R.dimen.sushi_spacing_base)

        addView(pillsContainer)

        addView(inputView)
        inputView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }



    private fun setDocumentPills(items: List<EvlaVikUserDetailsDocumentItemData?>?) {
        // Old pills are removed first, so repeated setData calls never stack pills.
        pillsContainer.removeAllViewsInLayout()
        // A null or empty list leaves the row empty.
        items?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, item ->
            val pill = WalletPillView(context).apply {
                setData(item?.pillData)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // A weight of 1 on every pill with wrap_content width splits the row's spare
                    // width equally among them.
                    weight = 1f
                }
                // The handler keeps the item it was built for, so whether a tap reacts depends on
                // that item's isSelected flag at tap time.
                pillClickListener = PillClickHandler(
                    itemData = item,
                    documentView = this@WalletDocumentView
                )
            }
            // dimension resources: start spacing between pills, bottom spacing below them
            pill.setPaddingFromDimen(
                start = if (index > 0) R.dimen.sushi_spacing_macro else null,
                bottom = R.dimen.sushi_spacing_extra
            )
            pillsContainer.addView(pill)
        }
    }

    override fun setData(data: EvlaVikUserDetailsDocumentViewData?) {
        this.viewData = data
        // A null value is still stored, but the title, input and pills keep what they last showed.
        if (data == null) return

        titleView.setTextData(ZTextData.create(2, data.titleData))
        // If several items are selected, the last one drives the input. If none is, the input
        // keeps its earlier binding.
        viewData?.items?.lastOrNull { it?.isSelected == true }?.let {
            viewData?.zInputTypeData = ZInputTypeEvlaVikUserDetailsData(it.textField)
            viewData?.zInputTypeData?.let {
                // Both flags are passed as null here. After a pill tap, PillClickHandler passes
                // the earlier focus state and true instead.
                inputHelper.bind(it, null, null)
            }
        }
        viewData?.items?.let { setDocumentPills(it) }

    }

}
