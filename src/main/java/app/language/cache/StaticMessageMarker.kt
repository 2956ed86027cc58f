package app.language.cache

// Marker interface; it declares no members.
interface StaticMessageMarker {}
