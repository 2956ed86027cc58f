/*
 * Wraps the action to run after a successful login as an ActionData.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthActionData(

        @SerializedName("success_action")
        @Expose
        val successAction: ActionItemData?
) : ActionData{
    /**
     * It is declared in the class body, so equals, hashCode, toString and copy ignore it, and a
     * copy starts with null here.
     */
    var ignorePostLoginLambda: Boolean? = null
}
