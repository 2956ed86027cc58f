/*
 * Interface with no methods, implemented by PrefsStore.
 */
package app.prefs;

public interface PrefsContract {

}
