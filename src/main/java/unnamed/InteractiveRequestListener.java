package unnamed;

import app.auth.error.AuthorizationError;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

/**
 * Receives either the record of an interactive request or the error it failed with.
 */
public interface InteractiveRequestListener {

    void onRequestRecord(final InteractiveRequestRecord interactiveRequestRecord);

    /**
     * Gets the error when the request fails instead of producing a record.
     */
    void onFailure(final AuthorizationError error);
}
