package shared.base.login.events;

import java.util.concurrent.CopyOnWriteArrayList;

import shared.base.login.LoginListener;

/** The screens waiting for a sign-in; each is told once the user has signed in. */
public final class LoginEvents {
    private static final CopyOnWriteArrayList<LoginListener> listeners = new CopyOnWriteArrayList<>();

    private LoginEvents() {
    }

    public static void register(LoginListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public static void unregister(LoginListener listener) {
        listeners.remove(listener);
    }

    public static void notifyLoggedIn() {
        for (LoginListener listener : listeners) {
            listener.userHasLoggedIn();
        }
    }
}
