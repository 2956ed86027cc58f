/*
 * Lists the two CSAT question kinds: text and multi-select.
 */
package com.zomato.chatsdk.chatuikit.data

enum class CSATQuestionType {
    TEXT,
    MULTI_SELECT
}
