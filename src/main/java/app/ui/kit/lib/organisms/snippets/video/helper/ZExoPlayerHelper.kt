package app.ui.kit.lib.organisms.snippets.video.helper

import android.content.Context
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter

/**
 * Entry point to the app's player setup: one shared [ZToroExo] holding the default [Config]; a video
 * copies that config (changing e.g. its bandwidth meter) and gets an [ExoCreator] that makes players.
 */
object ZExoPlayerHelper {

    private var toroExo: ZToroExo? = null

    @JvmStatic
    fun getZToroExo(context: Context?): ZToroExo =
        toroExo ?: ZToroExo(context?.applicationContext).also { toroExo = it }

    class ZToroExo(val context: Context?) {
        val config: Config = Config(DefaultBandwidthMeter())

        fun createExoCreator(config: Config): ExoCreator = ExoCreator(config).also { it.context = context }
    }

    class Config(val bandwidthMeter: BandwidthMeter) {
        fun newBuilder(): Builder = Builder(bandwidthMeter)

        class Builder(private var bandwidthMeter: BandwidthMeter) {
            fun setBandwidthMeter(meter: BandwidthMeter): Builder {
                bandwidthMeter = meter
                return this
            }

            fun build(): Config = Config(bandwidthMeter)
        }
    }

    class ExoCreator(val config: Config) {
        internal var context: Context? = null

        fun createPlayer(): Player =
            SimpleExoPlayer.Builder(context).setBandwidthMeter(config.bandwidthMeter).build()
    }
}
