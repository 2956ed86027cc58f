package shared.app.library.edition.onboarding.views.renderers

import com.zomato.library.edition.onboarding.models.EditionContainerModel
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import edition.snippets.EditionTextSnippetRenderer
import f.b.a.b.a.a.r.bind.RvRenderer

/** A section box of the onboarding page (its items follow as their own rows). */
class EditionSectionRenderer(
    /** Renderers of the section's items (rows of their own list). */
    val itemRenderers: List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> = emptyList()
) :
    EditionTextSnippetRenderer<EditionContainerModel>(EditionContainerModel::class.java) {

}
