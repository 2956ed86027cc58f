package app.consumer.core.routing

import booking.launch.BookingLauncher

/** The app's implementations of the booking module's launch targets. */
class BookingRouter {
    /** Opens table availability; the launcher checks it is set before sending a guest to login. */
    class AvailabilityLauncherImpl : BookingLauncher.AvailabilityLauncher
}
