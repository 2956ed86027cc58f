package edition.dashboard.snippets.category

import com.zomato.library.edition.dashboard.models.EditionCategoryStateModel

/** A spend category of the dashboard selected or cleared (it filters the transactions). */
interface CategoryListener {
    fun onCategoryStateChanged(filterModel: EditionCategoryStateModel, position: Int)
}
