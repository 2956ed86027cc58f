/*
 * Answers the spacing decoration's per-position query from the drawer adapter's item at that
 * position; a missing adapter passes a null list. The view and parent arguments are not used.
 */
package app.drawer.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration.SpacingProvider
import com.application.zomato.user.drawer.DrawerFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import q8.b0.a

class DrawerSpacingProvider(private val fragment: DrawerFragment) : SpacingProvider {

    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // Any result from a.getOrNull that is not a SpacingConfiguration becomes null.
        return a.getOrNull(fragment.adapter?.items, position) as? SpacingConfiguration
    }
}
