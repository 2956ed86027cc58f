/*
 * Invoking the object runs the stored suspend block directly in the caller's coroutine.
 */
package com.library.zomato.ordering.menucart.repo

import kotlinx.coroutines.CoroutineScope

internal class ExecuteOnMainBlock(private var scope: CoroutineScope, private val block: suspend () -> Unit) {
    suspend operator fun invoke() {
        block()
    }
}
