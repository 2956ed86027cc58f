/*
 * Gson token for GoldCancelPopupData, returned for "cancel_gold_membership" actions.
 */
package app.actions.types

import app.client.main.membership.gold.cancel.data.GoldCancelPopupData
import com.google.gson.reflect.TypeToken

class CancelGoldMembershipType : TypeToken<GoldCancelPopupData?>()
