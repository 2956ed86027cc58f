/*
 * Callbacks that a type 5 snippet host implements for a button click and for an animation starting
 * and finishing, each with nullable data.
 */
package app.snippet.vallavo.type5

import app.ui.imagetext16.ImageTextSnippetType16View.InteractionListener
import com.zomato.ui.lib.organisms.snippets.vallavo.type5.VallaVoType5Data

interface VallaVoType5Listener : InteractionListener {
    fun onVallaVoType5ButtonClicked (data: VallaVoType5Data?)

    fun onVallaVoType5AnimationFinished (data: VallaVoType5Data?)

    fun onVallaVoType5AnimationStarted (data: VallaVoType5Data?)
}
