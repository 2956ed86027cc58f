package app.scheduling

/**
 * Order-scheduling state shared by the ordering screens: the slot chosen for a scheduled order,
 * sent to the server in the app contextual params. Null while ordering for now.
 */
object OrderSchedulingConstants {
    @JvmStatic
    var schedulingType: String? = null

    /** Id of the chosen schedule slot; null while ordering for now. */
    @JvmStatic
    var orderSchedulingId: String? = null
}
