package com.library.zomato.ordering.data.pro

import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class ProOrderBuyProResult : Serializable
