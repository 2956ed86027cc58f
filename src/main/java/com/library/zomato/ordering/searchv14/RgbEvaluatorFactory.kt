/*
 * Singleton factory that returns a new ArgbEvaluator on every call.
 */
package com.library.zomato.ordering.searchv14

import app.resources3.ArgbEvaluator

object RgbEvaluatorFactory : () -> ArgbEvaluator {
    override fun invoke() = ArgbEvaluator()
}
