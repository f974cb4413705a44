// Stand-in for the WebEngage Android SDK activity lifecycle callbacks: registering them starts the SDK
// with the given configuration.
package com.webengage.sdk.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

class WebEngageActivityLifeCycleCallbacks(context: Context, config: WebEngageConfig) : Application.ActivityLifecycleCallbacks {
    init {
        WebEngage.get().config = config
        WebEngage.get().context = context.applicationContext
    }

    /**
     * Each callback does nothing here, whereas WebEngage's use activity changes to track app
     * sessions.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
