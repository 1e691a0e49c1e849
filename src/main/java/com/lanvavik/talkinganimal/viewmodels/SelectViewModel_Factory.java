/*
 * Supplies SelectViewModel objects to the injection graph. create() keeps a Provider of
 * ImageRepository, and get() resolves it and passes the repository to newInstance(), which does
 * nothing but call the constructor.
 */
package com.lanvavik.talkinganimal.viewmodels;

import com.lanvavik.talkinganimal.repository.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectViewModel_Factory implements Factory<SelectViewModel> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  public SelectViewModel_Factory(Provider<ImageRepository> imageRepositoryProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  @Override
  public SelectViewModel get() {
    // Each call asks the provider again and returns a new SelectViewModel. Sharing of the
    // ImageRepository depends on its provider's binding.
    return newInstance(imageRepositoryProvider.get());
  }

  public static SelectViewModel_Factory create(
      Provider<ImageRepository> imageRepositoryProvider) {
    return new SelectViewModel_Factory(imageRepositoryProvider);
  }

  public static SelectViewModel newInstance(ImageRepository imageRepository) {
    return new SelectViewModel(imageRepository);
  }
}
