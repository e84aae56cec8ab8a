/*
 * Maps a nullable metadata DTO to the domain EbookMetadata. Missing strings are replaced with
 * empty ones, so the result never holds a null key or download URL.
 */
package unnamed;

import com.torberio.scoop.data.response.meta.EbookMetadataDto;
import com.torberio.scoop.domain.model.metaitem.EbookMetadata;
import com.torberio.scoop.domain.model.metaitem.MetaFileType;

import javax.inject.Inject;

public final class EbookMetadataMapper implements Mapper {
    public static final int $stable = 0;

    @Inject
    public EbookMetadataMapper() {
    }

    @Override
    public final Object map(Object obj) {
        EbookMetadataDto ebookMetadataDto = (EbookMetadataDto) obj;
        String metaKey;
        if (ebookMetadataDto != null) {
            metaKey = ebookMetadataDto.getMetaKey();
        } else {
            metaKey = null;
        }
        // Both a null DTO and a DTO with a null key end up with an empty key.
        if (metaKey == null) {
            metaKey = "";
        }
        // A null DTO passes null to getType, and MetaFileType decides which type that yields.
        MetaFileType type = MetaFileType.Companion.getType(ebookMetadataDto != null ? ebookMetadataDto.getFileType() : null);
        String downloadUrl = null;
        if (ebookMetadataDto != null) {
            downloadUrl = ebookMetadataDto.getDownloadUrl();
        }
        String str2 = downloadUrl;
        // For example, a null DTO maps to an empty key, the type from getType(null), and an empty
        // URL.
        return new EbookMetadata(metaKey, type, str2 != null ? str2 : "");
    }
}
