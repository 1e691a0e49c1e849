/*
 * Supplies CameraViewModel objects to the injection graph: create() keeps a Provider of
 * ImageRepository, and get() resolves it and passes the repository to newInstance(), the plain
 * constructor call.
 */
package com.lanvavik.talkinganimal.viewmodels;

import com.lanvavik.talkinganimal.repository.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraViewModel_Factory implements Factory<CameraViewModel> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  public CameraViewModel_Factory(Provider<ImageRepository> imageRepositoryProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  @Override
  public CameraViewModel get() {
    // The provider is queried on every call, so each get() returns a separate CameraViewModel.
    return newInstance(imageRepositoryProvider.get());
  }

  public static CameraViewModel_Factory create(
      Provider<ImageRepository> imageRepositoryProvider) {
    return new CameraViewModel_Factory(imageRepositoryProvider);
  }

  public static CameraViewModel newInstance(ImageRepository imageRepository) {
    return new CameraViewModel(imageRepository);
  }
}
