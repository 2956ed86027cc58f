package app.client.core.pay.success.items

import java.io.Serializable

/** The success page's disclaimer block ("disclaimer" of the user section). */
class FeedbackService : Serializable
