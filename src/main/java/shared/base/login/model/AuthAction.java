package shared.base.login.model;

import java.io.Serializable;

/** What to do once the user has signed in: a link to open. */
public class AuthAction implements Serializable {
    public String deeplink;

    public AuthAction(String deeplink) {
        this.deeplink = deeplink;
    }
}
