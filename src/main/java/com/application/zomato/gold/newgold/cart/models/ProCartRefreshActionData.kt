package com.application.zomato.gold.newgold.cart.models

import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class ProCartRefreshActionData : Serializable
