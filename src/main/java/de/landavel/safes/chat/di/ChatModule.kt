/*
 * Registers the chat data layer with Hilt's application-wide component. ChatRepositoryImpl is
 * bound as the ChatRepository, one Room database is built from the application context, and each
 * DAO is taken from that single database. Because every provider is singleton-scoped, all injected
 * DAOs share one database, and callers get one WorkManager for the whole app's lifetime.
 */
package de.landavel.safes.chat.di

import android.content.Context
import androidx.room.Room
import androidx.work.WorkManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.landavel.safes.chat.data.local.dao.ChannelDao
import de.landavel.safes.chat.data.local.dao.ChannelMemberDao
import de.landavel.safes.chat.data.local.dao.ChannelPermissionDao
import de.landavel.safes.chat.data.local.dao.MessageDao
import de.landavel.safes.chat.data.local.database.ChatDatabase
import de.landavel.safes.chat.data.repository.ChatRepositoryImpl
import de.landavel.safes.chat.domain.repository.ChatRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ChatModule {

    @Binds
    @Singleton
    abstract fun bindChatRepository(impl: ChatRepositoryImpl): ChatRepository

    companion object {

        @Provides
        @Singleton
        fun provideChatDatabase(@ApplicationContext context: Context): ChatDatabase {
            // fallbackToDestructiveMigration drops and recreates the tables when the stored schema
            // version has no migration path, so locally cached chat data is lost rather than the
            // app failing to open the database.
            return Room.databaseBuilder(context, ChatDatabase::class.java, "chat.db")
                .fallbackToDestructiveMigration()
                .build()
        }

        @Provides
        @Singleton
        fun provideChannelDao(database: ChatDatabase): ChannelDao {
            return database.channelDao()
        }

        @Provides
        @Singleton
        fun provideMessageDao(database: ChatDatabase): MessageDao {
            return database.messageDao()
        }

        @Provides
        @Singleton
        fun provideChannelMemberDao(database: ChatDatabase): ChannelMemberDao {
            return database.channelMemberDao()
        }

        @Provides
        @Singleton
        fun provideWorkManager(@ApplicationContext context: Context): WorkManager =
            WorkManager.getInstance(context)

        /**
         * ChannelPermissionDao is supplied by the database's channelRuleDao accessor.
         */
        @Provides
        @Singleton
        fun provideChannelRuleDao(database: ChatDatabase): ChannelPermissionDao {
            return database.channelRuleDao()
        }
    }
}
