/*
 * Dagger factory that hands out the view model key returned by KeyModule.provide(), using a single
 * shared factory instance.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseDownloadPreferenceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseDownloadPreferenceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized only on first access here, so the single instance is created
    // lazily, and Java class initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, because a @Provides method without a nullable
    // marker must not yield null.
    return Preconditions.checkNotNullFromProvides(ChooseDownloadPreferenceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChooseDownloadPreferenceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseDownloadPreferenceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
