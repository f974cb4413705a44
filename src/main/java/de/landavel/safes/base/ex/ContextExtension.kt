/*
 * Opens a chooser of installed apps that handle a mailto view intent; the first match's launch
 * intent is the chooser target, and all matches are added as labeled initial intents.
 */
package de.landavel.safes.base.ex

import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build

fun Context.openMailbox(chooserTitle: String) {
    val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))
    // API 33 and later use the ResolveInfoFlags overload, while older versions use the deprecated
    // int overload; both pass no flags.
    val activities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.queryIntentActivities(emailIntent, PackageManager.ResolveInfoFlags.of(0))
    } else {
        @Suppress("DEPRECATION")
        packageManager.queryIntentActivities(emailIntent, 0)
    }

    // If no app handles mailto, nothing is started.
    if (activities.isNotEmpty()) {
        val launchIntent = packageManager.getLaunchIntentForPackage(activities.first().activityInfo.packageName)
        val chooserIntent = Intent.createChooser(launchIntent, chooserTitle)
        // Lists every found app in the chooser, not just the first.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, activities.toLabeledIntentArray(packageManager))
        startActivity(chooserIntent)
    }
}

/**
 * Builds each app's launch intent, labeled with its package name, display label and icon.
 */
private fun List<ResolveInfo>.toLabeledIntentArray(packageManager: PackageManager) = map {
    val packageName = it.activityInfo.packageName
    LabeledIntent(packageManager.getLaunchIntentForPackage(packageName), packageName, it.loadLabel(packageManager), it.icon)
}.toTypedArray()
