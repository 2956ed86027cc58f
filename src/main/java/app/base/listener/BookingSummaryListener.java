package app.base.listener;

/**
 * Told how loading a booking for its summary goes: started, loaded, or failed with a message.
 */
public interface BookingSummaryListener {
    void onDataLoaded();

    void onLoadStarted();

    void onLoadFailed(String message);
}
