// Stand-in for the WebEngage Android SDK configuration (WebEngageConfig and its Builder).
package com.webengage.sdk.android

import com.webengage.sdk.android.actions.database.ReportingStrategy

class WebEngageConfig private constructor(builder: Builder) {
    val webEngageKey = builder.webEngageKey
    val debugMode = builder.debugMode
    val eventReportingStrategy = builder.eventReportingStrategy
    val pushSmallIcon = builder.pushSmallIcon

    /**
     * Only four of WebEngage's builder settings exist here; any other setter is missing.
     */
    class Builder {
        internal var webEngageKey: String? = null
        internal var debugMode = false
        internal var eventReportingStrategy = ReportingStrategy.BUFFER
        internal var pushSmallIcon = 0

        fun setWebEngageKey(key: String) = apply { webEngageKey = key }
        fun setDebugMode(debug: Boolean) = apply { debugMode = debug }
        fun setEventReportingStrategy(strategy: ReportingStrategy) = apply { eventReportingStrategy = strategy }
        fun setPushSmallIcon(resId: Int) = apply { pushSmallIcon = resId }
        fun build() = WebEngageConfig(this)
    }
}
