/*
 * When invoked, posts the current page data's user details, which may be null, to
 * checkForGoldStatusChange.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

class ReloadUserDetailsAction(private val viewModel: DineSuborderCartViewModelImpl) :
    Function0<Unit> {

    override fun invoke() {
        viewModel.run {
            checkForGoldStatusChange.postValue(pageData?.userDetails)
        }
    }

}
