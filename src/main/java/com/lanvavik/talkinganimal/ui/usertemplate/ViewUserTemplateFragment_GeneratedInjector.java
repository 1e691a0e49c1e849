package com.lanvavik.talkinganimal.ui.usertemplate;

/**
 * Declares the method that supplies ViewUserTemplateFragment's injected dependencies.
 */
public interface ViewUserTemplateFragment_GeneratedInjector {
  void injectViewUserTemplateFragment(ViewUserTemplateFragment viewUserTemplateFragment);
}
