/*
 * Supplies GeneratePubnubToken objects, which need no dependencies.
 */
package de.landavel.safes.notification.domain.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GeneratePubnubToken_Factory implements Factory<GeneratePubnubToken> {
  @Override
  public GeneratePubnubToken get() {
    // Builds a new use case per call; only the factory itself is shared.
    return newInstance();
  }

  public static GeneratePubnubToken_Factory create() {
    // Every create returns the one shared factory held by InstanceHolder, whose field the JVM
    // initialises on first use of that holder class.
    return InstanceHolder.INSTANCE;
  }

  public static GeneratePubnubToken newInstance() {
    return new GeneratePubnubToken();
  }

  private static final class InstanceHolder {
    private static final GeneratePubnubToken_Factory INSTANCE = new GeneratePubnubToken_Factory();
  }
}
