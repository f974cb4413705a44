/*
 * Wraps the SchoolMessagesViewModel key string in a Dagger Factory. The create method hands out
 * one lazily built shared instance, and get delegates to the static provide method.
 */
package de.landavel.safes.chat.presentation.ui.messages.school;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolMessagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SchoolMessagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide makes this throw NullPointerException rather than pass null
    // on.
    return Preconditions.checkNotNullFromProvides(SchoolMessagesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SchoolMessagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SchoolMessagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
