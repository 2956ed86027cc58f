/*
 * Gives a RecyclerView spacing decoration the spacingConfiguration of the adapter item at each
 * position when that item is a SpacingConfigurationHolder, and null otherwise. It reads the
 * fragment's current adapter items on every call, so spacing follows list updates.
 */
package app.lornevio.status

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.lorneVioV2.statusPage.ZPayDiningStatusFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

import app.auth.social.ListUtils
import app.ui.rv.SpacingDecoration.SpacingProvider

class SpacingConfigurationProvider(private val fragment: ZPayDiningStatusFragment) : SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        return (ListUtils.getOrNull(fragment.getAdapter().items, position)
                as? SpacingConfigurationHolder)
            ?.spacingConfiguration
    }
}
