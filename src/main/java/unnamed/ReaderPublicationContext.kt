package unnamed

import com.telnetro.readingsystem.base.ReaderPublicationData

/**
 * What the engine hands a reader publication when it opens one: the publication's id, the id of the
 * resource it was read from, its source manifest and the reader-side data of its spine.
 */
internal class ReaderPublicationContext(
    val publicationId: Int,
    val resourceId: ResourceId,
    val manifest: PublicationManifest,
    val publicationData: ReaderPublicationData,
)
