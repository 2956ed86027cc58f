package app.ui.snippets

import com.zomato.library.edition.misc.models.EditionButtonData

/**
 * Holder of the edition snippet listeners: an edition button tapped at a position.
 */
object BaseEditionSnippetVH {
    interface EditionDataResponseListener {
        fun onEditionButtonClicked(data: EditionButtonData, position: Int)
    }
}
