/*
 * Lets a caller learn when LogoutTask has finished its background work.
 */
package app.session;

public interface LogoutCallback {
    void onLogoutFinished();
}
