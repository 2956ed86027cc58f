/*
 * Empty final class; PrefsStore's constructor takes an instance.
 */
package app.prefs;

public final class PrefsConfig {

}
