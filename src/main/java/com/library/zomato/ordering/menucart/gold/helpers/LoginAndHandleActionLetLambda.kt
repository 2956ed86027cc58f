/*
 * Adapts a no-argument callback into a Context-taking function, ignoring the context passed in.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import android.content.Context

internal class LoginAndHandleActionLetLambda(private val postLoginLambda: () -> Unit) :
    Function1<Context, Unit> {
    override fun invoke(it: Context) {
        postLoginLambda.invoke()
    }
}
