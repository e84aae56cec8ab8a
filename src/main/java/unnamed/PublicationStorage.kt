package unnamed

import com.telnetro.readingsystem.base.ReaderPublicationStorage
import com.telnetro.readingsystem.base.ReaderPublicationStorageArea
import com.telnetro.readingsystem.base.ReaderPublicationStorageAreaType

/** The local and session storage areas of one reader publication, kept in step over [bridge]. */
internal class PublicationStorage(publicationId: Int, bridge: ReaderPublicationBridge) : ReaderPublicationStorage {
    override val localStorage: ReaderPublicationStorageArea =
        ReaderStorageArea(ReaderPublicationStorageAreaType.LOCAL_STORAGE, publicationId, bridge)
    override val sessionStorage: ReaderPublicationStorageArea =
        ReaderStorageArea(ReaderPublicationStorageAreaType.SESSION_STORAGE, publicationId, bridge)
}
