/*
 * Produces PageSetupPointEditViewModel instances for injection. create() captures a Provider of
 * EditRepository, get() resolves it at call time, and newInstance() passes the repository to the
 * constructor and does nothing else.
 */
package com.lanvavik.talkinganimal.viewmodels;

import com.lanvavik.talkinganimal.repository.EditRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageSetupPointEditViewModel_Factory implements Factory<PageSetupPointEditViewModel> {
  private final Provider<EditRepository> editRepositoryProvider;

  public PageSetupPointEditViewModel_Factory(
      Provider<EditRepository> editRepositoryProvider) {
    this.editRepositoryProvider = editRepositoryProvider;
  }

  @Override
  public PageSetupPointEditViewModel get() {
    // Every call resolves the provider afresh and constructs a new ViewModel. Sharing of the
    // repository is left to that provider's binding.
    return newInstance(editRepositoryProvider.get());
  }

  public static PageSetupPointEditViewModel_Factory create(
      Provider<EditRepository> editRepositoryProvider) {
    return new PageSetupPointEditViewModel_Factory(editRepositoryProvider);
  }

  public static PageSetupPointEditViewModel newInstance(EditRepository editRepository) {
    return new PageSetupPointEditViewModel(editRepository);
  }
}
