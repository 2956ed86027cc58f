/*
 * Declares a CancellationException subtype that carries only a message string.
 */
package com.zomato.ui.android.utils

import java.util.concurrent.CancellationException

class EvlaVikPaymentsInteractionException(message: String) : CancellationException(message)
