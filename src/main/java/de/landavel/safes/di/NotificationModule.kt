/*
 * Hilt module supplying three NotificationManager singletons, one for each notification channel,
 * plus one NotificationHandler. The ChildEventNotification, GeneralNotification and
 * ChatNotification qualifiers tell the managers apart, so an injection site must carry the
 * matching qualifier to get a given channel. Each manager receives the application context, a
 * fixed channel id, a channel name and description read from string resources, and the same small
 * icon.
 */
package de.landavel.safes.di

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.notification.R
import de.landavel.safes.notification.di.ChatNotification
import de.landavel.safes.notification.di.ChildEventNotification
import de.landavel.safes.notification.di.GeneralNotification
import de.landavel.safes.notification.domain.manager.NotificationHandler
import de.landavel.safes.notification.domain.manager.NotificationManager
import de.landavel.safes.presentation.notification.ChatNotificationManagerImpl
import de.landavel.safes.presentation.notification.ChildEventNotificationManagerImpl
import de.landavel.safes.presentation.notification.GeneralNotificationManagerImpl
import de.landavel.safes.presentation.notification.WebEngageNotificationHandlerImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NotificationModule {

    /**
     * The name and description are resolved once here from the application context. Because the
     * result is a singleton, they follow the locale in effect when it is first created.
     */
    @Provides
    @Singleton
    @ChildEventNotification
    fun provideChildEventNotificationManager(@ApplicationContext context: Context): NotificationManager =
        ChildEventNotificationManagerImpl(
            context = context,
            channelId = "de.landavel.safes.child.event.notification",
            channelName = context.getString(R.string.child_event_notification_channel_name),
            channelDescription = context.getString(R.string.child_event_notification_channel_description),
            smallIcon = R.drawable.ic_safes_notification_info
        )

    @Provides
    @Singleton
    @GeneralNotification
    fun provideGeneralNotificationManager(@ApplicationContext context: Context): NotificationManager =
        GeneralNotificationManagerImpl(
            context = context,
            channelId = "de.landavel.safes.general.notification",
            channelName = context.getString(R.string.general_notification_channel_name),
            channelDescription = context.getString(R.string.general_notification_channel_description),
            smallIcon = R.drawable.ic_safes_notification_info
        )

    /**
     * Uses the same small icon as the other two managers; only the implementation class, the id,
     * the name and the description differ.
     */
    @Provides
    @Singleton
    @ChatNotification
    fun provideChatNotificationManager(@ApplicationContext context: Context): NotificationManager =
        ChatNotificationManagerImpl(
            context = context,
            channelId = "de.landavel.safes.Chat.notification",
            channelName = context.getString(R.string.chat_notification_channel_name),
            channelDescription = context.getString(R.string.chat_channel_notification_channel_description),
            smallIcon = R.drawable.ic_safes_notification_info
        )

    /**
     * Carries no qualifier, so any plain NotificationHandler injection receives this single
     * instance.
     */
    @Provides
    @Singleton
    fun provideWebEngageNotificationHandlerImpl(@ApplicationContext context: Context): NotificationHandler =
        WebEngageNotificationHandlerImpl(context)
}
