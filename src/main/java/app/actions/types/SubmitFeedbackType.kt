/*
 * Gson token for FeedbackFormActionData, returned for "submit_feedback" actions.
 */
package app.actions.types

import app.client.main.membership.gold.cancel.data.FeedbackFormActionData
import com.google.gson.reflect.TypeToken

class SubmitFeedbackType : TypeToken<FeedbackFormActionData?>()
