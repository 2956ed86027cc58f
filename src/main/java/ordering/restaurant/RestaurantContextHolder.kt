package ordering.restaurant

/** The restaurant the user is ordering from; the logout clears it. */
object RestaurantContextHolder {
    @JvmField
    var currentContext: Any? = null
}
