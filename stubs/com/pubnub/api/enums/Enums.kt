// Stand-in for the PubNub Kotlin SDK 7.x enums the app names (com.pubnub.api.enums).
package com.pubnub.api.enums

enum class PNLogVerbosity { NONE, BODY }

enum class PNReconnectionPolicy { NONE, LINEAR, EXPONENTIAL }

enum class PNPushType { APNS, APNS2, FCM, MPNS }

enum class PNPushEnvironment { DEVELOPMENT, PRODUCTION }
