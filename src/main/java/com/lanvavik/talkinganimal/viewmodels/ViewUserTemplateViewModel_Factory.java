/*
 * Lets Dagger build ViewUserTemplateViewModel objects: get() draws one ViewUserTemplateRepository
 * and one EditRepository from the stored providers on each call and passes them, in that order, to
 * newInstance, which runs the constructor.
 */
package com.lanvavik.talkinganimal.viewmodels;

import com.lanvavik.talkinganimal.repository.EditRepository;
import com.lanvavik.talkinganimal.repository.ViewUserTemplateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ViewUserTemplateViewModel instances from a ViewUserTemplateRepository and an
 * EditRepository.
 */
public final class ViewUserTemplateViewModel_Factory implements Factory<ViewUserTemplateViewModel> {
  /**
   * Asked once per get(), so whether repositories are shared between view models depends on the
   * provider's scope, not on this factory.
   */
  private final Provider<ViewUserTemplateRepository> viewUserTemplateRepositoryProvider;

  private final Provider<EditRepository> editRepositoryProvider;

  public ViewUserTemplateViewModel_Factory(
      Provider<ViewUserTemplateRepository> viewUserTemplateRepositoryProvider,
      Provider<EditRepository> editRepositoryProvider) {
    this.viewUserTemplateRepositoryProvider = viewUserTemplateRepositoryProvider;
    this.editRepositoryProvider = editRepositoryProvider;
  }

  @Override
  public ViewUserTemplateViewModel get() {
    return newInstance(viewUserTemplateRepositoryProvider.get(), editRepositoryProvider.get());
  }

  public static ViewUserTemplateViewModel_Factory create(
      Provider<ViewUserTemplateRepository> viewUserTemplateRepositoryProvider,
      Provider<EditRepository> editRepositoryProvider) {
    return new ViewUserTemplateViewModel_Factory(viewUserTemplateRepositoryProvider, editRepositoryProvider);
  }

  /**
   * ViewUserTemplateRepository comes first, then EditRepository; both go straight to the
   * constructor with no checks.
   */
  public static ViewUserTemplateViewModel newInstance(
      ViewUserTemplateRepository viewUserTemplateRepository, EditRepository editRepository) {
    return new ViewUserTemplateViewModel(viewUserTemplateRepository, editRepository);
  }
}
