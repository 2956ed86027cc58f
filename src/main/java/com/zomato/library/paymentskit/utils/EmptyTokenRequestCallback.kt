/*
 * No-op callback for places that require a () -> Unit.
 */
package com.zomato.library.paymentskit.utils

object EmptyTokenRequestCallback : () -> Unit
{
    override fun invoke() {}
}
