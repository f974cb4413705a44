/*
 * Hands the view model's key string to Dagger through one shared factory instance. It delegates to
 * KeyModule.provide() and checks the result for null.
 */
package de.landavel.safes.parent.presentation.choose_avatar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseAvatarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseAvatarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // KeyModule.provide() returns a string literal, so this null check never throws here.
    return Preconditions.checkNotNullFromProvides(ChooseAvatarViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder delays building INSTANCE until create() first touches it, and JVM class
   * initialization builds it exactly once.
   */
  private static final class InstanceHolder {
    private static final ChooseAvatarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseAvatarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
