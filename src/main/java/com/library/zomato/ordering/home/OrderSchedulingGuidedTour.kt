/*
 * Function object that always returns GuidedTourState.DEFAULT, with no inputs or state.
 */
package com.library.zomato.ordering.home

import core.app.library.ordering.common.tour.GuidedTourState

object OrderSchedulingGuidedTour : () -> GuidedTourState {
    override fun invoke(): GuidedTourState {
        return GuidedTourState.DEFAULT
    }
}
