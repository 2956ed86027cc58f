package app.errors

/** Takes an exception that the app caught and handled (to be logged or reported). */
interface ExceptionHandler {
    fun handleException(e: Throwable)
}
