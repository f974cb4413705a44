package de.landavel.safes.integration.presentation.ui.integration;

/**
 * Declares the hook through which Hilt's component injects dependencies into an
 * IntegrationActivity.
 */
public interface IntegrationActivity_GeneratedInjector {
  void injectIntegrationActivity(IntegrationActivity integrationActivity);
}
