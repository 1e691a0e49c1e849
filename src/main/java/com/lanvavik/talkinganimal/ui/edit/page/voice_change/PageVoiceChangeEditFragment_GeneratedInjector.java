/*
 * Declares one method injecting dependencies into a PageVoiceChangeEditFragment.
 */
package com.lanvavik.talkinganimal.ui.edit.page.voice_change;

public interface PageVoiceChangeEditFragment_GeneratedInjector {
  void injectPageVoiceChangeEditFragment(PageVoiceChangeEditFragment pageVoiceChangeEditFragment);
}
