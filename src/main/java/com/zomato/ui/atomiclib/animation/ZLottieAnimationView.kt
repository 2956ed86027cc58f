/*
 * Lottie view that loads compositions from a URL so that only the newest request can set the
 * composition. Each call detaches the shared success listener from the previous task before
 * starting a new one. A slower earlier download therefore cannot overwrite a later one. A failed
 * load clears the stored task only if it is still the current one.
 */
package com.zomato.ui.atomiclib.animation

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask

class ZLottieAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LottieAnimationView(context, attrs, defStyleAttr) {

    /**
     * Task for the latest URL request; it is null before any load and after that task fails.
     */
    private var compositionTask: LottieTask<LottieComposition>? = null

    /**
     * A single listener instance, so it can be removed from an old task by identity and added to
     * the next one.
     */
    private val successListener = object : LottieListener<LottieComposition> {
        override fun onResult(result: LottieComposition) {
            setComposition(result)
        }
    }

    override fun setAnimationFromUrl(url: String?) {
        // Detach from the previous task first, holding the task's lock while removing.
        compositionTask?.let { task ->
            synchronized(task) {
                task.removeListener(successListener)
            }
        }
        compositionTask = LottieCompositionFactory.fromUrl(context, url).also { task ->
            task.addListener(successListener)
            // On failure the task is cleared if it is still the current one and logged; the
            // current composition stays.
            task.addFailureListener(object : LottieListener<Throwable> {
                override fun onResult(result: Throwable) {
                    if (compositionTask === task) compositionTask = null
                    val elog = "Failed to load from url = $url"
                    Log.e("LOTTIE", elog)
                }
            })
        }
    }

}
