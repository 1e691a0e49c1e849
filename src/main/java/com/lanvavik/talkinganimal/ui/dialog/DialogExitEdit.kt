/*
 * Shows a dimmed dialog that asks the user to confirm leaving the edit screen, built from the
 * dialog_exit_edit_screen layout with rootLayout as its root view group.
 */
package com.lanvavik.talkinganimal.ui.dialog

import android.view.View
import android.view.ViewGroup
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.databinding.DialogExitEditScreenBinding
import com.lanvavik.talkinganimal.utils.onDebouncedClick
import com.base.baselibrary.dialog.BaseBindingFragmentDialog

/**
 * Dialog confirm exit from the edit screen
 */
class DialogExitEdit(
    private val onBack: () -> Unit = {}
) : BaseBindingFragmentDialog<DialogExitEditScreenBinding>() {

    override fun isHaveDim(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_exit_edit_screen
    }

    override fun initBinding() {
    }

    override fun getRootViewGroup(): ViewGroup {
        return binding.rootLayout
    }

    override fun setUp(view: View) {
        // onBack runs before dismiss. With the default empty callback, Exit only closes the
        // dialog, just as Cancel does.
        binding.btnExit.onDebouncedClick {
            onBack()
            dismiss()
        }
        binding.btnCancel.onDebouncedClick { dismiss() }
    }
}
