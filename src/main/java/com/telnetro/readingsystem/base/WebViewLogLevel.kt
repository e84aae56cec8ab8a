package com.telnetro.readingsystem.base

/** How much the reading system logs; a message is logged when its level is at least the set one. */
enum class WebViewLogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
