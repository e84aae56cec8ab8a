package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.PublicationStorageChangedEngineEventData

/** Listens for changes of an EPUB publication's storage. */
interface OnPublicationStorageChangedListener {
    fun onPublicationStorageChanged(event: PublicationStorageChangedEngineEventData) {}
}
