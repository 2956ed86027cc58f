package com.library.zomato.ordering.restaurant.data

/**
 * What the app gives the restaurant library for reading its review payloads (the navigator hands
 * one out through getTypeTokenProvider). No member is called yet.
 */
interface TypeTokenProvider
