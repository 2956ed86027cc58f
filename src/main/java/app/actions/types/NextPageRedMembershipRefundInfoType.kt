/*
 * Gson token for GoldRefundInfoNextPageActionData, which resolveType returns for
 * "next_page_red_membership_refund_info".
 */
package app.actions.types

import com.application.zomato.red.screens.cancelmembership.data.GoldRefundInfoNextPageActionData
import com.google.gson.reflect.TypeToken

class NextPageRedMembershipRefundInfoType : TypeToken<GoldRefundInfoNextPageActionData?>()
