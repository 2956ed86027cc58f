package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

data class AuthActionData(

        @c("success_action")
        @a
        val successAction: ActionItemData?
) : ActionData{
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var ignorePostLoginLambda: Boolean? = null
}
