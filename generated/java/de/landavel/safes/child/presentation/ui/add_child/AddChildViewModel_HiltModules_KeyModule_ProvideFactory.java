/*
 * Adapts KeyModule.provide to a Dagger Factory of String. Both get and the static provide return
 * the view model's class name after a non-null check, and create returns one shared instance.
 */
package de.landavel.safes.child.presentation.ui.add_child;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddChildViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddChildViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddChildViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class creates INSTANCE only when create first reads it.
  private static final class InstanceHolder {
    private static final AddChildViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddChildViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
