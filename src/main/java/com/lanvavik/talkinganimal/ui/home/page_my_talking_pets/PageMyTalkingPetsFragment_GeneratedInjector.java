/*
 * One-method contract that Hilt_PageMyTalkingPetsFragment casts its component to, then passes
 * itself in for injection.
 */
package com.lanvavik.talkinganimal.ui.home.page_my_talking_pets;

/**
 * Declares the method that supplies PageMyTalkingPetsFragment's injected dependencies.
 */
public interface PageMyTalkingPetsFragment_GeneratedInjector {
  void injectPageMyTalkingPetsFragment(PageMyTalkingPetsFragment pageMyTalkingPetsFragment);
}
