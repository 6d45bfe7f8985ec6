package com.seldedex.ma2.apputil

/**
 * Where the app stands in its start flow; kept in AppSettings as [progressValue].
 */
enum class AppRunningState {
    INITIAL_LAUNCH,
    INTRODUCTION_SHOWING,
    TERMS_OF_USE_SHOWING,
    MEMBER_REGISTRATION_SHOWING,
    NORMAL_LAUNCH,
    VERSION_UP,
    CUSTOM_INITIAL_ENTRY_1,
    CUSTOM_INITIAL_ENTRY_2,
    CUSTOM_VERSION_UP_ENTRY_1,
    CUSTOM_VERSION_UP_ENTRY_2;

    val progressValue: String
        get() = name

    companion object {
        /** The state stored as [value]; nothing stored or an unknown value is INITIAL_LAUNCH. */
        fun fromProgressValue(value: String?): AppRunningState =
            values().firstOrNull { it.progressValue == value } ?: INITIAL_LAUNCH
    }
}
