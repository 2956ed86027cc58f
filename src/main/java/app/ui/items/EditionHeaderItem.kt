package app.ui.items

import com.zomato.library.edition.dashboard.models.EditionCategoryStateModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** A spend category heading on an edition page, in its current (active or inactive) look. */
class EditionHeaderItem :
    EditionTextSnippetRenderer<EditionCategoryStateModel>(EditionCategoryStateModel::class.java) {
    override fun title(item: EditionCategoryStateModel): TextData? =
        (if (item.isActive) item.activeState else item.inactiveState)?.titleData

    override fun subtitle(item: EditionCategoryStateModel): TextData? =
        (if (item.isActive) item.activeState else item.inactiveState)?.subTitleData
}
