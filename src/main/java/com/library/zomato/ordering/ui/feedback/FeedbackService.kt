package com.library.zomato.ordering.ui.feedback

/**
 * A page that takes the answers of the feedback and form sheets it opens; the sheets hand them
 * over through their own callback (the generic sheet's SheetCallback).
 */
interface FeedbackService
