/*
 * Handles a click on one blocker by choosing an action on the viewModel from the ordinal of the
 * blocker's type.
 */
package com.library.zomato.ordering.crystalrevolutionNew.viewmodel

import app.payments.upi.common.Event
import app.resources3.PrefsHelper
import com.library.zomato.ordering.crystalrevolution.data.BlockerData

class BlockerClickRunnable(
    private val blocker: BlockerData,
    private val viewModel: CrystalFragmentV2VMImpl
) : Runnable {
    override fun run() {
        // A null type, or an ordinal above 2, does nothing.
        blocker.type?.let {
            // branches on the position of the blocker type in its enum
            when (it.ordinal) {
                // The first type shows the loader and stores the current time under the app rating
                // validity key.
                0 -> {
                    viewModel.loaderLiveData.value = true
                    PrefsHelper.putLong("app_rating_validity", System.currentTimeMillis())
                }

                1 -> {
                    blocker.alert?.let { viewModel.alertActionLiveData.value = Event(it) }
                }

                2 -> {
                    viewModel.onActionClicked(blocker.clickAction)
                }
            }
        }
    }


}
