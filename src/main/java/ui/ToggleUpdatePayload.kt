package ui

/**
 * Names one toggle button to update: the button's own uniqueId plus its server id (both must match).
 */
data class ToggleUpdatePayload(
    val uniqueId: String,
    val id: String
)
