/*
 * Gson-parsed blocker config whose id keys a state saved through PrefsHelper. processingBlocker
 * sets the state to 1 and markBlockerAsProcessed sets it to 2. getBlockerState and
 * isBlockerAlreadyProcessed read it back. A null or empty id produces an empty key, so writes are
 * skipped and reads report not processed (0).
 */
package com.library.zomato.ordering.crystalrevolution.data

import app.resources3.PrefsHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlockerConfigData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("delay") val delay: Float? = null,
    @Expose @SerializedName("id") val id: String? = null
) : Serializable {
    /**
     * For id "abc" the key is "blocker_state_for_id_abc". A null or empty id gives an empty key.
     */
    private fun getBlockerPrefKey() =
        id?.takeIf { it.isNotEmpty() }?.run { BLOCKER_ID_KEY_PREFIX + this } ?: ""

    fun isBlockerAlreadyProcessed() = (getBlockerState() == BLOCKER_STATE_PROCESSED)

    fun markBlockerAsProcessed() {
        getBlockerPrefKey().takeIf { it.isNotEmpty() }?.let {
            PrefsHelper.putInt(it, BLOCKER_STATE_PROCESSED)
        }
    }

    /**
     * Falls back to BLOCKER_STATE_NOT_PROCESSED both when the key is empty and when nothing is
     * stored under it.
     */
    fun getBlockerState(): Int =
        getBlockerPrefKey().takeIf { it.isNotEmpty() }?.run {
            PrefsHelper.getInt(this, BLOCKER_STATE_NOT_PROCESSED)
        } ?: BLOCKER_STATE_NOT_PROCESSED

    fun processingBlocker() {
        getBlockerPrefKey().takeIf { it.isNotEmpty() }?.let {
            PrefsHelper.putInt(it, BLOCKER_STATE_PROCESSING)
        }
    }

    companion object {
        private const val BLOCKER_ID_KEY_PREFIX = "blocker_state_for_id_"
        private const val BLOCKER_ID_MAX_REPEAT_COUNT_KEY_PREFIX = "blocker_id_max_repeat_count_"
        const val BLOCKER_STATE_NOT_PROCESSED = 0
        const val BLOCKER_STATE_PROCESSING = 1
        const val BLOCKER_STATE_PROCESSED = 2
    }

    /**
     * Follows the same id rule as the state key but uses the repeat-count prefix.
     */
    fun getBlockerMaxRepeatCountKey() = id?.takeIf { it.isNotEmpty() }?.run {
        BLOCKER_ID_MAX_REPEAT_COUNT_KEY_PREFIX + this
    } ?: ""
}
