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

        @JvmStatic
        fun getInstance(): UserManager = instance
    }

    /** Hands the signed-in user (null when none) to [callback]. */
    fun getUser(callback: (User?) -> Unit) {
        callback(getUserLiveData().value)
    }

    /** Keeps [user] as the signed-in user; screens watching it see the change. */
    fun updateUser(user: User) {
        userLiveData.value = user
    }

    /** [observer] sees the signed-in user from now on, each time it changes. */
    fun observeForever(observer: androidx.lifecycle.Observer<User?>) {
        userLiveData.observeForever(observer)
    }

    fun removeObserver(observer: androidx.lifecycle.Observer<User?>) {
        userLiveData.removeObserver(observer)
    }

    /** Tells the screens watching the user to read it again (after an edit saved elsewhere). */
    fun refreshUser() {
        userLiveData.value = userLiveData.value
    }
}
