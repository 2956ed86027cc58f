/*
 * Builds text snippet type 7 rows and applies stepper count updates to them as partial payloads.
 * createViewHolder applies fixed snippet params to each TextSnippetType7View. rebindView lets the
 * base class rebind first, then for every StepperPayload writes the count into the view's snippet
 * data and sets it on the ZStepper.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippet.type3.textsnippet.TextSnippetType7View
import app.ui.stepper.StepperPayload
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.applySnippetParams
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data

class TextSnippetType7Delegate(private val interaction: TextSnippetType7View.TextSnippetType7Interaction? = null) :
    BaseItemViewType<ZTextSnippetType7Data>(
        ZTextSnippetType7Data::class.java,
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val snippet =
            TextSnippetType7View(parent.context, interaction = interaction)
        // The same arguments, 1.0f and 1, are used for every view this delegate creates.
        snippet.applySnippetParams(1.0f, 1)
        return BaseViewHolder(snippet, snippet)
    }

    override fun rebindView(
        data: ZTextSnippetType7Data,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>,
    ) {
        val stepperSnippet = data as ZTextSnippetType7Data
        super.rebindView(stepperSnippet, holder, payloads)

        // The view is resolved once before the loop; if the holder or item view is of another
        // type, the result is null and every payload is skipped.
        val stepperView =
            (holder as? BaseViewHolder<*>)?.itemView as? TextSnippetType7View
        payloads.forEach {
            // Only StepperPayload entries are acted on, and the rest are ignored.
            if (it is StepperPayload && stepperView != null) {
                // Storing the count keeps the data in step with the stepper; a payload with count
                // 3 sets both the data and the stepper to 3. If the snippet data or its
                // stepperData is null, only the stepper changes.
                stepperView.getSnippetData()?.stepperData?.count = it.count
                stepperView.findViewById<ZStepper>(R.id.stepper).setCount(it.count, true)
            }
        }
    }
}
