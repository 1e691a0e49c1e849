/*
 * Supplies MyTalkingPetDao by passing an AppDatabase from its provider to
 * DatabaseModule.provideMyVoiceChangeDao. Each get() asks the provider again and calls the module
 * method again, so whether repeated calls return the same DAO depends on those two.
 */
package com.lanvavik.talkinganimal.di;

import com.lanvavik.talkinganimal.data.AppDatabase;
import com.lanvavik.talkinganimal.data.MyTalkingPetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMyVoiceChangeDaoFactory implements Factory<MyTalkingPetDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideMyVoiceChangeDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MyTalkingPetDao get() {
    return provideMyVoiceChangeDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideMyVoiceChangeDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideMyVoiceChangeDaoFactory(module, appDatabaseProvider);
  }

  public static MyTalkingPetDao provideMyVoiceChangeDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // checkNotNullFromProvides throws if the module method returns null, so a null DAO fails here
    // and not later inside a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideMyVoiceChangeDao(appDatabase));
  }
}
