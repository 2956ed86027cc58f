package app.restaurant.items.reviews

import com.library.zomato.ordering.restaurant.data.TypeTokenProvider

/** The app's [TypeTokenProvider], handed out by the navigator. */
class TypeTokenProviderImpl : TypeTokenProvider
