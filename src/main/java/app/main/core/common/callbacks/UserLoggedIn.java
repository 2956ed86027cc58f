package app.main.core.common.callbacks;

import com.library.zomato.ordering.loginless.UserLoggedInAction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public no-argument method to be called once the user has logged in for the given
 * action; UserLoggedInCallbacks.register finds it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UserLoggedIn {
    UserLoggedInAction action();
}
