package com.application.zomato.user.usermanager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.data.User

/** The signed-in user's profile and gold membership, for the screens that show them. */
class UserManager private constructor() {

    companion object {
        @JvmField
        val instance = UserManager()

        /** Whether the user is a gold member; null when unknown (as after a logout). */
        @JvmField
        val goldUserLiveData = MutableLiveData<Boolean?>()

        private val userLiveData = MutableLiveData<User?>()

        @JvmStatic
        fun getUserLiveData(): LiveData<User?> = userLiveData
    }
}
