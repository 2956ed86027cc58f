package shared.app.library.edition.misc.views.button

import com.zomato.library.edition.misc.models.EditionButtonData

/** An edition button snippet tapped at a list position. */
interface EditionButtonListener {
    fun onEditionButtonClicked(data: EditionButtonData, position: Int)
}
