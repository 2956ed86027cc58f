package app.base.permissions.core.android

import android.app.Activity

/** One runtime permission asked for by [activity]. */
class PermissionRequest(val permission: String, val activity: Activity)
