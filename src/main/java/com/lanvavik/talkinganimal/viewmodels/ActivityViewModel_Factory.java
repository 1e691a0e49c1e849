/*
 * Supplies ActivityViewModel objects to the injection graph: create() stores a Provider of
 * EditRepository, and get() resolves that provider and hands the result to newInstance(), which
 * only calls the constructor.
 */
package com.lanvavik.talkinganimal.viewmodels;

import com.lanvavik.talkinganimal.repository.EditRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityViewModel_Factory implements Factory<ActivityViewModel> {
  private final Provider<EditRepository> editRepositoryProvider;

  public ActivityViewModel_Factory(Provider<EditRepository> editRepositoryProvider) {
    this.editRepositoryProvider = editRepositoryProvider;
  }

  @Override
  public ActivityViewModel get() {
    // Each call asks the provider again and builds a new ViewModel, so callers never share one
    // through this method.
    return newInstance(editRepositoryProvider.get());
  }

  public static ActivityViewModel_Factory create(Provider<EditRepository> editRepositoryProvider) {
    return new ActivityViewModel_Factory(editRepositoryProvider);
  }

  public static ActivityViewModel newInstance(EditRepository editRepository) {
    return new ActivityViewModel(editRepository);
  }
}
