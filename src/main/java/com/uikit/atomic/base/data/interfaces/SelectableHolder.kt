package com.uikit.atomic.base.data.interfaces

/**
 * Snippet data that exposes isSelected to the views and helpers that read it.
 */
interface SelectableHolder {
    var isSelected: Boolean?
}
