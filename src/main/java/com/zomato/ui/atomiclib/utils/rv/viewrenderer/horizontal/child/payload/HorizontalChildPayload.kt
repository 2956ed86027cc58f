package com.zomato.ui.atomiclib.utils.rv.viewrenderer.horizontal.child.payload

/**
 * Payload for notifyItemChanged on a horizontal list row: the row passes [payload] on to its
 * child at [position] instead of rebinding the whole row.
 */
data class HorizontalChildPayload(val position: Int, val payload: Any?)
