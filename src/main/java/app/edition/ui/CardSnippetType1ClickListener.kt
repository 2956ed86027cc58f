/*
 * Reports a click to the card view's interaction with the card's current data, and does nothing
 * without an interaction.
 */
package app.edition.ui

import android.view.View

class CardSnippetType1ClickListener(private val view: EditionCardSnippetType1View) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.interaction?.onCardClicked(view.cardData)
    }

}
