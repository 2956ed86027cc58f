/*
 * Turns each non-private method annotated with UserLoggedIn on a listener into a callback in the
 * shared CallbackRegistry list, and removes those callbacks again by listener identity. register
 * wraps each annotated method in a UserLoggedInCallBackObject that remembers the listener and the
 * annotation's action. unregister walks the same list.
 */
package com.library.zomato.ordering.loginless;

import app.main.core.common.callbacks.CallbackRegistry;
import app.main.core.common.callbacks.UserLoggedIn;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;

public class UserLoggedInCallbacks {

    public static void register(Object listener) {

        // Only methods declared by the listener's own class are scanned; annotated methods
        // inherited from a superclass are not found.
        Method[] declaredMethods = listener.getClass().getDeclaredMethods();
        if (declaredMethods == null) {
            return;
        }
        for (final Method method : declaredMethods) {
            UserLoggedIn userLoggedIn = method.getAnnotation(UserLoggedIn.class);
            if (userLoggedIn != null) {
                // Checks the private bit, so this fires whenever private is among the method's
                // modifiers.
                if (Modifier.isPrivate(method.getModifiers())) {
                    throw new RuntimeException(new StringBuilder("Please make ").
                            append(method.getName()).append("public").toString());
                }
                final UserLoggedInAction action = userLoggedIn.action();
                // One callback per annotated method; registering the same listener twice adds a
                // second set.
                UserLoggedInCallBackObject loggedInInterface = new UserLoggedInCallBackObject(listener) {

                    @Override
                    public void userHasLoggedIn() {
                        try {
                            // Called with no arguments, so the annotated method must take none;
                            // exceptions from the call are printed, not passed on.
                            method.invoke(listener);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public UserLoggedInAction getUserLoggedInAction() {
                        return action;
                    }
                };
                CallbackRegistry.callbacks.add(loggedInInterface);
            }
        }
    }

    public static void unregister(Object listener) {
        // Removal goes through the iterator so the list can change while it is walked; each
        // callback whose listener is the same object by == is dropped, duplicates included.
        for (Iterator<UserLoggedInCallBackObject> iterator = CallbackRegistry.callbacks.iterator(); iterator.hasNext(); ) {
            UserLoggedInCallBackObject userLoggedInCallBack = iterator.next();
            if (listener == userLoggedInCallBack.getListener()) {
                iterator.remove();
            }
        }
    }
}
