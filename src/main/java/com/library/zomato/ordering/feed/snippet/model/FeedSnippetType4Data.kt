package com.library.zomato.ordering.feed.snippet.model

import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class FeedSnippetType4Data : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
