/*
 * Declares a plain Exception subclass constructed from just a message string.
 */
package com.zomato.ui.android.utils

class OnTrimMemoryException(message: String) : Exception(message)
