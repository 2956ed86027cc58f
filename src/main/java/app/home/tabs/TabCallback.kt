package app.home.tabs

/**
 * Declares no members, so it only works as a type.
 */
interface TabCallback
