/*
 * Declares the Dagger component tree that Hilt uses to supply objects to the app across Android
 * lifecycle scopes. SingletonC is the root, and each nested builder module both names a child
 * subcomponent and binds that child's builder to Hilt's generic builder type. The resulting chain
 * is SingletonC to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC,
 * ActivityC to FragmentC and ViewC, and FragmentC to ViewWithFragmentC. At runtime Hilt's
 * component managers walk this chain through the entry-point interfaces each component implements,
 * asking a parent for its child's builder. The injector interfaces mark which component injects
 * which Android class.
 */
package de.landavel.safes;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import de.landavel.safes.access.di.AccessModule;
import de.landavel.safes.amt.di.AmtModule;
import de.landavel.safes.amt.presentation.ui.amt.AmtViewModel_HiltModules;
import de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.AppMonitoringConfigurationViewModel_HiltModules;
import de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.add_exception.AddExceptionViewModel_HiltModules;
import de.landavel.safes.amt.presentation.ui.content_report.ContentReportViewModel_HiltModules;
import de.landavel.safes.amt.presentation.ui.content_report.call_log.CallLogViewModel_HiltModules;
import de.landavel.safes.analytics.di.AnalyticsModule;
import de.landavel.safes.authentication.di.AuthModule;
import de.landavel.safes.authentication.presentation.ui.authentication.AuthenticationViewModel_HiltModules;
import de.landavel.safes.authentication.presentation.ui.choose_role.ChooseRoleViewModel_HiltModules;
import de.landavel.safes.authentication.presentation.ui.pin_code.biometric_check_pin_code.BiometricCheckPiCodeViewModel_HiltModules;
import de.landavel.safes.authentication.presentation.ui.pin_code.check_pin_code.CheckPinCodeViewModel_HiltModules;
import de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.reset_pin_code.ForgotPinCodeViewModel_HiltModules;
import de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.set_up_new_pin_code.SetUpNewPinCodeViewModel_HiltModules;
import de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check.ForgotPinCodeVerificationViewModel_HiltModules;
import de.landavel.safes.authentication.presentation.ui.sign_in.check_one_time_password.OneTimeCheckPasswordViewModel_HiltModules;
import de.landavel.safes.authentication.presentation.ui.sign_in.check_password.CheckPasswordViewModel_HiltModules;
import de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.set_up_new_password.SetUpNewPasswordViewModel_HiltModules;
import de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.verification_check.ForgotPasswordVerificationViewModel_HiltModules;
import de.landavel.safes.authentication.presentation.ui.sign_in.sign_in.SignInViewModel_HiltModules;
import de.landavel.safes.authentication.presentation.ui.sign_up.create_pin_code.CreatePinCodeViewModel_HiltModules;
import de.landavel.safes.authentication.presentation.ui.sign_up.otp_verification.SignUpVerificationViewModel_HiltModules;
import de.landavel.safes.authentication.presentation.ui.sign_up.set_up_password.SetUpPasswordViewModel_HiltModules;
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.SignUpViewModel_HiltModules;
import de.landavel.safes.base.di.BaseModule;
import de.landavel.safes.chat.data.remote.worker.SendPendingMessagesWorker_HiltModule;
import de.landavel.safes.chat.data.remote.worker.SetChannelLastSeenWorker_HiltModule;
import de.landavel.safes.chat.di.ChatModule;
import de.landavel.safes.chat.presentation.ui.chat.ChatViewModel_HiltModules;
import de.landavel.safes.chat.presentation.ui.chat.channel_members.ChannelMemberViewModel_HiltModules;
import de.landavel.safes.chat.presentation.ui.create_group_chat.CreateGroupViewModel_HiltModules;
import de.landavel.safes.chat.presentation.ui.messages.family.FamilyMessagesViewModel_HiltModules;
import de.landavel.safes.chat.presentation.ui.messages.get_parent_name_sheet.GetParentNameViewModel_HiltModules;
import de.landavel.safes.chat.presentation.ui.messages.school.SchoolMessagesViewModel_HiltModules;
import de.landavel.safes.chat.presentation.ui.messages.school_family.FamilySchoolMessagesViewModel_HiltModules;
import de.landavel.safes.chat.presentation.ui.new_message.NewMessageViewModel_HiltModules;
import de.landavel.safes.child.di.ChildModule;
import de.landavel.safes.child.presentation.ui.add_child.AddChildViewModel_HiltModules;
import de.landavel.safes.child.presentation.ui.add_device.AddDeviceViewModel_HiltModules;
import de.landavel.safes.child.presentation.ui.choose_avatar.ChooseAvatarViewModel_HiltModules;
import de.landavel.safes.child.presentation.ui.crop.CropChildAvatarViewModel_HiltModules;
import de.landavel.safes.child.presentation.ui.edit_device.EditDeviceViewModel_HiltModules;
import de.landavel.safes.child.presentation.ui.pair_success.PairSuccessViewModel_HiltModules;
import de.landavel.safes.child.presentation.ui.pick_default_avatar.add.ChooseDefaultAvatarViewModel_HiltModules;
import de.landavel.safes.child.presentation.ui.pick_default_avatar.edit.EditChooseDefaultAvatarViewModel_HiltModules;
import de.landavel.safes.credential.di.CredentialModule;
import de.landavel.safes.date_and_time.di.DateAndTimeModule;
import de.landavel.safes.di.AppModule;
import de.landavel.safes.di.DatabaseModule;
import de.landavel.safes.di.NotificationModule;
import de.landavel.safes.features.presentation.ui.FeaturesViewModel_HiltModules;
import de.landavel.safes.home.di.HomeModule;
import de.landavel.safes.home.presentation.ui.home.HomeViewModel_HiltModules;
import de.landavel.safes.integration.di.IntegrationModule;
import de.landavel.safes.integration.presentation.ui.integration.IntegrationActivity_GeneratedInjector;
import de.landavel.safes.integration.presentation.ui.integration.IntegrationViewModel_HiltModules;
import de.landavel.safes.integration.presentation.ui.reset_password.ResetPasswordViewModel_HiltModules;
import de.landavel.safes.integration.presentation.ui.setup_new_account.SetupNewAccountViewModel_HiltModules;
import de.landavel.safes.integration.presentation.ui.welcome_back.WelcomeBackViewModel_HiltModules;
import de.landavel.safes.location.di.LocationModule;
import de.landavel.safes.location.presentation.ui.location.LocationViewModel_HiltModules;
import de.landavel.safes.location.presentation.ui.location.geofence.add_geofence.AddGeofenceViewModel_HiltModules;
import de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence.EditGeofenceViewModel_HiltModules;
import de.landavel.safes.network.di.NetworkModule;
import de.landavel.safes.notification.data.local.receiver.ScreenTimeAlarmReceiver_GeneratedInjector;
import de.landavel.safes.notification.presentation.ui.add_email.NotificationAddEmailViewModel_HiltModules;
import de.landavel.safes.notification.presentation.ui.notification_setting.NotificationSettingViewModel_HiltModules;
import de.landavel.safes.notification.presentation.ui.notifications.NotificationsViewModel_HiltModules;
import de.landavel.safes.notification.presentation.ui.notifications.component.notification_filter_sheet.NotificationFilterViewModel_HiltModules;
import de.landavel.safes.notification.service.SafesFirebaseMessaging_GeneratedInjector;
import de.landavel.safes.onboarding.di.OnboardingModule;
import de.landavel.safes.onboarding.presentation.ui.OnboardingViewModel_HiltModules;
import de.landavel.safes.parent.di.ParentModule;
import de.landavel.safes.parent.presentation.crop.CropParentAvatarViewModel_HiltModules;
import de.landavel.safes.parent.presentation.pick_default_avatar.ParentChooseDefaultAvatarViewModel_HiltModules;
import de.landavel.safes.payment.di.PaymentModule;
import de.landavel.safes.payment.presentation.ui.payment.PaymentActivity_GeneratedInjector;
import de.landavel.safes.payment.presentation.ui.payment.PaymentViewModel_HiltModules;
import de.landavel.safes.presentation.ui.main.MainActivity_GeneratedInjector;
import de.landavel.safes.presentation.ui.main.MainScreenViewModel_HiltModules;
import de.landavel.safes.presentation.ui.main.MainViewModel_HiltModules;
import de.landavel.safes.profile.di.ProfileModule;
import de.landavel.safes.profile.presentation.ui.profile.ProfileViewModel_HiltModules;
import de.landavel.safes.profile.presentation.ui.profile.child_management.ChildManagementViewModel_HiltModules;
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.AddNewDeviceViewModel_HiltModules;
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.add_a_device_by_qr_code.AddNDeviceByQrCodeViewModel_HiltModules;
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.ChooseDownloadPreferenceViewModel_HiltModules;
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.InstallIosFromMacOrWindowsViewModel_HiltModules;
import de.landavel.safes.profile.presentation.ui.profile.edit_profile.EditProfileViewModel_HiltModules;
import de.landavel.safes.profile.presentation.ui.profile.edit_profile.crop.CropViewModel_HiltModules;
import de.landavel.safes.profile.presentation.ui.profile.parent_sharing.ParentSharingViewModel_HiltModules;
import de.landavel.safes.profile.presentation.ui.profile.parent_sharing.add_parent.AddParentViewModel_HiltModules;
import de.landavel.safes.profile.presentation.ui.profile.security.component.SecurityViewModel_HiltModules;
import de.landavel.safes.safe_search.di.SafeSearchModule;
import de.landavel.safes.safe_search.presentation.ui.configuration.SafeSearchConfigurationViewModel_HiltModules;
import de.landavel.safes.safe_search.presentation.ui.safe_search.SafeSearchViewModel_HiltModules;
import de.landavel.safes.safe_search.presentation.ui.safe_search.onboarding.SafeSearchOnboardingViewModel_HiltModules;
import de.landavel.safes.safe_search.presentation.ui.search_activity_report.SafeSearchActivityReportViewModel_HiltModules;
import de.landavel.safes.smart_app.di.SmartAppRuleModule;
import de.landavel.safes.smart_app.presentation.smart_app.SmartAppViewModel_HiltModules;
import de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit.SmartAppUsageLimitViewModel_HiltModules;
import de.landavel.safes.smart_app.presentation.smart_app_rule.smart_app_onboarding.SmartAppOnboardingViewModel_HiltModules;
import de.landavel.safes.smart_screen.di.SmartScreenModule;
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.SmartScreenViewModel_HiltModules;
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen.AddSmartScreenViewModel_HiltModules;
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.edit_smart_screen.EditSmartScreenViewModel_HiltModules;
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.onboarding.SmartScreenOnboardingViewModel_HiltModules;
import de.landavel.safes.update.di.UpdateModule;
import de.landavel.safes.web.di.WebModule;
import de.landavel.safes.web.presentation.ui.configuration.WebFilterConfigurationViewModel_HiltModules;
import de.landavel.safes.web.presentation.ui.web_activity_report.WebActivityReportViewModel_HiltModules;
import de.landavel.safes.web.presentation.ui.web_filter.WebFilterViewModel_HiltModules;
import de.landavel.safes.web.presentation.ui.web_filter.onboarding.WebFilterOnboardingViewModel_HiltModules;

