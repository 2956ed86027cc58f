package com.library.zomato.ordering.data

import java.io.Serializable

/** The confirmation step a payment change may carry before the order is placed. */
class ConfirmationView : Serializable
