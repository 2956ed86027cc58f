package com.application.zomato.language.data

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body of [StaticMessageDbWrapper.populateStaticStringsCache] as a class, so Java
 * callers can launch it (`launch(scope, context, null, new …(null), …)`).
 */
class StaticMessageDbWrapperPopulateStaticStringsCache1(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend () -> Unit = { StaticMessageDbWrapper.populateStaticStringsCache() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as (Continuation<Unit>) -> Any?).invoke(continuation)
}
