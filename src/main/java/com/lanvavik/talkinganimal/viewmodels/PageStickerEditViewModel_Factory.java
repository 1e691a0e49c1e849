/*
 * Supplies PageStickerEditViewModel objects to the injection graph. create() stores a Provider of
 * EditRepository, and get() resolves it and forwards the result to newInstance(), which is just
 * the constructor call.
 */
package com.lanvavik.talkinganimal.viewmodels;

import com.lanvavik.talkinganimal.repository.EditRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageStickerEditViewModel_Factory implements Factory<PageStickerEditViewModel> {
  private final Provider<EditRepository> editRepositoryProvider;

  public PageStickerEditViewModel_Factory(Provider<EditRepository> editRepositoryProvider) {
    this.editRepositoryProvider = editRepositoryProvider;
  }

  @Override
  public PageStickerEditViewModel get() {
    // The provider is queried each time, so every get() returns a separate ViewModel. Whether the
    // EditRepository behind it is shared depends on how that provider is bound.
    return newInstance(editRepositoryProvider.get());
  }

  public static PageStickerEditViewModel_Factory create(
      Provider<EditRepository> editRepositoryProvider) {
    return new PageStickerEditViewModel_Factory(editRepositoryProvider);
  }

  public static PageStickerEditViewModel newInstance(EditRepository editRepository) {
    return new PageStickerEditViewModel(editRepository);
  }
}
