package com.telnetro.readingsystem.base

/** The storage areas that a publication's scripts use (local and session storage). */
interface ReaderPublicationStorage {
    val localStorage: ReaderPublicationStorageArea
    val sessionStorage: ReaderPublicationStorageArea
}
