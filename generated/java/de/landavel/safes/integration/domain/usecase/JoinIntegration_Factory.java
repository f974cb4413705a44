/*
 * Supplies JoinIntegration objects to Dagger from five providers: an error handler, the
 * integration repository, and the credential, parent and child repositories. The constructor only
 * stores the providers. get resolves each one and passes the results to newInstance, which calls
 * the JoinIntegration constructor with the arguments in the same order. create is a static
 * shortcut to the constructor, and newInstance lets a caller that already holds the five
 * dependencies skip the providers entirely.
 */
package de.landavel.safes.integration.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.base.domain.error.ErrorHandler;
import de.landavel.safes.child.domain.repository.ChildRepository;
import de.landavel.safes.credential.domain.repository.CredentialRepository;
import de.landavel.safes.integration.domain.repository.IntegrationRepository;
import de.landavel.safes.parent.domain.repository.ParentRepository;

import javax.inject.Provider;

public final class JoinIntegration_Factory implements Factory<JoinIntegration> {
  /**
   * Providers are kept unresolved until get runs, so building this factory does not yet create any
   * dependency.
   */
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<IntegrationRepository> repositoryProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<ParentRepository> parentRepositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public JoinIntegration_Factory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<IntegrationRepository> repositoryProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<ParentRepository> parentRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.parentRepositoryProvider = parentRepositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public JoinIntegration get() {
    // Providers are resolved left to right in constructor order, and each get call asks all five
    // again, so every call yields a new JoinIntegration.
    return newInstance(errorHandlerProvider.get(), repositoryProvider.get(), credentialRepositoryProvider.get(), parentRepositoryProvider.get(), childRepositoryProvider.get());
  }

  public static JoinIntegration_Factory create(Provider<ErrorHandler> errorHandlerProvider,
      Provider<IntegrationRepository> repositoryProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<ParentRepository> parentRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new JoinIntegration_Factory(errorHandlerProvider, repositoryProvider, credentialRepositoryProvider, parentRepositoryProvider, childRepositoryProvider);
  }

  /**
   * Parameter order mirrors the JoinIntegration constructor, and all five parameter types differ,
   * so a reordering there becomes a compile error here rather than a silent mix-up.
   */
  public static JoinIntegration newInstance(ErrorHandler errorHandler,
      IntegrationRepository repository, CredentialRepository credentialRepository,
      ParentRepository parentRepository, ChildRepository childRepository) {
    return new JoinIntegration(errorHandler, repository, credentialRepository, parentRepository, childRepository);
  }
}
