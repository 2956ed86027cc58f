/*
 * Callback contract an alert uses to report which of its three buttons was tapped, passing that
 * button's data.
 */
package app.alert.ui

import com.zomato.ui.atomiclib.data.button.ButtonData

interface AlertActionCommunicator {
    fun onPositiveClick(positiveActionData: ButtonData?)
    fun onNegativeClick(negativeActionData: ButtonData?)
    fun onNeutralClick(neutralActionData: ButtonData?)
}
