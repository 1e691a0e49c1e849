/*
 * Gives each subclass two coroutine helpers on viewModelScope, so launched work is cancelled when
 * the ViewModel is cleared.
 */
package com.lanvavik.talkinganimal.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    /**
     * Runs block after timeDelay milliseconds (default 1000) and returns no Job, so the call
     * cannot be cancelled early.
     */
    fun runDelay(timeDelay: Long = 1000L, block: () -> Unit) {
        viewModelScope.launch {
            delay(timeDelay)
            block()
        }
    }

    fun launch(
        block: suspend () -> Unit,
        error: suspend (error: Throwable) -> Unit
    ): Job {
        // Hands anything thrown by block to error; callers keep the returned Job to cancel it.
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                error(e)
            }
        }
    }
}
