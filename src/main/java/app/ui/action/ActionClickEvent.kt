package app.ui.action

/** The click that led to an action being handled; callers may subclass it to carry their own details. */
open class ActionClickEvent
