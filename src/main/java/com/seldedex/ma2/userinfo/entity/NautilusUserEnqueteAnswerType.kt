/*
 * Answer types of a survey question, with UNKNOWN as its own value beside the three forms.
 */
package com.seldedex.ma2.userinfo.entity

/**
 * 回答形式
 */
enum class NautilusUserEnqueteAnswerType {
    FREE_TEXT,
    SINGLE_SELECTION,
    MULTIPLE_SELECTION,
    UNKNOWN,
}
