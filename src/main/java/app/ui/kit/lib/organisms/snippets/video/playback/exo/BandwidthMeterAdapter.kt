package app.ui.kit.lib.organisms.snippets.video.playback.exo

import com.google.android.exoplayer2.upstream.BandwidthMeter

/**
 * Wraps a bandwidth meter with a starting bitrate: while the meter has no estimate above zero,
 * [getBitrateEstimate] answers [initialBitrate].
 */
class BandwidthMeterAdapter(private val meter: BandwidthMeter, private val initialBitrate: Long) : BandwidthMeter {
    override fun getBitrateEstimate(): Long {
        val estimate = meter.bitrateEstimate
        return if (estimate > 0) estimate else initialBitrate
    }
}
