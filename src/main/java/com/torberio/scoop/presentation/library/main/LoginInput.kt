package com.torberio.scoop.presentation.library.main

/** The library screen to build once login from the library tab has succeeded. */
enum class LoginSelectedContentType { VIEW_PAGER, ONBOARDING }

/** What the library tab hands to login: the screen to build afterwards. */
data class LoginInput(val selectedContentType: LoginSelectedContentType)
