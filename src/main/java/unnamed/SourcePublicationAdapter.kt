package unnamed

import com.telnetro.core.publication.base.ContentDocumentData
import com.telnetro.core.publication.base.ContentDocumentLayout
import com.telnetro.readingsystem.base.Publication

/** Presents a loaded manifest as the source publication: its spine holds the content documents. */
internal class SourcePublicationAdapter(val manifest: PublicationManifest) : Publication {
    @Suppress("UNCHECKED_CAST")
    override val contentDocuments: List<ContentDocumentData>
        get() = manifest.spine as List<ContentDocumentData>

    override val defaultLayout: ContentDocumentLayout
        get() = manifest.defaultLayout
}
