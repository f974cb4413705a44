/*
 * Hands Dagger a CanAddDevice built from an ErrorHandler, a ChildRepository and a
 * ParentRepository. The constructor or create keeps the three providers in final fields. Each
 * get() resolves all three in that order before newInstance calls the constructor, and a new
 * object results every time.
 */
package de.landavel.safes.profile.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.parent.domain.repository.ParentRepository;

import javax.inject.Provider;

public final class CanAddDevice_Factory implements Factory<CanAddDevice> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<ParentRepository> parentRepositoryProvider;

  public CanAddDevice_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<ParentRepository> parentRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.parentRepositoryProvider = parentRepositoryProvider;
  }

  @Override
  public CanAddDevice get() {
    // The resolution order mirrors the constructor's parameters: error handler, then child
    // repository, then parent repository. A null provider surfaces here as a NullPointerException.
    return newInstance(errorHandlerProvider.get(), childRepositoryProvider.get(), parentRepositoryProvider.get());
  }

  public static CanAddDevice_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<ParentRepository> parentRepositoryProvider) {
    return new CanAddDevice_Factory(errorHandlerProvider, childRepositoryProvider, parentRepositoryProvider);
  }

  /**
   * Direct construction path that get() delegates to. A caller holding concrete repositories can
   * use it and skip providers entirely.
   */
  public static CanAddDevice newInstance(ErrorHandler errorHandler,
      ChildRepository childRepository, ParentRepository parentRepository) {
    return new CanAddDevice(errorHandler, childRepository, parentRepository);
  }
}
