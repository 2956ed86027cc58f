package app.ui.tippill

/**
 * Something that runs a repeating animation and lets others hold it: each holder pauses it under
 * its own key (e.g. "animation_pauser_lifecycle") and resumes it with the same key; the animation
 * runs only while no key holds it.
 */
interface AnimationEventListener {
    fun pauseAnimation(key: String)
    fun resumeAnimation(key: String)
}
