package app.signup

/** Tracks the membership signup sheet's submissions. */
class SignupTracker
