/*
 * Produces EditViewModel instances for injection by resolving the stored EditRepository provider
 * in get() and forwarding the repository to newInstance(), which just runs the constructor.
 */
package com.lanvavik.talkinganimal.viewmodels;

import com.lanvavik.talkinganimal.repository.EditRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditViewModel_Factory implements Factory<EditViewModel> {
  private final Provider<EditRepository> editRepositoryProvider;

  public EditViewModel_Factory(Provider<EditRepository> editRepositoryProvider) {
    this.editRepositoryProvider = editRepositoryProvider;
  }

  @Override
  public EditViewModel get() {
    // Resolves the provider again on each call and returns a freshly constructed EditViewModel.
    return newInstance(editRepositoryProvider.get());
  }

  public static EditViewModel_Factory create(
      Provider<EditRepository> editRepositoryProvider) {
    return new EditViewModel_Factory(editRepositoryProvider);
  }

  public static EditViewModel newInstance(EditRepository editRepository) {
    return new EditViewModel(editRepository);
  }
}
