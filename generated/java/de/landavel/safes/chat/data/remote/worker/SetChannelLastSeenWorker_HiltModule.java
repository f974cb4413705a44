package de.landavel.safes.chat.data.remote.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * A module that binds a home-grown map multibinder for the purpose of constructing workers with a
 * specific constructor signature.
 */
@dagger.Module
public interface SetChannelLastSeenWorker_HiltModule {
  /**
   * The key must match the worker's fully qualified class name. Moving or renaming the class
   * without updating it leaves the worker with no factory.
   */
  @Binds
  @IntoMap
  @StringKey("de.landavel.safes.chat.data.remote.worker.SetChannelLastSeenWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SetChannelLastSeenWorker_AssistedFactory factory);
}
