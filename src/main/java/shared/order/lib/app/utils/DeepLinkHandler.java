package shared.order.lib.app.utils;

import shared.base.login.model.AuthAction;

/** A screen that carries on with an action once the user has signed in for it. */
public interface DeepLinkHandler {
    void handleDeepLink(AuthAction action);
}
