/*
 * Builds the ordered array of media extractors to try on a stream. The type inferred from the
 * response headers comes first, then the type inferred from the URI, then each remaining code in
 * FILE_TYPE_ORDER, with those two skipped so that no code is handled twice. addExtractor maps each
 * type code to extractor instances using the configurable fields. The setters and both create
 * methods synchronize on the factory, so configuration changes cannot interleave with a build. Two
 * codes load an optional extension through a static ExtractorLoader, which stops retrying once the
 * class is found missing.
 */
package unnamed;

import android.net.Uri;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractorFactory implements ItemProvider {
    /**
     * Used only by the ADTS extractor (type 2).
     */
    public int flags;
    /**
     * Set to an empty list on the first type-11 build, then reused for that type's payload reader
     * factory.
     */
    public ImmutableElementList captionFormats;
    /**
     * Static, so a missing class recorded by this loader holds for every factory instance; type 4
     * asks it for an instance built with the single argument 0.
     */
    public static final ExtractorLoader primaryLoader = new ExtractorLoader(new ScrollBoundsProvider(1));
    public ParserFactory dataStore = new DefaultParserFactory();
    /**
     * Used by type 15 with no constructor arguments; like primaryLoader, it is shared across
     * factories.
     */
    public static final ExtractorLoader fallbackLoader = new ExtractorLoader(new ScrollBoundsProvider(2));
    /**
     * Passed to JpegExtractor (type 14).
     */
    public int sampleFlags;
    /**
     * Passed to HeifAwareExtractor (type 20).
     */
    public int motionFlags;
    /**
     * When false, extra flag bits are added: 2 for ListItem, 32 for DetailItem, 16 for GridItem,
     * and 1 for SummaryItem and AviExtractor. When true, nothing is added.
     */
    public boolean consumeFlag = true;
    /**
     * Turned into flag bits by DetailItem and GridItem when type 8 is built.
     */
    public int codecs = 3;
    /**
     * Fallback order of type codes, tried after the inferred ones; code 13 does not appear, and
     * addExtractor adds nothing for it anyway.
     */
    public static final int[] FILE_TYPE_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21};

    @Override
    public final synchronized void setDataStore(ParserFactory dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public final synchronized void setCodecs(int codecs) {
        this.codecs = codecs;
    }

    @Override
    public final synchronized void setConsumeFlag(boolean consume) {
        this.consumeFlag = consume;
    }

    @Override
    public final synchronized MediaExtractor[] createExtractors(Uri uri, Map map) {
        int[] order = FILE_TYPE_ORDER;

        // Initialize an empty list with the size of the file type order as capacity
        ArrayList extractors = new ArrayList(order.length);
        // -1 means the headers gave no type, and in that case nothing is added ahead of the URI
        // type.
        int responseMainType = FileTypes.inferFileTypeFromResponseHeaders(map);

        // Check the response main type and add the corresponding extractor to the list
        if (responseMainType != -1) {
            addExtractor(extractors, responseMainType);
        }

        // Check the uri file type and add the corresponding extractor to the list
        int uriFileType = FileTypes.inferFileTypeFromUri(uri);
        // Skipped when it equals the header type: if the headers and the URI both give 7, only one
        // Mp3Extractor is added at the front.
        if (uriFileType != -1 && uriFileType != responseMainType) {
            addExtractor(extractors, uriFileType);
        }

        // Iterate through the predefined order of file types and add the corresponding extractor to the list
        for (int i = 0; i < order.length; i++) {
            int fileTypeFromOrder = order[i];
            // Excluding both inferred codes keeps each code to one appearance. With header type 7
            // and URI type -1, the array starts with Mp3Extractor and then follows the order
            // without 7.
            if (fileTypeFromOrder != responseMainType && fileTypeFromOrder != uriFileType) {
                addExtractor(extractors, fileTypeFromOrder);
            }
        }

        // Convert the list of extractors to an array and return it
        return (MediaExtractor[]) extractors.toArray(new MediaExtractor[0]);
    }

    @Override
    public final synchronized MediaExtractor[] createDefaultExtractors() {
        // Delegates with an empty URI and an empty header map; the lock is re-entrant, so holding
        // it across both calls is fine.
        return createExtractors(Uri.EMPTY, new HashMap());
    }

    /**
     * Appends the extractors for one type code. Type 8 adds two, code 13 and unknown codes add
     * none, and types 4 and 15 depend on the extension loaders.
     */
    public final void addExtractor(ArrayList extractors, int type) {
        MediaExtractor extractor;
        switch (type) {
            case 0:
                extractors.add(new Ac3Extractor());
                return;
            case 1:
                extractors.add(new Ac4Extractor());
                return;
            case 2:
                extractors.add(new AdtsExtractor(this.flags));
                return;
            case 3:
                extractors.add(new AmrExtractor(0));
                return;
            case 4:
                // Tries the extension extractor first.
                extractor = primaryLoader.createInstance(0);
                if (extractor != null) {
                    extractors.add(extractor);
                    return;
                }
                // Falls back to the built-in extractor when the extension yields none.
                extractors.add(new FlacExtractor(0));
                return;
            case 5:
                extractors.add(new FlvExtractor());
                return;
            case 6:
                extractors.add(new ListItem(this.dataStore, this.consumeFlag ? 0 : 2));
                return;
            case 7:
                extractors.add(new Mp3Extractor(0));
                return;
            case 8:
                // DetailItem and GridItem share dataStore and the codec-derived bits, but use
                // different bits for a false consumeFlag (32 and 16).
                extractors.add(new DetailItem(this.dataStore, (this.consumeFlag ? 0 : 32) | DetailItem.codecsToParseWithinGopSampleDependenciesAsFlags(this.codecs)));
                extractors.add(new GridItem(this.dataStore, GridItem.codecsToParseWithinGopSampleDependenciesAsFlags(this.codecs) | (this.consumeFlag ? 0 : 16)));
                return;
            case 9:
                extractors.add(new OggExtractor());
                return;
            case 10:
                extractors.add(new PsExtractor());
                return;
            case 11:
                if (this.captionFormats == null) {
                    this.captionFormats = ImmutableElementList.of();
                }
                // captionFormats was filled just above, so it is never null here; the clock starts
                // at 0.
                extractors.add(new SummaryItem(1, this.consumeFlag ? 0 : 1, this.dataStore, new Clock(0L), new PayloadReaderFactory(0, this.captionFormats), 112800));
                return;
            case 12:
                extractors.add(new WavExtractor());
                return;
            case 13:
            default:
                return;
            case 14:
                extractors.add(new JpegExtractor(this.sampleFlags));
                return;
            case 15:
                // Unlike type 4, there is no built-in fallback, so a missing extension adds
                // nothing for this type.
                MediaExtractor extractor2 = fallbackLoader.createInstance();
                if (extractor2 != null) {
                    extractors.add(extractor2);
                    return;
                }
                return;
            case 16:
                extractors.add(new AviExtractor(this.consumeFlag ? 0 : 1, this.dataStore));
                return;
            case 17:
                extractors.add(new PngExtractor());
                return;
            case 18:
                extractors.add(new WebpExtractor());
                return;
            case 19:
                extractors.add(new BmpExtractor());
                return;
            case 20:
                extractors.add(new HeifAwareExtractor(this.motionFlags));
                return;
            case 21:
                extractors.add(new AvifExtractor());
                return;
        }

    }

    /**
     * Looks up the extension constructor afresh on every call until a ClassNotFoundException marks
     * it permanently missing; after that, createInstance returns null at once.
     */
    public static final class ExtractorLoader {
        public final ConstructorSupplier constructorSource;
        public final AtomicBoolean loadFailed;

        public ExtractorLoader(ConstructorSupplier constructorSource) {
            this.constructorSource = constructorSource;
            this.loadFailed = new AtomicBoolean(false);
        }

        public final MediaExtractor createInstance(Object... args) {
            Constructor constructor;
            // Locking on the flag serialises constructor lookups, so the failed state is read and
            // written under the same monitor.
            synchronized (this.loadFailed) {
                if (this.loadFailed.get()) {
                    constructor = null;
                } else {
                    try {
                        constructor = this.constructorSource.getConstructor();
                    } catch (ClassNotFoundException e) {
                        // Extension not found.
                        this.loadFailed.set(true);
                        constructor = null;
                    } catch (Exception e) {
                        // Other lookup failures are not recorded: they surface as a
                        // RuntimeException, and the next call tries the lookup again.
                        throw new RuntimeException("Error instantiating extension", e);
                    }
                }
            }
            if (constructor == null) {
                return null;
            }
            try {
                // args go to the constructor unchanged; a mismatch or a throwing constructor is
                // handed to throwIllegalStateCausedBy.
                return (MediaExtractor) constructor.newInstance(args);
            } catch (Exception e) {
                MultiTargetDispatcher.throwIllegalStateCausedBy("Unexpected error creating extractor", e);
                return null;
            }
        }
    }
}
