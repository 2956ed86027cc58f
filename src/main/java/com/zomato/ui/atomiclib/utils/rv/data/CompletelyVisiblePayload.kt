/*
 * Serializable data class that wraps a single visibility flag.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

data class CompletelyVisiblePayload(val visible: Boolean) : Serializable
