package com.torberio.scoop.data.model

/**
 * Download states usable in CollectionFilter, where ALL is the default.
 */
enum class DownloadType {
    ALL, DOWNLOADED, NOT_DOWNLOADED
}
