package app.order.base.core.views.genericsnippets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/**
 * Spacing of a generic snippet dialog's rows: the spacing each row carries (set when the dialog
 * styles its items), none for rows without it.
 */
class GenericSnippetSpacingProvider(private val fragment: GenericSnippetDialogFragment) :
    SpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (fragment.adapter?.getItemAtPosition(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
