/*
 * Hilt-injected activity that gives its base class the activity_main layout and returns true from
 * fixSingleTask.
 */
package com.lanvavik.talkinganimal

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun fixSingleTask(): Boolean {
        return true
    }

    fun countBackStack() {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.backStackEntryCount
    }
}
