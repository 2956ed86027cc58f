package com.zomato.ui.lib.organisms.snippets.video.utils

import java.util.Observable

/**
 * App-wide video settings shared by every video view model: sound on/off (observers are told when it
 * changes) and whether a non-container (floating) video model is active.
 */
class VideoPreferences private constructor() : Observable() {

    private fun publish(arg: Any?) {
        setChanged()
        notifyObservers(arg)
    }

    companion object {
        private val sharedInstance: VideoPreferences by lazy { VideoPreferences() }

        private var soundOn: Boolean = false

        private var nonContainerVMActive: Boolean = false

        @JvmStatic
        fun getInstance(): VideoPreferences = sharedInstance

        @JvmStatic
        fun isSoundOn(): Boolean = soundOn

        @JvmStatic
        fun setSoundOn(on: Boolean) {
            if (soundOn == on) return
            soundOn = on
            sharedInstance.publish(on)
        }

        @JvmStatic
        fun isNonContainerVMActive(): Boolean = nonContainerVMActive

        @JvmStatic
        fun setNonContainerVMActive(active: Boolean) {
            nonContainerVMActive = active
        }
    }
}
