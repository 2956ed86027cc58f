package app.atomic.snippets.mutable

/**
 * Snippet data that exposes nothing beyond its type to the views and helpers that read it.
 */
interface ResCardMutableData
