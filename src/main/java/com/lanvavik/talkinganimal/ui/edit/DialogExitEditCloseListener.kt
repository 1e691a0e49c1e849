/*
 * Runs after the ad closes: it dismisses the exit dialog and leaves the editor, going up for an
 * app template not yet in the database and home otherwise.
 */
package com.lanvavik.talkinganimal.ui.edit

import com.lanvavik.talkinganimal.subscription.AdsUtilities

class DialogExitEditCloseListener internal constructor(
    private val fragment: EditFragment
) :
    AdsUtilities.OnCloseListener {
    override fun onCloseAds() {
        fragment.dialogExitEdit?.dismiss()
        fragment.apply {
            // Only an explicit false takes this branch; a null editObject or flag goes home.
            if (editViewModel.editObject?.value?.isFromDatabase == false) {
                if (editViewModel.isAppTemplate.value == true) {
                    navigateUp()
                    return
                }
                directToHomeFragment()
            } else {
                directToHomeFragment()
            }
        }
    }
}
