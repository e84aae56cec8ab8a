package unnamed

/** Why a publication manifest was rejected. */
enum class ManifestErrorType {
    MANIFEST_NOT_FOUND,
    PARSE_ERROR,
    INVALID_MANIFEST,
    INVALID_RESOURCE_URL,
}
