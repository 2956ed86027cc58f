package com.library.zomato.ordering.feed.ui.interactions

import app.feed.snippet.SnippetType11ViewHolder
import app.feed.snippet.SnippetType12ViewHolder

/** What the rows of a post page ask of the page. */
interface FeedPostInteractions : SnippetType11ViewHolder.CommentLongClickListener,
    SnippetType12ViewHolder.RatingTagListener
