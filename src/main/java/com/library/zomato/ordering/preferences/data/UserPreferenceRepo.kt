/*
 * Contract for loading preference options: fetchPreferences starts a load, and
 * preferenceOptionsResponseLD publishes its loading, success or error state.
 */
package com.library.zomato.ordering.preferences.data

import androidx.lifecycle.LiveData

import com.zomato.commons.network.Resource

import app.commons.network.api.NetworkCallback

interface UserPreferenceRepo {

    val preferenceOptionsResponseLD: LiveData<Resource<UserPreferenceOptionsData.Container>>

    fun fetchPreferences(callback: NetworkCallback<in UserPreferenceOptionsData.Container>?)
}
