/*
 * Exposes BaseModule's provideUniversalEventHandler as a Dagger factory. get delegates to the
 * static provideUniversalEventHandler, which calls the module's method and rejects a null result.
 */
package de.landavel.safes.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.base.presentation.handler.UniversalEventHandler;

public final class BaseModule_ProvideUniversalEventHandlerFactory implements Factory<UniversalEventHandler> {
  private final BaseModule module;

  public BaseModule_ProvideUniversalEventHandlerFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public UniversalEventHandler get() {
    return provideUniversalEventHandler(module);
  }

  public static BaseModule_ProvideUniversalEventHandlerFactory create(BaseModule module) {
    return new BaseModule_ProvideUniversalEventHandlerFactory(module);
  }

  public static UniversalEventHandler provideUniversalEventHandler(BaseModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so injection fails at
    // this point instead of passing null along.
    return Preconditions.checkNotNullFromProvides(instance.provideUniversalEventHandler());
  }
}
