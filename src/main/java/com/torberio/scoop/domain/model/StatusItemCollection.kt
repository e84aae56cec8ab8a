/*
 * Pairs a flag for whether downloading is allowed with the latest package name.
 */
package com.torberio.scoop.domain.model

data class StatusItemCollection(
    val isAllowDownload: Boolean,
    val latestPackageName: String
)
