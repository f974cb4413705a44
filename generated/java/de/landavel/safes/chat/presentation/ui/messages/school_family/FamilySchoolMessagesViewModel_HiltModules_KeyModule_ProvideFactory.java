/*
 * Supplies the FamilySchoolMessagesViewModel key string as a Dagger Factory. The create method
 * returns a single shared instance, and get simply calls the static provide method.
 */
package de.landavel.safes.chat.presentation.ui.messages.school_family;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FamilySchoolMessagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FamilySchoolMessagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws NullPointerException if KeyModule.provide ever yields null, so the key set never
    // holds null.
    return Preconditions.checkNotNullFromProvides(FamilySchoolMessagesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FamilySchoolMessagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilySchoolMessagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
