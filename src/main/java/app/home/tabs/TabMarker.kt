package app.home.tabs

// Marker interface
interface TabMarker
