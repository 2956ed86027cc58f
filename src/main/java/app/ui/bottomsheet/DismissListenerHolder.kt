package app.ui.bottomsheet

import app.ui.messageaction.SheetDismissListener
import kotlin.jvm.internal.Ref

/**
 * Holds the popup a prompt shows (set once it is built), so that the popup's own buttons can
 * close it (unnamed.ElementClickListener).
 */
open class DismissListenerHolder(@JvmField val listenerRef: Ref.ObjectRef<SheetDismissListener?>)
