/*
 * Base broadcast receiver whose onReceive is a no-op, so subclasses may override it or simply
 * inherit nothing.
 */
package de.landavel.safes.base.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class HiltBroadcastReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context?, intent: Intent?) = Unit
}
