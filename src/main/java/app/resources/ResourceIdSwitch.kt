package app.resources

import app.navigation.ActionHandlers
import app.resources3.ResourceUtils

/**
 * Chooses between an old and a new string resource, depending on the flag read from the navigator.
 */
object ResourceIdSwitch {
    var oldIdsEnabled: Boolean? = null

    /**
     * Read once, when this object is first used; later changes to the navigator's state are never
     * picked up.
     */
    init {
        val activityNavigator = ActionHandlers.activityNavigator
        oldIdsEnabled = activityNavigator?.isClickable()
    }

    @JvmStatic
    fun resolveString(oldId: Int, newId: Int): String {
        // A null flag from a missing navigator falls back to the new id.
        if (oldIdsEnabled == true) {
            return ResourceUtils.getString(oldId)
        }
        return ResourceUtils.getString(newId)

    }

}
