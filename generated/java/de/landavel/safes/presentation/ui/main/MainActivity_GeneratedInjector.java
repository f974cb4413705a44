/*
 * Declares how a MainActivity instance receives its injected members.
 */
package de.landavel.safes.presentation.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity unsafeCastHiltActivity);
}
