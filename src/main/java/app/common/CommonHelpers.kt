package app.common

/** Helpers the app's resumed coroutine steps share. */
object CommonHelpers {

    /**
     * Throws the failure carried by a resumed step's [result] (a failed kotlin.Result in its raw
     * form); any other value passes.
     */
    @JvmStatic
    fun checkResult(result: Any?) {
        if (result == null || result.javaClass.name != "kotlin.Result\$Failure") return
        val field = result.javaClass.getDeclaredField("exception")
        field.isAccessible = true
        throw field.get(result) as Throwable
    }
}