import javax.inject.Singleton;

/**
 * Acts only as a namespace for the nested component and module types that Dagger reads. The outer
 * class itself declares no bindings and takes no part in the graph.
 */
public final class App_HiltComponents {
  /**
   * The private constructor means the holder is never instantiated. Every member is a static
   * nested type, so nothing here needs an instance.
   */
  private App_HiltComponents() {
  }

  /**
   * Leaf of the tree, made a child of FragmentC by ViewWithFragmentCBuilderModule. It serves views
   * created inside a fragment, so bindings from FragmentC, ActivityC, ActivityRetainedC and
   * SingletonC are all visible here. It lists no modules, so it adds no bindings beyond what its
   * ancestors supply.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extending Hilt's ViewWithFragmentComponentBuilder lets ViewWithFragmentCBuilderModule expose
     * this builder under the generic type. ViewComponentManager requests that generic type through
     * FragmentC's entry point and never refers to this concrete builder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, added by FragmentCBuilderModule, and parent of ViewWithFragmentC because
   * its own module list holds ViewWithFragmentCBuilderModule. FragmentEntryPoint lets Hilt fetch
   * the default ViewModel factory for a fragment. ViewWithFragmentComponentBuilderEntryPoint hands
   * out the builder for views inside that fragment. Dropping the module from this annotation would
   * leave that entry point with nothing bound, and Dagger would reject the graph.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentCBuilderModule binds this builder to FragmentComponentBuilder.
     * FragmentComponentManager then obtains it through the FragmentComponentBuilderEntryPoint that
     * ActivityC implements, so each fragment's component is built from its host activity's
     * component.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC rather than FragmentC, added through ViewCBuilderModule, and used for views
   * whose context is the activity itself. Unlike ViewWithFragmentC, it cannot reach fragment
   * bindings. It lists no modules of its own.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * The builder reaches Hilt through ActivityC's ViewComponentBuilderEntryPoint once
     * ViewCBuilderModule has bound it to ViewComponentBuilder. It can therefore only be built from
     * an activity's component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each BindsModule adds its ViewModel to the map of providers that HiltViewModelFactory reads
   * through ViewModelFactoriesEntryPoint. HiltWrapper_HiltViewModelFactory_ViewModelModule
   * declares that multibinding so the map exists before any entry is added. Because this component
   * is a child of ActivityRetainedC, ViewModel constructors can use retained and singleton
   * bindings but nothing from ActivityC or below. Simple names that recur across packages are
   * written fully qualified because only one of each can be imported. These recurring names are
   * AddExceptionViewModel three times and AddDeviceViewModel, ChooseAvatarViewModel,
   * CreatePinCodeViewModel and SetUpPasswordViewModel twice each. Every entry here has a matching
   * KeyModule in ActivityRetainedC, and the two lists must stay in step.
   */
  @Subcomponent(
      modules = {
          AddChildViewModel_HiltModules.BindsModule.class,
          AddDeviceViewModel_HiltModules.BindsModule.class,
          de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.AddDeviceViewModel_HiltModules.BindsModule.class,
          AddExceptionViewModel_HiltModules.BindsModule.class,
          de.landavel.safes.safe_search.presentation.ui.configuration.add_exception.AddExceptionViewModel_HiltModules.BindsModule.class,
          de.landavel.safes.web.presentation.ui.configuration.add_exception.AddExceptionViewModel_HiltModules.BindsModule.class,
          AddGeofenceViewModel_HiltModules.BindsModule.class,
          AddNDeviceByQrCodeViewModel_HiltModules.BindsModule.class,
          AddNewDeviceViewModel_HiltModules.BindsModule.class,
          AddParentViewModel_HiltModules.BindsModule.class,
          AddSmartScreenViewModel_HiltModules.BindsModule.class,
          AmtViewModel_HiltModules.BindsModule.class,
          AppMonitoringConfigurationViewModel_HiltModules.BindsModule.class,
          AuthenticationViewModel_HiltModules.BindsModule.class,
          BiometricCheckPiCodeViewModel_HiltModules.BindsModule.class,
          CallLogViewModel_HiltModules.BindsModule.class,
          ChannelMemberViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          CheckPasswordViewModel_HiltModules.BindsModule.class,
          CheckPinCodeViewModel_HiltModules.BindsModule.class,
          ChildManagementViewModel_HiltModules.BindsModule.class,
          ChooseAvatarViewModel_HiltModules.BindsModule.class,
          de.landavel.safes.parent.presentation.choose_avatar.ChooseAvatarViewModel_HiltModules.BindsModule.class,
          ChooseDefaultAvatarViewModel_HiltModules.BindsModule.class,
          ChooseDownloadPreferenceViewModel_HiltModules.BindsModule.class,
          ChooseRoleViewModel_HiltModules.BindsModule.class,
          ContentReportViewModel_HiltModules.BindsModule.class,
          CreateGroupViewModel_HiltModules.BindsModule.class,
          CreatePinCodeViewModel_HiltModules.BindsModule.class,
          de.landavel.safes.integration.presentation.ui.create_pin_code.CreatePinCodeViewModel_HiltModules.BindsModule.class,
          CropChildAvatarViewModel_HiltModules.BindsModule.class,
          CropParentAvatarViewModel_HiltModules.BindsModule.class,
          CropViewModel_HiltModules.BindsModule.class,
          EditChooseDefaultAvatarViewModel_HiltModules.BindsModule.class,
          EditDeviceViewModel_HiltModules.BindsModule.class,
          EditGeofenceViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          EditSmartScreenViewModel_HiltModules.BindsModule.class,
          FamilyMessagesViewModel_HiltModules.BindsModule.class,
          FamilySchoolMessagesViewModel_HiltModules.BindsModule.class,
          FeaturesViewModel_HiltModules.BindsModule.class,
          ForgotPasswordVerificationViewModel_HiltModules.BindsModule.class,
          ForgotPinCodeVerificationViewModel_HiltModules.BindsModule.class,
          ForgotPinCodeViewModel_HiltModules.BindsModule.class,
          GetParentNameViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InstallIosFromMacOrWindowsViewModel_HiltModules.BindsModule.class,
          IntegrationViewModel_HiltModules.BindsModule.class,
          LocationViewModel_HiltModules.BindsModule.class,
          MainScreenViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          NewMessageViewModel_HiltModules.BindsModule.class,
          NotificationAddEmailViewModel_HiltModules.BindsModule.class,
          NotificationFilterViewModel_HiltModules.BindsModule.class,
          NotificationSettingViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          OneTimeCheckPasswordViewModel_HiltModules.BindsModule.class,
          PairSuccessViewModel_HiltModules.BindsModule.class,
          ParentChooseDefaultAvatarViewModel_HiltModules.BindsModule.class,
          ParentSharingViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          SafeSearchActivityReportViewModel_HiltModules.BindsModule.class,
          SafeSearchConfigurationViewModel_HiltModules.BindsModule.class,
          SafeSearchOnboardingViewModel_HiltModules.BindsModule.class,
          SafeSearchViewModel_HiltModules.BindsModule.class,
          SchoolMessagesViewModel_HiltModules.BindsModule.class,
          SecurityViewModel_HiltModules.BindsModule.class,
          SetUpNewPasswordViewModel_HiltModules.BindsModule.class,
          SetUpNewPinCodeViewModel_HiltModules.BindsModule.class,
          SetUpPasswordViewModel_HiltModules.BindsModule.class,
          de.landavel.safes.integration.presentation.ui.setup_password.SetUpPasswordViewModel_HiltModules.BindsModule.class,
          SetupNewAccountViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SignUpVerificationViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SmartAppOnboardingViewModel_HiltModules.BindsModule.class,
          SmartAppUsageLimitViewModel_HiltModules.BindsModule.class,
          SmartAppViewModel_HiltModules.BindsModule.class,
          SmartScreenOnboardingViewModel_HiltModules.BindsModule.class,
          SmartScreenViewModel_HiltModules.BindsModule.class,
          WebActivityReportViewModel_HiltModules.BindsModule.class,
          WebFilterConfigurationViewModel_HiltModules.BindsModule.class,
          WebFilterOnboardingViewModel_HiltModules.BindsModule.class,
          WebFilterViewModel_HiltModules.BindsModule.class,
          WelcomeBackViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule binds this builder to ViewModelComponentBuilder.
    // HiltViewModelFactory obtains it through ActivityC's creator entry point and builds a
    // separate ViewModelC for each ViewModel it creates, so every ViewModel gets its own
    // component.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC children of this
   * component. HiltWrapper_ActivityModule provides the activity-level bindings.
   * HiltWrapper_DefaultViewModelFactories_ActivityModule feeds the default factory exposed through
   * ActivityEntryPoint. The creator entry point reaches the ViewModel builder bound one level up
   * in ActivityRetainedC. The three injector interfaces mean IntegrationActivity, PaymentActivity
   * and MainActivity have their members injected from here, so they can use activity-scoped
   * bindings.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public static abstract class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      IntegrationActivity_GeneratedInjector,
      PaymentActivity_GeneratedInjector,
      MainActivity_GeneratedInjector {
    // ActivityComponentManager reaches this builder through the ActivityComponentBuilderEntryPoint
    // on ActivityRetainedC. Each activity component is therefore built from a retained parent and
    // shares that parent's bindings with sibling ViewModel components.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Each KeyModule registers its ViewModel class so the factory can tell which ViewModels to build
   * through ViewModelC. Those registrations mirror the BindsModule list, including the same fully
   * qualified duplicates. ActivityCBuilderModule and ViewModelCBuilderModule hang ActivityC and
   * ViewModelC under this component, so an activity and its ViewModels share one retained parent.
   * HiltWrapper_ActivityRetainedComponentManager_LifecycleModule provides the retained lifecycle
   * binding, and HiltWrapper_SavedStateHandleModule supplies the saved-state support that
   * ViewModels draw on.
   */
  @Subcomponent(
      modules = {
          AddChildViewModel_HiltModules.KeyModule.class,
          AddDeviceViewModel_HiltModules.KeyModule.class,
          de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.AddDeviceViewModel_HiltModules.KeyModule.class,
          AddExceptionViewModel_HiltModules.KeyModule.class,
          de.landavel.safes.safe_search.presentation.ui.configuration.add_exception.AddExceptionViewModel_HiltModules.KeyModule.class,
          de.landavel.safes.web.presentation.ui.configuration.add_exception.AddExceptionViewModel_HiltModules.KeyModule.class,
          AddGeofenceViewModel_HiltModules.KeyModule.class,
          AddNDeviceByQrCodeViewModel_HiltModules.KeyModule.class,
          AddNewDeviceViewModel_HiltModules.KeyModule.class,
          AddParentViewModel_HiltModules.KeyModule.class,
          AddSmartScreenViewModel_HiltModules.KeyModule.class,
          AmtViewModel_HiltModules.KeyModule.class,
          AppMonitoringConfigurationViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AuthenticationViewModel_HiltModules.KeyModule.class,
          BiometricCheckPiCodeViewModel_HiltModules.KeyModule.class,
          CallLogViewModel_HiltModules.KeyModule.class,
          ChannelMemberViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          CheckPasswordViewModel_HiltModules.KeyModule.class,
          CheckPinCodeViewModel_HiltModules.KeyModule.class,
          ChildManagementViewModel_HiltModules.KeyModule.class,
          ChooseAvatarViewModel_HiltModules.KeyModule.class,
          de.landavel.safes.parent.presentation.choose_avatar.ChooseAvatarViewModel_HiltModules.KeyModule.class,
          ChooseDefaultAvatarViewModel_HiltModules.KeyModule.class,
          ChooseDownloadPreferenceViewModel_HiltModules.KeyModule.class,
          ChooseRoleViewModel_HiltModules.KeyModule.class,
          ContentReportViewModel_HiltModules.KeyModule.class,
          CreateGroupViewModel_HiltModules.KeyModule.class,
          CreatePinCodeViewModel_HiltModules.KeyModule.class,
          de.landavel.safes.integration.presentation.ui.create_pin_code.CreatePinCodeViewModel_HiltModules.KeyModule.class,
          CropChildAvatarViewModel_HiltModules.KeyModule.class,
          CropParentAvatarViewModel_HiltModules.KeyModule.class,
          CropViewModel_HiltModules.KeyModule.class,
          EditChooseDefaultAvatarViewModel_HiltModules.KeyModule.class,
          EditDeviceViewModel_HiltModules.KeyModule.class,
          EditGeofenceViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          EditSmartScreenViewModel_HiltModules.KeyModule.class,
          FamilyMessagesViewModel_HiltModules.KeyModule.class,
          FamilySchoolMessagesViewModel_HiltModules.KeyModule.class,
          FeaturesViewModel_HiltModules.KeyModule.class,
          ForgotPasswordVerificationViewModel_HiltModules.KeyModule.class,
          ForgotPinCodeVerificationViewModel_HiltModules.KeyModule.class,
          ForgotPinCodeViewModel_HiltModules.KeyModule.class,
          GetParentNameViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InstallIosFromMacOrWindowsViewModel_HiltModules.KeyModule.class,
          IntegrationViewModel_HiltModules.KeyModule.class,
          LocationViewModel_HiltModules.KeyModule.class,
          MainScreenViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          NewMessageViewModel_HiltModules.KeyModule.class,
          NotificationAddEmailViewModel_HiltModules.KeyModule.class,
          NotificationFilterViewModel_HiltModules.KeyModule.class,
          NotificationSettingViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          OneTimeCheckPasswordViewModel_HiltModules.KeyModule.class,
          PairSuccessViewModel_HiltModules.KeyModule.class,
          ParentChooseDefaultAvatarViewModel_HiltModules.KeyModule.class,
          ParentSharingViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          SafeSearchActivityReportViewModel_HiltModules.KeyModule.class,
          SafeSearchConfigurationViewModel_HiltModules.KeyModule.class,
          SafeSearchOnboardingViewModel_HiltModules.KeyModule.class,
          SafeSearchViewModel_HiltModules.KeyModule.class,
          SchoolMessagesViewModel_HiltModules.KeyModule.class,
          SecurityViewModel_HiltModules.KeyModule.class,
          SetUpNewPasswordViewModel_HiltModules.KeyModule.class,
          SetUpNewPinCodeViewModel_HiltModules.KeyModule.class,
          SetUpPasswordViewModel_HiltModules.KeyModule.class,
          de.landavel.safes.integration.presentation.ui.setup_password.SetUpPasswordViewModel_HiltModules.KeyModule.class,
          SetupNewAccountViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SignUpVerificationViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SmartAppOnboardingViewModel_HiltModules.KeyModule.class,
          SmartAppUsageLimitViewModel_HiltModules.KeyModule.class,
          SmartAppViewModel_HiltModules.KeyModule.class,
          SmartScreenOnboardingViewModel_HiltModules.KeyModule.class,
          SmartScreenViewModel_HiltModules.KeyModule.class,
          WebActivityReportViewModel_HiltModules.KeyModule.class,
          WebFilterConfigurationViewModel_HiltModules.KeyModule.class,
          WebFilterOnboardingViewModel_HiltModules.KeyModule.class,
          WebFilterViewModel_HiltModules.KeyModule.class,
          WelcomeBackViewModel_HiltModules.KeyModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC's ActivityRetainedComponentBuilderEntryPoint hands out this builder. The
    // ActivityRetainedLifecycleEntryPoint lets Hilt's manager reach the retained lifecycle and
    // signal it when the retained scope is cleared.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC through ServiceCBuilderModule. With no modules of its own, it sees only
   * singleton bindings. Implementing the SafesFirebaseMessaging injector means that service's
   * members are injected from this component.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent,
      GeneratedComponent,
      SafesFirebaseMessaging_GeneratedInjector {
    /**
     * ServiceComponentManager gets this builder through the ServiceComponentBuilderEntryPoint on
     * SingletonC. A fresh ServiceC is built from the root for the service, with no activity scope
     * in between.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AccessModule.class,
          AmtModule.class,
          AnalyticsModule.class,
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          AuthModule.class,
          BaseModule.class,
          ChatModule.class,
          ChildModule.class,
          CredentialModule.class,
          DatabaseModule.class,
          DateAndTimeModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          HomeModule.class,
          IntegrationModule.class,
          LocationModule.class,
          NetworkModule.class,
          NotificationModule.class,
          de.landavel.safes.notification.di.NotificationModule.class,
          OnboardingModule.class,
          ParentModule.class,
          PaymentModule.class,
          ProfileModule.class,
          SafeSearchModule.class,
          SendPendingMessagesWorker_HiltModule.class,
          SetChannelLastSeenWorker_HiltModule.class,
          SmartAppRuleModule.class,
          SmartScreenModule.class,
          UpdateModule.class,
          WebModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      App_GeneratedInjector,
      ScreenTimeAlarmReceiver_GeneratedInjector {
  }

  /**
   * The subcomponents attribute makes ViewWithFragmentC a child of whichever component installs
   * this module, which here is only FragmentC. Dagger then makes ViewWithFragmentC.Builder
   * injectable inside FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, this declaration makes FragmentC that component's child. It also makes
   * FragmentC.Builder injectable within ActivityC.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Aliases the concrete FragmentC.Builder as FragmentComponentBuilder. That generic type is the
     * one ActivityC's FragmentComponentBuilderEntryPoint returns to Hilt.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, this module declares ViewC as its child. ViewC's parent is therefore
   * the activity component, not any fragment component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Aliases ViewC.Builder as ViewComponentBuilder so ActivityC's ViewComponentBuilderEntryPoint
     * has a binding to return. Without it, that entry point would be unsatisfied.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC. As a result, ViewModelC inherits
   * retained-scope bindings, while activity-scoped objects are not visible to ViewModels.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelC.Builder as ViewModelComponentBuilder. ActivityC's creator entry point can
     * still request this binding because it is declared in its parent ActivityRetainedC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, this module makes ActivityC a sibling of ViewModelC under
   * the same retained parent.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Aliases ActivityC.Builder as ActivityComponentBuilder, the type ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint exposes to ActivityComponentManager.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, this module makes ActivityRetainedC a direct child of the root
   * component.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases ActivityRetainedC.Builder as ActivityRetainedComponentBuilder. SingletonC exposes
     * that type through its ActivityRetainedComponentBuilderEntryPoint.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, this module makes ServiceC a child of the root component. It is the
   * only module that places ServiceC in the tree.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Aliases ServiceC.Builder as ServiceComponentBuilder so the ServiceComponentBuilderEntryPoint
     * on SingletonC has a binding to return when ServiceComponentManager builds a service's
     * component.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
