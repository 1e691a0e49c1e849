/*
 * One-method contract that Hilt_PageListTemplateFragment casts its component to, then passes
 * itself in for injection.
 */
package com.lanvavik.talkinganimal.ui.home.page_list_template;

/**
 * Declares the method that supplies PageListTemplateFragment's injected dependencies.
 */
public interface PageListTemplateFragment_GeneratedInjector {
  void injectPageListTemplateFragment(PageListTemplateFragment pageListTemplateFragment);
}
