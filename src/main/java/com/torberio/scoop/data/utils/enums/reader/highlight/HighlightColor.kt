/*
 * Offers five highlight colours, each giving a hex colour string chosen by theme.
 */
package com.torberio.scoop.data.utils.enums.reader.highlight

enum class HighlightColor {
    Blue {
        override fun generateHex(isDarkTheme: Boolean): String {
            return if (isDarkTheme) "#0060ae" else "#89e9ff"
        }
    },
    Red {
        override fun generateHex(isDarkTheme: Boolean): String {
            return if (isDarkTheme) "#933c4f" else "#ffcadd"
        }
    },
    Green {
        override fun generateHex(isDarkTheme: Boolean): String {
            return if (isDarkTheme) "#0e6708" else "#95ee7f"
        }
    },
    Orange {
        override fun generateHex(isDarkTheme: Boolean): String {
            return if (isDarkTheme) "#914106" else "#ffd18a"
        }
    },
    Purple {
        override fun generateHex(isDarkTheme: Boolean): String {
            return if (isDarkTheme) "#873591" else "#ffc6ff"
        }
    };


    /**
     * Each constant overrides this with two fixed "#rrggbb" strings; for example, Blue returns
     * "#0060ae" when isDarkTheme is true and "#89e9ff" otherwise.
     */
    abstract fun generateHex(isDarkTheme: Boolean): String

}
