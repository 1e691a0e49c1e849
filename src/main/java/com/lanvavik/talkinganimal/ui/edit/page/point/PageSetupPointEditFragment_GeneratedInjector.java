/*
 * Declares one method injecting dependencies into a PageSetupPointEditFragment.
 */
package com.lanvavik.talkinganimal.ui.edit.page.point;

public interface PageSetupPointEditFragment_GeneratedInjector {
  void injectPageSetupPointEditFragment(PageSetupPointEditFragment pageSetupPointEditFragment);
}
