/*
 * Runs the lambda at once on the current thread, with no dispatcher switch.
 */
package com.zomato.loginkit.oauth

internal suspend fun runOnMain(lambda: () -> Unit) {
    lambda.invoke()
}
