package com.telnetro.readingsystem.base

import com.telnetro.core.drm.XmlEncryptionEntry
import com.telnetro.core.io.base.ResourceMetadata

/**
 * An encryption method that a publication's resources may be encrypted with, named by the
 * algorithm name of META-INF/encryption.xml. The app supplies the decryption.
 */
interface EncryptionMethod {
    /** The algorithm name (URI) this method decrypts. */
    val name: String

    /** Decrypts the bytes of one encrypted resource. */
    fun decrypt(input: ByteArray, resourceMetadata: ResourceMetadata, xmlEncryptionInfo: XmlEncryptionEntry): ByteArray
}
