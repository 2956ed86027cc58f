package com.library.zomato.ordering.dine.suborderCart.domain

/** Hands the cart's view model to the actions that run on it. */
class ViewModelHolder(val viewModel: DineSuborderCartViewModelImpl)
