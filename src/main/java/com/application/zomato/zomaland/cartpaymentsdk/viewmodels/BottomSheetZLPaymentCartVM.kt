package com.application.zomato.zomaland.cartpaymentsdk.viewmodels

import androidx.lifecycle.ViewModel

/**
 * The view model of the event cart sheet that takes payment through the payments SDK; its
 * snippet list spaces its items with [SnippetSpacingConfiguration]. The built sheet
 * (BottomSheetZomalandPaymentCart) opens the event's cart page instead.
 */
class BottomSheetZLPaymentCartVM : ViewModel()
