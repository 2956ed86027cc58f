package app.events;

/**
 * Hears the app's social events: a data event (from a dispatcher, with its id, message and data)
 * and a change of follow state on a user (event 300 follow, 301 unfollow; the user object, whether
 * the viewer now follows them, and the module it came from).
 */
public interface FollowEventListener {
    void onDataEvent(int eventDispatcher, int eventId, String message, Object objectData);

    void onFollowUpdated(int eventid, int transtype, int newstatus, Object object, int index, boolean isFollowing, String sourceModule);
}
