package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import java.io.Serializable

/**
 * The dine-in bottom sheet that a tracking-page blocker may carry. Nothing reads its content
 * yet, so it holds no fields; the server's keys are skipped when it is parsed.
 */
class DineBottomSheetBlockerData : Serializable
