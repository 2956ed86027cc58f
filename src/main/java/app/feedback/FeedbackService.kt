package app.feedback

/**
 * The feedback API: the gold FAQ page builds its feedback repository on it (through the Retrofit
 * helper), and the order tracking page's controller names it as the kind of permission request it
 * may be asked to handle.
 */
interface FeedbackService
