/*
 * An empty subclass that adds nothing to androidx FileProvider's behaviour.
 */
package com.zomato.chatsdk.utils.helpers

import androidx.core.content.FileProvider

class ChatFileProvider : FileProvider()
