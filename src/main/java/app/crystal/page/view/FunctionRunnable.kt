/*
 * Adapts a Kotlin lambda to Runnable; each run invokes it once.
 */
package app.crystal.page.view

class FunctionRunnable(val action: () -> Unit) : Runnable {

    override fun run() {
        action.invoke()
    }

}
