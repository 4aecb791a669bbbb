/*
 * Notification modes that each supply a display title, which toString returns, so printing
 * NOTIFY_NONE gives Disabled.
 */
package com.bririnix.android.data

enum class NotifyMode {
    NOTIFY_UNKNOWN {
        override val title: String
            get() = "Unknown"
    },
    NOTIFY_NONE {
        override val title: String
            get() = "Disabled"
    },
    NOTIFY_MENTION {
        override val title: String
            get() = "Mention"
    },
    NOTIFY_ALL {
        override val title: String
            get() = "Enabled"
    };

    abstract val title: String
    override fun toString(): String {
        return title
    }
}
