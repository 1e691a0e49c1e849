/*
 * Shows a dimmed dialog that asks the user to confirm deleting a pet, built from the
 * dialog_delete_my_pet layout with rootLayout as its root view group.
 */
package com.lanvavik.talkinganimal.ui.dialog

import android.view.View
import android.view.ViewGroup
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.databinding.DialogDeleteMyPetBinding
import com.lanvavik.talkinganimal.utils.onDebouncedClick
import com.base.baselibrary.dialog.BaseBindingFragmentDialog

/**
 * Dialog confirm delete talking my pet
 */
class DialogDeleteMyTalkingPet(
    private val onDelete: () -> Unit = {}
) : BaseBindingFragmentDialog<DialogDeleteMyPetBinding>() {

    override fun isHaveDim(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_delete_my_pet
    }

    override fun initBinding() {
    }

    override fun getRootViewGroup(): ViewGroup {
        return binding.rootLayout
    }

    override fun setUp(view: View) {
        // The delete callback runs before dismiss. With the default empty callback, Delete only
        // closes the dialog, just as Cancel does.
        binding.btnDelete.onDebouncedClick {
            onDelete()
            dismiss()
        }
        binding.btnCancel.onDebouncedClick { dismiss() }
    }
}
