package com.library.zomato.ordering.loginless;

/**
 * A callback told once the user has logged in, with the action the login was for.
 */
public interface UserLoggedInCallBack {
    UserLoggedInAction getUserLoggedInAction();

    void userHasLoggedIn();
}
