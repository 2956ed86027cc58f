/*
 * Declares a plain Exception subclass whose only content is its message.
 */
package com.zomato.ui.android.utils

class OffScreenSetException(message: String) : Exception(message)
