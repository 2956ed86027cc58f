package app.lifecycle

import androidx.lifecycle.Observer

/** An observer of values of any type; the implementer casts each value to what it shows. */
interface Observer2 : Observer<Any?>
