package com.application.zomato.zomatoPayV2.cartPage.data.model

import kotlinx.coroutines.CancellationException

/**
 * The cause a pay-at-restaurant cart cancels its running fetch with when a newer user action
 * starts another, so only the latest response is shown.
 */
object ZomatoPayV2NewUserInteractionException : CancellationException("A newer user interaction replaced this request")
