/*
 * Adapts a no-argument Kotlin function to Runnable by calling it from run.
 */
package com.library.zomato.ordering.menucart.repo

class InvokeRunnable(private val function: () -> Unit) : Runnable {
    override fun run() {
        function()
    }
}
