/*
 * Holds the launcher hooks that BookingLauncher reads through its static launchTargets field.
 */
package booking.launch;

public class LaunchTargets {
    public BookingLauncher.AvailabilityLauncher availabilityLauncher;
    public BookingLauncher.SummaryLauncher summaryLauncher;
    public BookingLauncher.ReviewLauncher reviewLauncher;
}
