package app.ui.crtp

import com.zomato.ui.lib.molecules.TextImageTagData

/**
 * A text-image tag tapped.
 */
interface CrtpCommunicator {
    fun onTagClicked(data: TextImageTagData?)
}
