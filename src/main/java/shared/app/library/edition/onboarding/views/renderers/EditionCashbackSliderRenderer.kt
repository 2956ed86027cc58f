package shared.app.library.edition.onboarding.views.renderers

import com.zomato.library.edition.onboarding.models.EditionCashbackSliderModel
import com.zomato.library.edition.onboarding.models.EditionCashbackValueModel
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import edition.snippets.EditionTextSnippetRenderer
import f.b.a.b.a.a.r.bind.RvRenderer

/** The cashback calculator box (its sliders follow as their own rows). */
class EditionCashbackSliderRenderer(
    /** Renderers of the top and bottom sections' items (rows of their own lists). */
    val topRenderers: List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> = emptyList(),
    val bottomRenderers: List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> = emptyList()
) :
    EditionTextSnippetRenderer<EditionCashbackSliderModel>(EditionCashbackSliderModel::class.java) {

    /** Partial rebinds of the box; the row is bound again from its (already updated) model. */
    sealed class Payload {
        /** The earnings figure of the top section's item at [index] is now [value]. */
        data class EarningsValueUpdate(val value: EditionCashbackValueModel, val index: Int) : Payload()
    }
}
