// Stand-in for the WebEngage Android SDK event reporting strategy.
package com.webengage.sdk.android.actions.database

enum class ReportingStrategy { BUFFER, FORCE_SYNC }
