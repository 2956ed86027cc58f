package com.application.zomato.zomaland.v2.data

import com.zomato.zdatakit.userModals.BaseResponse

/** The festival's ticket page answer (zomaland/tickets); no screen reads its content yet. */
class ZomalandTicketData : BaseResponse()
