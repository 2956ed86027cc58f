package com.library.zomato.ordering.feed.snippet.model

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class FeedSnippetType1Data : Serializable, UniversalRvData, AnimationMarker
