package app.utils

import app.resources3.ResourceUtils

/** Facts about the installed app, read from the package manager through the app context. */
object AppInfo {

    /** The installed version's name, or "" when the context or package info is not to be had. */
    @JvmStatic
    fun getVersionName(): String {
        val context = ResourceUtils.appContext ?: return ""
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
