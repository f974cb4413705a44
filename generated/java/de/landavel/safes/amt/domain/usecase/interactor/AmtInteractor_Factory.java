/*
 * Assembles an AmtInteractor from seventeen use-case providers, covering reports, block toggles,
 * exceptions, status, contacts, call log and SMS. The factory keeps one Provider per use case.
 * get() asks every provider for a value and hands all of them to newInstance, which calls the
 * AmtInteractor constructor. Dagger's Factory extends Provider, so
 * ToggleExceptionBlockState_Factory and UnblockContact_Factory from this package can fill those
 * two slots. Resolving one interactor can then build those use cases, and their repositories, in
 * turn.
 */
package de.landavel.safes.amt.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.amt.domain.usecase.AddException;
import de.landavel.safes.amt.domain.usecase.BlockContact;
import de.landavel.safes.amt.domain.usecase.DeleteException;
import de.landavel.safes.amt.domain.usecase.GetAmtControlledApps;
import de.landavel.safes.amt.domain.usecase.GetAmtRules;
import de.landavel.safes.amt.domain.usecase.GetAmtStatus;
import de.landavel.safes.amt.domain.usecase.GetBlockedContacts;
import de.landavel.safes.amt.domain.usecase.GetCallLog;
import de.landavel.safes.amt.domain.usecase.GetCallReport;
import de.landavel.safes.amt.domain.usecase.GetContacts;
import de.landavel.safes.amt.domain.usecase.GetSmsReport;
import de.landavel.safes.amt.domain.usecase.GetYoutubeReport;
import de.landavel.safes.amt.domain.usecase.GetYoutubeReportForHomePage;
import de.landavel.safes.amt.domain.usecase.ToggleAmtBlockStatus;
import de.landavel.safes.amt.domain.usecase.ToggleCategoryBlockState;
import de.landavel.safes.amt.domain.usecase.ToggleExceptionBlockState;
import de.landavel.safes.amt.domain.usecase.UnblockContact;

import javax.inject.Provider;

/**
 * The fields hold providers rather than resolved use cases, so nothing is built until get() runs.
 * Each get() can therefore obtain fresh use-case instances unless a provider is itself scoped.
 */
public final class AmtInteractor_Factory implements Factory<AmtInteractor> {
  private final Provider<GetYoutubeReport> getYoutubeReportProvider;

  private final Provider<GetCallReport> getCallReportProvider;

  private final Provider<GetYoutubeReportForHomePage> getYoutubeReportForHomePageProvider;

  private final Provider<ToggleAmtBlockStatus> toggleAmtBlockStatusProvider;

  private final Provider<GetAmtControlledApps> getAmtControlledAppsProvider;

  private final Provider<GetAmtRules> getAmtRulesProvider;

  private final Provider<ToggleCategoryBlockState> toggleCategoryBlockStateProvider;

  private final Provider<ToggleExceptionBlockState> toggleExceptionBlockStateProvider;

  private final Provider<AddException> addExceptionProvider;

  private final Provider<DeleteException> deleteExceptionProvider;

  private final Provider<GetAmtStatus> getAmtStatusProvider;

  private final Provider<GetContacts> getContactsProvider;

  private final Provider<GetBlockedContacts> getBlockedContactsProvider;

  private final Provider<BlockContact> blockContactProvider;

  private final Provider<UnblockContact> unblockContactProvider;

  private final Provider<GetCallLog> getCallLogProvider;

  private final Provider<GetSmsReport> getSmsReportProvider;

  /**
   * Parameter order is positional and mirrors the fields, create(), newInstance and the
   * AmtInteractor constructor. Every one of the seventeen types is distinct, so a reordering
   * anywhere in that chain is caught by the compiler instead of wiring the wrong use case.
   */
  public AmtInteractor_Factory(Provider<GetYoutubeReport> getYoutubeReportProvider,
      Provider<GetCallReport> getCallReportProvider,
      Provider<GetYoutubeReportForHomePage> getYoutubeReportForHomePageProvider,
      Provider<ToggleAmtBlockStatus> toggleAmtBlockStatusProvider,
      Provider<GetAmtControlledApps> getAmtControlledAppsProvider,
      Provider<GetAmtRules> getAmtRulesProvider,
      Provider<ToggleCategoryBlockState> toggleCategoryBlockStateProvider,
      Provider<ToggleExceptionBlockState> toggleExceptionBlockStateProvider,
      Provider<AddException> addExceptionProvider,
      Provider<DeleteException> deleteExceptionProvider,
      Provider<GetAmtStatus> getAmtStatusProvider, Provider<GetContacts> getContactsProvider,
      Provider<GetBlockedContacts> getBlockedContactsProvider,
      Provider<BlockContact> blockContactProvider, Provider<UnblockContact> unblockContactProvider,
      Provider<GetCallLog> getCallLogProvider, Provider<GetSmsReport> getSmsReportProvider) {
    // Construction only stores references. No provider is invoked here, so building the factory
    // does no dependency work.
    this.getYoutubeReportProvider = getYoutubeReportProvider;
    this.getCallReportProvider = getCallReportProvider;
    this.getYoutubeReportForHomePageProvider = getYoutubeReportForHomePageProvider;
    this.toggleAmtBlockStatusProvider = toggleAmtBlockStatusProvider;
    this.getAmtControlledAppsProvider = getAmtControlledAppsProvider;
    this.getAmtRulesProvider = getAmtRulesProvider;
    this.toggleCategoryBlockStateProvider = toggleCategoryBlockStateProvider;
    this.toggleExceptionBlockStateProvider = toggleExceptionBlockStateProvider;
    this.addExceptionProvider = addExceptionProvider;
    this.deleteExceptionProvider = deleteExceptionProvider;
    this.getAmtStatusProvider = getAmtStatusProvider;
    this.getContactsProvider = getContactsProvider;
    this.getBlockedContactsProvider = getBlockedContactsProvider;
    this.blockContactProvider = blockContactProvider;
    this.unblockContactProvider = unblockContactProvider;
    this.getCallLogProvider = getCallLogProvider;
    this.getSmsReportProvider = getSmsReportProvider;
  }

