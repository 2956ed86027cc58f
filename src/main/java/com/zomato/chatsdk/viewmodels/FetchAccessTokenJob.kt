/*
 * Top-level suspending function that calls fetchAccessToken and returns its result.
 */
package com.zomato.chatsdk.viewmodels

import app.utils.fetchAccessToken

suspend fun fetchAccessTokenJob() = fetchAccessToken()
