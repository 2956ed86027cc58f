/*
 * Acts as a no-argument function that returns a new DismissAction on each call.
 */
package com.library.zomato.ordering.preferences.domain

import app.preferences.data.DismissAction

class DismissActionTrackerProvider() : () -> DismissAction {
    public override operator fun invoke(): DismissAction {
        return DismissAction()
    }
}
