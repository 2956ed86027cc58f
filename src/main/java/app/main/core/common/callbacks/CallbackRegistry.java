package app.main.core.common.callbacks;

import com.library.zomato.ordering.loginless.UserLoggedInCallBackObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The callbacks that UserLoggedInCallbacks registers for methods marked @UserLoggedIn, and
 * removes again on unregister.
 */
public final class CallbackRegistry {
    public static final List<UserLoggedInCallBackObject> callbacks = new ArrayList<>();

    private CallbackRegistry() {
    }
}
