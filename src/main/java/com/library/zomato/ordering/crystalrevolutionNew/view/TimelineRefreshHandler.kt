/*
 * Finds the first TimelineDataType1 item in the fragment's timelineAdapter and asks the adapter to
 * rebind that position with a payload instead of a full rebind.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

class TimelineRefreshHandler(private val fragment: CrystalFragmentV2): (Boolean) -> Unit {
    override fun invoke(shouldRefresh: Boolean) {
        fragment.apply { 
            timelineAdapter?.let {
                // indexOfFirst gives -1 when no item matches, which the check below skips; a null
                // items list skips everything.
                it.items?.indexOfFirst {
                    return@indexOfFirst it is TimelineDataType1
                }?.let { pos ->
                    if(pos!= -1) {
                        it.getItem(pos).also { obj ->
                            if(obj is TimelineDataType1) {
                                // The payload is TimelineDataType1's companion object, which the
                                // binding code can test for to do a partial update.
                                it.notifyItemChanged(pos, TimelineDataType1)
                            }
                        }
                    }
                }
            }
        }
    }
}
