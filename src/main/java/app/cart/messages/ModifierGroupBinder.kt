/*
 * Run as a Callable, it links each container's item to the containers of its modifier groups,
 * looked up by id in containersByGroupId.
 */
package app.cart.messages

import app.resources3.ListUtils
import com.library.zomato.ordering.data.ZMenuItem

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Callable

class ModifierGroupBinder<V>(
    private val containers: List<ZMenuItem.Container>,
    private val groups: List<*>,
    private val containersByGroupId: HashMap<String, ZMenuItem.Container?>
) : Callable<V> {
    override fun call(): V {
        containers.forEach { container ->
            container.item.apply {
                if (!ListUtils.isNullOrEmpty(modifierGroupIds)) {
                    // The list is replaced rather than extended. Ids absent from the map are
                    // skipped, ids mapped to null add a null entry, and items without ids keep
                    // their existing list.
                    groupContainers = arrayListOf()

                    modifierGroupIds.forEach { groupId ->
                        if (containersByGroupId.containsKey(groupId)) {
                            (groupContainers as ArrayList<ZMenuItem.Container?>).add(containersByGroupId[groupId])
                        }
                    }
                }
            }
        }

        return "" as V
    }

}
