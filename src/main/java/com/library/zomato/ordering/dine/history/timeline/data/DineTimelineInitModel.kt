package com.library.zomato.ordering.dine.history.timeline.data

import java.io.Serializable

/** What opens a dine-in order's timeline: the link's query parameters. */
class DineTimelineInitModel(val params: Map<String, String>?) : Serializable
