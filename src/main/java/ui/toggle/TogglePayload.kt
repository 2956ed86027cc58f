/*
 * Carries a toggle's on/off state, its id and optional extra data.
 */
package ui.toggle

data class TogglePayload(
    val state: Boolean,
    val id: String,
    val extraData: Any? = null
)
