/*
 * Supplies PageMyTalkingPetsViewModel objects to the injection graph. create() stores a Provider
 * of HomeRepository, and get() resolves it and passes the repository to newInstance(), which only
 * invokes the constructor.
 */
package com.lanvavik.talkinganimal.viewmodels;

import com.lanvavik.talkinganimal.repository.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageMyTalkingPetsViewModel_Factory implements Factory<PageMyTalkingPetsViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public PageMyTalkingPetsViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public PageMyTalkingPetsViewModel get() {
    // The provider is asked again on every call, so each get() produces a distinct ViewModel.
    // Whether the repository is shared depends on how its provider is bound.
    return newInstance(homeRepositoryProvider.get());
  }

  public static PageMyTalkingPetsViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new PageMyTalkingPetsViewModel_Factory(homeRepositoryProvider);
  }

  public static PageMyTalkingPetsViewModel newInstance(HomeRepository homeRepository) {
    return new PageMyTalkingPetsViewModel(homeRepository);
  }
}
