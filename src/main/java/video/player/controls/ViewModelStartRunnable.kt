/*
 * Wraps vm.startPlayback() in a Runnable so it can be posted or scheduled.
 */
package video.player.controls

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM

class ViewModelStartRunnable(private val vm: BaseVideoVM) : Runnable {
    override fun run() {
        vm.startPlayback()
    }
}
