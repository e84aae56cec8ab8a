/*
 * Turns a RequestContent into its UI model by copying id, title and author and splitting the
 * created timestamp into a display date and a display time.
 */
package unnamed;

import com.torberio.scoop.domain.model.content.RequestContent;
import com.torberio.scoop.domain.model.content.RequestContentUiModel;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

public final class ContentUiMapper {
    public static final int $stable = 8;
    public final BillingSourceRef timeSource;

    @Inject
    public ContentUiMapper(BillingSourceRef timeSource) {
        this.timeSource = timeSource;
    }

    // Shows the creation time in Jakarta time: an Indonesian date and an "HH:mm WIB" time.
    public static final RequestContentUiModel _access$mapContentModel(ContentUiMapper mapper, RequestContent content) {
        // created must be text that ZonedDateTime.parse accepts, or it throws; it is parsed once
        // for each field. Jakarta is UTC+7, so an instant at 23:30 UTC shows as 06:30 WIB on the
        // next calendar day.
        return new RequestContentUiModel(content.getId(), content.getTitle(), content.getAuthor(),
                Objects.requireNonNull(ZonedDateTime.parse(content.getCreated())
                .withZoneSameInstant(ZoneId.of("Asia/Jakarta"))
                .format(DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", new Locale("id", "ID")))),
                ZonedDateTime.parse(content.getCreated()).withZoneSameInstant(ZoneId.of("Asia/Jakarta"))
                .format(DateTimeFormatter.ofPattern("HH:mm", new Locale("id", "ID"))) + " WIB");
    }
}
