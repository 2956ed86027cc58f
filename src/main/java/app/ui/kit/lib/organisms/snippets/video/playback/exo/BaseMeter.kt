package app.ui.kit.lib.organisms.snippets.video.playback.exo

import com.google.android.exoplayer2.upstream.BandwidthMeter

/** The bandwidth meter handed to the player config; estimates come from [adapter]. */
class BaseMeter(val adapter: BandwidthMeterAdapter) : BandwidthMeter {
    override fun getBitrateEstimate(): Long = adapter.bitrateEstimate
}
