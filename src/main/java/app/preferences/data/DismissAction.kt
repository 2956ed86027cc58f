/*
 * Carries the fixed action type string, also readable as a constant without an instance.
 */
package app.preferences.data

class DismissAction {

    val action: String = ACTION_DISMISS

    companion object {

        const val ACTION_DISMISS = "dismiss"
    }
}
