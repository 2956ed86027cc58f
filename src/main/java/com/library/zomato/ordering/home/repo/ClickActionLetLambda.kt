/*
 * Adapts a no-argument lambda into a Context callback that ignores the context and runs the
 * lambda.
 */
package com.library.zomato.ordering.home.repo

import android.content.Context

class ClickActionLetLambda(val postLoginLambda: () -> Unit) : (Context) -> Unit {
    override fun invoke(it: Context) {
        postLoginLambda()
    }
}
