/*
 * Records a poll tracking entry and requests a poll update, but only when the network is connected
 * and isPipVisible() is false.
 */
package com.library.zomato.ordering.crystalrevolutionNew.viewmodel

import app.http.utils.NetworkUtils
import com.library.zomato.ordering.crystalrevolutionNew.view.PollDataTrackingDTO

class PollTrackingRunnable(
    private val trackingTime: Long,
    private val viewModel: CrystalFragmentV2VMImpl
) : Runnable {
    override fun run() {
        if (NetworkUtils.isNetworkConnected() && !viewModel.isPipVisible()) {
            // Each entry pairs the current time with the trackingTime given at construction.
            viewModel.pollTrackingList.add(
                PollDataTrackingDTO(
                    System.currentTimeMillis(),
                    trackingTime
                )
            )
            viewModel.requestPollTrackingUpdate(false)
        }
    }
}
