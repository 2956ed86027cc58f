package shared.base.login;

/** Told when the user signs in while the screen is open. */
public interface LoginListener {
    void userHasLoggedIn();
}
