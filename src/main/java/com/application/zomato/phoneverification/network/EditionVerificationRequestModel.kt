package com.application.zomato.phoneverification.network

/** Body of the card-edition verification calls; callers send it as built, with no fields of its own. */
class EditionVerificationRequestModel
