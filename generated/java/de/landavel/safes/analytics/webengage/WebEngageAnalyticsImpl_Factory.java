/*
 * Dagger factory that builds WebEngageAnalyticsImpl with a CredentialRepository, taking the
 * repository from its provider on each get call.
 */
package de.landavel.safes.analytics.webengage;

import dagger.internal.Factory;

import de.landavel.safes.credential.domain.repository.CredentialRepository;

import javax.inject.Provider;

public final class WebEngageAnalyticsImpl_Factory implements Factory<WebEngageAnalyticsImpl> {
  /**
   * Holds the provider rather than a repository, so the repository is resolved only when get runs.
   */
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public WebEngageAnalyticsImpl_Factory(
      Provider<CredentialRepository> credentialRepositoryProvider) {
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public WebEngageAnalyticsImpl get() {
    return newInstance(credentialRepositoryProvider.get());
  }

  public static WebEngageAnalyticsImpl_Factory create(
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new WebEngageAnalyticsImpl_Factory(credentialRepositoryProvider);
  }

  /**
   * Static path used by get; it also allows direct construction when a repository is already in
   * hand, bypassing the provider.
   */
  public static WebEngageAnalyticsImpl newInstance(CredentialRepository credentialRepository) {
    return new WebEngageAnalyticsImpl(credentialRepository);
  }
}
