package app.restaurant.photos.config

import app.core.kit.KitCommunicator

/** The restaurant kit's link to the app (a KitCommunicator; the default one has no extra params). */
object RestaurantKitConfig {
    @JvmField
    var communicator: Any? = KitCommunicator()
}
