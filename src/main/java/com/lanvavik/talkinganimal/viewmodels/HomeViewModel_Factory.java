/*
 * Lets Dagger build HomeViewModel objects on demand: get() asks the stored provider for a
 * HomeRepository on every call and hands it to newInstance, which runs the constructor, while the
 * static create() wraps a given provider in a new factory.
 */
package com.lanvavik.talkinganimal.viewmodels;

import com.lanvavik.talkinganimal.repository.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds HomeViewModel instances whose only dependency is a HomeRepository.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public HomeViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(homeRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider) {
    return new HomeViewModel_Factory(homeRepositoryProvider);
  }

  public static HomeViewModel newInstance(HomeRepository homeRepository) {
    return new HomeViewModel(homeRepository);
  }
}