  /**
   * Java evaluates arguments left to right, so the use cases are resolved in declaration order,
   * from getYoutubeReport first to getSmsReport last. If one provider throws, the later ones are
   * never called and no interactor is returned. Every successful call builds a new AmtInteractor.
   */
  @Override
  public AmtInteractor get() {
    return newInstance(getYoutubeReportProvider.get(), getCallReportProvider.get(), getYoutubeReportForHomePageProvider.get(), toggleAmtBlockStatusProvider.get(), getAmtControlledAppsProvider.get(), getAmtRulesProvider.get(), toggleCategoryBlockStateProvider.get(), toggleExceptionBlockStateProvider.get(), addExceptionProvider.get(), deleteExceptionProvider.get(), getAmtStatusProvider.get(), getContactsProvider.get(), getBlockedContactsProvider.get(), blockContactProvider.get(), unblockContactProvider.get(), getCallLogProvider.get(), getSmsReportProvider.get());
  }

  /**
   * Static construction path for the wiring code. It only forwards the seventeen providers to the
   * constructor and resolves none of them, so it does no dependency work until get() is called on
   * the result.
   */
  public static AmtInteractor_Factory create(
      Provider<GetYoutubeReport> getYoutubeReportProvider,
      Provider<GetCallReport> getCallReportProvider,
      Provider<GetYoutubeReportForHomePage> getYoutubeReportForHomePageProvider,
      Provider<ToggleAmtBlockStatus> toggleAmtBlockStatusProvider,
      Provider<GetAmtControlledApps> getAmtControlledAppsProvider,
      Provider<GetAmtRules> getAmtRulesProvider,
      Provider<ToggleCategoryBlockState> toggleCategoryBlockStateProvider,
      Provider<ToggleExceptionBlockState> toggleExceptionBlockStateProvider,
      Provider<AddException> addExceptionProvider,
      Provider<DeleteException> deleteExceptionProvider,
      Provider<GetAmtStatus> getAmtStatusProvider, Provider<GetContacts> getContactsProvider,
      Provider<GetBlockedContacts> getBlockedContactsProvider,
      Provider<BlockContact> blockContactProvider, Provider<UnblockContact> unblockContactProvider,
      Provider<GetCallLog> getCallLogProvider, Provider<GetSmsReport> getSmsReportProvider) {
    return new AmtInteractor_Factory(getYoutubeReportProvider, getCallReportProvider, getYoutubeReportForHomePageProvider, toggleAmtBlockStatusProvider, getAmtControlledAppsProvider, getAmtRulesProvider, toggleCategoryBlockStateProvider, toggleExceptionBlockStateProvider, addExceptionProvider, deleteExceptionProvider, getAmtStatusProvider, getContactsProvider, getBlockedContactsProvider, blockContactProvider, unblockContactProvider, getCallLogProvider, getSmsReportProvider);
  }

  /**
   * Builds the interactor straight from ready use-case objects, bypassing the providers, and get()
   * delegates here too. Any change to the AmtInteractor constructor's parameter list must be
   * mirrored here, in get(), in create(), in the constructor and in the fields.
   */
  public static AmtInteractor newInstance(GetYoutubeReport getYoutubeReport,
      GetCallReport getCallReport, GetYoutubeReportForHomePage getYoutubeReportForHomePage,
      ToggleAmtBlockStatus toggleAmtBlockStatus, GetAmtControlledApps getAmtControlledApps,
      GetAmtRules getAmtRules, ToggleCategoryBlockState toggleCategoryBlockState,
      ToggleExceptionBlockState toggleExceptionBlockState, AddException addException,
      DeleteException deleteException, GetAmtStatus getAmtStatus, GetContacts getContacts,
      GetBlockedContacts getBlockedContacts, BlockContact blockContact,
      UnblockContact unblockContact, GetCallLog getCallLog, GetSmsReport getSmsReport) {
    return new AmtInteractor(getYoutubeReport, getCallReport, getYoutubeReportForHomePage, toggleAmtBlockStatus, getAmtControlledApps, getAmtRules, toggleCategoryBlockState, toggleExceptionBlockState, addException, deleteException, getAmtStatus, getContacts, getBlockedContacts, blockContact, unblockContact, getCallLog, getSmsReport);
  }
}
