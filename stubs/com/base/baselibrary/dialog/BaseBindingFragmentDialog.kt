// Part of the small replacement of com.base.baselibrary, written from the app's calls.
package com.base.baselibrary.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Dialog base: the layout getLayoutId() is inflated as a data binding into a window with a
 * transparent background, as wide as the screen, dimming what lies behind when isHaveDim().
 * initBinding() runs after inflation, setUp(view) once the view exists.
 */
abstract class BaseBindingFragmentDialog<BD : ViewDataBinding> : DialogFragment() {

    lateinit var binding: BD

    abstract fun getLayoutId(): Int

    abstract fun isHaveDim(): Boolean

    abstract fun initBinding()

    /** The layout's content root. */
    abstract fun getRootViewGroup(): ViewGroup

    abstract fun setUp(view: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        initBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp(view)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (isHaveDim()) {
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    /** Shows the dialog with its class name as the tag. */
    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, javaClass.simpleName)
    }
}
