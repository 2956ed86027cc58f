package app.ui.binding

/** Base of the classes that hold data-binding adapter functions (their bind functions are static). */
open class BaseBindingAdapter
