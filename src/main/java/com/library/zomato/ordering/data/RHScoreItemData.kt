package com.library.zomato.ordering.data

import java.io.Serializable

/**
 * One score of a restaurant's scores row in the review display. No code in the tree reads its
 * fields.
 */
class RHScoreItemData : Serializable
