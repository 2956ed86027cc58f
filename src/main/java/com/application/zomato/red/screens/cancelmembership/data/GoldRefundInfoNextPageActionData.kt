package com.application.zomato.red.screens.cancelmembership.data

import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class GoldRefundInfoNextPageActionData : Serializable
