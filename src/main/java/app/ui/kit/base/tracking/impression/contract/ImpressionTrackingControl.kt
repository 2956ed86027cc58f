package app.ui.kit.base.tracking.impression.contract

/**
 * Data that can turn off the impression events its view would send.
 */
interface ImpressionTrackingControl {
    fun disableImpressionTracking(): Boolean
}
