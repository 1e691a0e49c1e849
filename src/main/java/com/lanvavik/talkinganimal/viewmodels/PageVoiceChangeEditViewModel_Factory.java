/*
 * Builds PageVoiceChangeEditViewModel for injection from two dependencies. create() stores a
 * Provider of VoiceChangeRepository and a Provider of EditRepository. get() resolves both
 * providers and passes them to newInstance(), which calls the constructor with the voice-change
 * repository first and the edit repository second.
 */
package com.lanvavik.talkinganimal.viewmodels;

import com.lanvavik.talkinganimal.repository.EditRepository;
import com.lanvavik.talkinganimal.repository.VoiceChangeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageVoiceChangeEditViewModel_Factory implements Factory<PageVoiceChangeEditViewModel> {
  /**
   * Resolved in get() before editRepositoryProvider, matching the constructor's first parameter.
   */
  private final Provider<VoiceChangeRepository> voiceChangeRepositoryProvider;

  private final Provider<EditRepository> editRepositoryProvider;

  public PageVoiceChangeEditViewModel_Factory(
      Provider<VoiceChangeRepository> voiceChangeRepositoryProvider,
      Provider<EditRepository> editRepositoryProvider) {
    this.voiceChangeRepositoryProvider = voiceChangeRepositoryProvider;
    this.editRepositoryProvider = editRepositoryProvider;
  }

  @Override
  public PageVoiceChangeEditViewModel get() {
    // Both providers are resolved again on every call, so each call builds a fresh ViewModel. The
    // arguments follow the constructor order, voice-change then edit. Swapping them would not
    // compile, because the two parameter types differ.
    return newInstance(voiceChangeRepositoryProvider.get(), editRepositoryProvider.get());
  }

  public static PageVoiceChangeEditViewModel_Factory create(
      Provider<VoiceChangeRepository> voiceChangeRepositoryProvider,
      Provider<EditRepository> editRepositoryProvider) {
    // Keeps the same provider order as the constructor above, so callers must pass the
    // voice-change provider first.
    return new PageVoiceChangeEditViewModel_Factory(voiceChangeRepositoryProvider, editRepositoryProvider);
  }

  public static PageVoiceChangeEditViewModel newInstance(
      VoiceChangeRepository voiceChangeRepository, EditRepository editRepository) {
    return new PageVoiceChangeEditViewModel(voiceChangeRepository, editRepository);
  }
}
