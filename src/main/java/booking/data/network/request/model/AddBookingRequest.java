package booking.data.network.request.model;

import java.io.Serializable;

/**
 * The table search's booking request as the table finder keeps it between its steps.
 */
public class AddBookingRequest implements Serializable {
}
