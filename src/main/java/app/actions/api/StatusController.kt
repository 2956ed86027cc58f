/*
 * Contract exposing a visibility LiveData alongside a setter for status text.
 */
package app.actions.api

import androidx.lifecycle.LiveData

interface StatusController {

    fun getVisibilityLiveData(): LiveData<Boolean>

    fun setStatusText(text: String)
}
