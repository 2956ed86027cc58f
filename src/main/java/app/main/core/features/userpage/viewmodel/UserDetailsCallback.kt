package app.main.core.features.userpage.viewmodel

import app.http.Callback
import app.session.SessionUtils
import com.application.zomato.data.User
import com.application.zomato.user.usermanager.UserManager
import com.zomato.commons.network.Resource

class UserDetailsCallback
/**
 * Constructs a UserDetailsCallback for a specific [UserProfileViewModel].
 */(private val owner: UserProfileViewModel) : Callback<User> {
    // The error message is null when no throwable or no message is given.
    override fun onFailure(t: Throwable?) {
        owner.userLiveData.value = Resource.error<User>(t?.message)
    }

    override fun onSuccess(response: User) {
        // Registers only while no successful result is stored and the page belongs to the
        // logged-in user.
        if (owner.userLiveData.value?.status != Resource.Status.SUCCESS &&
                SessionUtils.getUserId() == owner.effectiveUserId) {
            // the logged-in user's own page keeps following the user manager's updates
            UserManager.getInstance().observeForever(owner)
        }
        // Uses setValue, so this callback must run on the main thread.
        owner.userLiveData.value = Resource.success(response)
    }


}
