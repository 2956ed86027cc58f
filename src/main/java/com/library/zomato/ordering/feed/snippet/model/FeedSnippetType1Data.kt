package com.library.zomato.ordering.feed.snippet.model

/**
 * A person card of the feed (feed_snippet_type_1 items): the fields of [FeedPersonSnippetData],
 * parsed by Gson through its TypeToken in app.actions.types.
 */
class FeedSnippetType1Data : FeedPersonSnippetData()
