package booking.model;

/** A table booking's rating as it is sent: the booking, its rating, the picked reason ids and the guest's words. */
public class RatingSubmission {
    public String orderId;
    public boolean medio;
    public String rating;
    public String selectedIds;
    public String feedback;
    public boolean visited;
}
