package com.application.zomato.zomaland.v2.data

import com.zomato.zdatakit.userModals.BaseResponse

/** One ticket's full answer after a ticket action (zomaland/tickets); no screen reads its content yet. */
class ZLFullTicketData : BaseResponse()
