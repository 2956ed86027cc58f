/*
 * Emits a single remove-item event for one item into the view model's adapterEventFlow, tagged
 * with the target RVType. The separator flags are read from their BooleanRef holders only when
 * emit() runs, so changes made after construction are reflected.
 */
package com.library.zomato.ordering.crystalrevolutionNew.viewmodel

import app.ui.provider.RemoveItemFromAdapterData
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.data.AdapterEventData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.jvm.internal.Ref

class RemoveSectionEmitter(
    private val item: UniversalRvData,
    private val shouldRemoveTopSeparator: Ref.BooleanRef,
    private val shouldRemoveBottomSeparator: Ref.BooleanRef,
    private val identifier: String,
    private val viewModel: CrystalFragmentV2VMImpl,
    private val items: List<UniversalRvData>,
    private val rvType: RVType
) {
    /**
     * Must run in a coroutine; emit can suspend until the flow's collectors or buffer accept the
     * event.
     */
    suspend fun emit() {
        viewModel.adapterEventFlow.emit(
            AdapterEventData.RemoveItemFromAdapterEventData(
                data = RemoveItemFromAdapterData(
                    data = item,
                    shouldRemoveTopSeparator = shouldRemoveTopSeparator.element,
                    shouldRemoveBottomSeparator = shouldRemoveBottomSeparator.element
                ),
                rvType = rvType
            )
        )
    }
}
