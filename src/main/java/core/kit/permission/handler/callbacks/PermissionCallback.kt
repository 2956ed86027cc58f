package core.kit.permission.handler.callbacks

import android.app.Activity

/** One runtime permission to ask for, and the screen that asks (and gets the result). */
class PermissionCallback(@JvmField val permission: String, @JvmField val activity: Activity)
