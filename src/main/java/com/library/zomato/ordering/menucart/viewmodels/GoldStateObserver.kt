/*
 * Reacts to a pair of a gold state and a number. While unlocking is in progress, it only raises a
 * one-shot unlock popup event built from the user name, the menu's unlock message and title, and
 * the number. Otherwise it may refresh the cart and the offer snack bar, passes the pair to the
 * view model's gold state handling, and publishes what the list builder resolves for the new
 * state.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import app.payments.upi.common.Event
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class GoldStateObserver<T>(
    private val liveData: MediatorLiveData<Any?>,
    private val viewModel: MenuFragmentViewModelImpl
) : Observer<T> {
    override fun onChanged(t: T) {

        // A null value takes the else branch with a null pair; a non-null value of another type
        // throws on the cast.
        val pair = t as Pair<GoldState, Number>?

        var updatedData: Any?
        if (pair?.first == GoldState.UNLOCK_IN_PROGRESS) {
            viewModel.goldUnlockPopupEventLiveData.value = (Event(
                GoldUnlockPopupData(
                    viewModel.repository.userName,
                    viewModel.repository.menuInfo?.goldData?.goldUiConfig?.orderUnlockMessage?.text,
                    viewModel.repository.menuInfo?.goldData?.goldUiConfig?.orderSdkGoldUnlockingTitle?.text,
                    pair.second.toInt()
                )
            ))
        } else {
            // Only second values 5 and 6 trigger the cart refresh and offer snack bar update, and
            // both run before the gold state is handled.
            if (pair?.second?.toInt() == 6 || pair?.second?.toInt() == 5) {
                viewModel.refreshCart()
                viewModel.updateOfferSnackBar()
            }

            viewModel.handleGoldStateChange(pair)

            // A missing list builder or a null resolved value leaves liveData untouched.
            updatedData =
                viewModel.getRvBuilder()?.resolveGoldState(viewModel.repository.menuInfo, pair?.first)
            updatedData?.let {
                if (!(pair?.first == GoldState.UNLOCK_IN_PROGRESS && pair.second.toInt() != 1)) {
                    liveData.value = updatedData
                }
            }
        }
    }
}
