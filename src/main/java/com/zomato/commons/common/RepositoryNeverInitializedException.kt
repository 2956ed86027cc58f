package com.zomato.commons.common

/** Thrown when a shared repository is asked for before anything created it. */
class RepositoryNeverInitializedException : Exception("Repository was never initialized")
