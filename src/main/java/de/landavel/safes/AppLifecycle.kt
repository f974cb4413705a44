package de.landavel.safes

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells the listener when the app comes to the foreground (its first activity starts) and when it
 * leaves it (its last started activity stops). An activity restarted for a configuration change
 * does not count as leaving.
 */
class AppLifecycle(private val listener: AppLifecycleListener) : Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0
    private var changingConfigurations = false

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0 && !changingConfigurations) listener.onAppOpen()
        changingConfigurations = false
    }

    override fun onActivityStopped(activity: Activity) {
        changingConfigurations = activity.isChangingConfigurations
        if (--startedActivities == 0 && !changingConfigurations) listener.onAppClose()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
