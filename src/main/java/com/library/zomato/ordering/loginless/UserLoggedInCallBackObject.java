/*
 * Base for login callbacks that also keep the listener object they were created for, so registered
 * callbacks can later be found by that object.
 */
package com.library.zomato.ordering.loginless;

public abstract class UserLoggedInCallBackObject implements UserLoggedInCallBack {

    private final Object listener;

    public UserLoggedInCallBackObject(Object listener) {
        this.listener = listener;
    }

    public Object getListener() {
        return listener;
    }

    @Override
    public abstract UserLoggedInAction getUserLoggedInAction();

    @Override
    public abstract void userHasLoggedIn();

}
