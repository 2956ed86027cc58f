/*
 * Mutable record of one request's connect and resolve times, remote IP address and connection
 * state, compared by value over all four fields.
 */
package app.network.metrics

import com.library.zomato.jumbo2.tables.AppRequestMetric

/**
 * Defaults describe an established connection with zero times and an empty IP address.
 */
class CallMetric(
    var connectTime: Long = 0L,
    var resolveTime: Long = 0L,
    var ipAddress: String = "",
    var connectionState: AppRequestMetric.ConnectionState = AppRequestMetric.ConnectionState.ESTABLISHED
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallMetric) return false

        if (this.connectTime != other.connectTime) return false
        if (this.resolveTime != other.resolveTime) return false
        if (this.ipAddress != other.ipAddress) return false
        if (this.connectionState != other.connectionState) return false

        return true
    }

    /**
     * Combines the same four fields as equals with the 31-multiplier pattern, so equal metrics
     * hash alike; since the fields are mutable, changing one after using the object as a hash key
     * breaks lookups.
     */
    override fun hashCode(): Int {
        var result = connectTime.hashCode()
        result = 31 * result + resolveTime.hashCode()
        result = 31 * result + ipAddress.hashCode()
        result = 31 * result + connectionState.hashCode()
        return result
    }

    override fun toString(): String {
        return "CallMetric(connectTime=$connectTime, resolveTime=$resolveTime, ipAddress=$ipAddress, connectionState=$connectionState)"
    }
}
