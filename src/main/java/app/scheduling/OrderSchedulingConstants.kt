package app.scheduling

/**
 * Order-scheduling state shared by the ordering screens: the slot chosen for a scheduled order,
 * sent to the server in the app contextual params. Null while ordering for now.
 */
object OrderSchedulingConstants {
    @JvmStatic
    var schedulingType: String? = null
}
