package com.zomato.ui.atomiclib.data.interfaces

/**
 * Snippet data that exposes nothing beyond its type to the views and helpers that read it.
 */
interface LayoutConfigHolder
