/*
 * Runnable posted after the polling delay; running it hides the loader.
 */
package app.crystal.viewmodel

class PollingTask(private val viewModel: CrystalViewModel) : Runnable {

    override fun run() {
        viewModel.setLoaderVisible(false)
    }
}
