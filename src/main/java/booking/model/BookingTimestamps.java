/*
 * Records the creation time, set when the object is constructed, plus retry and failure counters
 * that start at zero.
 */
package booking.model;

import java.util.Date;

public class BookingTimestamps {
    public Date createdAt = new Date();
    public int retryCount = 0;
    public int failureCount = 0;
}
