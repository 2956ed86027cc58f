package com.zomato.ui.android.utils

/** A screen was shown before the interaction it draws its content from was handed to it. */
class InteractionNotInitialisedException(message: String) : IllegalStateException(message)
