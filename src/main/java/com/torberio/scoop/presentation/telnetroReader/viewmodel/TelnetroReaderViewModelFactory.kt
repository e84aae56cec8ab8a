/*
 * Creates the reader's view models for a ViewModelProvider. The reader model gets fileName and the
 * application, the footnote model gets only the application, and any other class throws
 * IllegalArgumentException.
 */
package com.torberio.scoop.presentation.telnetroReader.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TelnetroReaderViewModelFactory(val fileName:Long,val app:Application):ViewModelProvider.Factory{
    @Suppress("UNCHECKED_CAST")
    override fun <T:ViewModel> create(modelClass: Class<T>): T {
        return when{
            // isAssignableFrom also matches a request for a supertype of the reader model, so this
            // branch is checked first.
            modelClass.isAssignableFrom(TelnetroReaderViewModel::class.java )->TelnetroReaderViewModel(fileName, app=app) as T
            modelClass.isAssignableFrom(FootnoteViewModel::class.java)->FootnoteViewModel(app) as T
            else->throw IllegalArgumentException("Unknown ViewModel Class")
        }
    }


}
