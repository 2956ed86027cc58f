package app.main.core.features.userpage.viewmodel

import app.http.Callback

class FollowCountCallback
/**
 * Constructs a FollowCountCallback for a specific [UserProfileViewModel].
 */(private val owner: UserProfileViewModel) : Callback<Int> {

    // A failed count request leaves followCountLiveData at its previous value, null if never set.
    override fun onSuccess(responseData: Int) {
        val count = responseData
        owner.followCountLiveData.value = count
    }

    override fun onFailure(t: Throwable?) {
        // Errors from the count request are ignored silently.
    }

}
