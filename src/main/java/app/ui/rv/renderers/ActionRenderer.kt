package app.ui.rv.renderers

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.textbutton.ZTextButton1Data
import edition.snippets.EditionTextSnippetRenderer

/** A text-button row ([ZTextButton1Data]); a tap runs its click action (else the button's). */
class ActionRenderer(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<ZTextButton1Data>(ZTextButton1Data::class.java) {
    override fun button(item: ZTextButton1Data): ButtonData? = item.buttonData

    override fun onButtonClicked(item: ZTextButton1Data, position: Int) {
        listener.onButtonClicked(item.clickAction ?: item.buttonData.clickAction)
    }
}
