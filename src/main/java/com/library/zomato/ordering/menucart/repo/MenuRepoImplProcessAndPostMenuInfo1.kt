/*
 * Applies a fetched menu info response and the saved cart to the menu repository.
 */
package com.library.zomato.ordering.menucart.repo

import app.ordering.library.common.core.cart.SavedCart
import com.library.zomato.ordering.data.ZMenuInfo
import com.zomato.commons.network.Resource

internal class MenuRepoImplProcessAndPostMenuInfo1(
    private val menuRepo: MenuRepoImpl,
    private val response: ZMenuInfo,
    private val savedCart: SavedCart
) {
    operator fun invoke() {
        MenuRepoImpl.applyMenuInfo(this.menuRepo, this.response, this.savedCart)
        // Posting only after applyMenuInfo lets observers see the success once the state is in
        // place.
        menuRepo.menuInfoLiveData.setValue(Resource.success(this.response))
    }
}
