package com.zomato.ui.android.zalvorix

import java.io.Serializable

data class ZalvoRixCoolDownData(
    val zalvoRixId: String,
    var impressionTimeStamp: Long,
    var tapTimeStamp: Long,
    var impressionCount: Int = 0,
    var tapCount: Int = 0,
    var sessionId: String
) : Serializable {
    /**
     * Equality and hash use only zalvoRixId, so records for one zalvorix with different counts,
     * timestamps or session compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return zalvoRixId == (other as? ZalvoRixCoolDownData)?.zalvoRixId
    }

    override fun hashCode(): Int {
        return zalvoRixId.hashCode()
    }
}
