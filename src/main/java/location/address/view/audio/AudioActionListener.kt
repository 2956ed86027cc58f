package location.address.view.audio

/** What a voice-instruction row asks of its page: run a recording action, and whether the mic may be used. */
interface AudioActionListener {
    fun onActionClicked(actionName: String)

    fun checkMicPermission(): Boolean
}
