/*
 * Background task whose work loads and parses data through the given CacheDataSource, with the
 * job's manifest parser and the spec as source, and returns the parsed result.
 */
package unnamed;

import androidx.media3.datasource.cache.CacheDataSource;

import java.io.IOException;

public final class CacheDataLoader extends BackgroundTask {
    public final SegmentDownloadJob task;
    public final CacheDataSource cache;
    public final AnimationSpec2 source;

    public CacheDataLoader(SegmentDownloadJob segmentDownloadJob, CacheDataSource cacheDataSource, AnimationSpec2 animationSpec2) {
        this.task = segmentDownloadJob;
        this.cache = cacheDataSource;
        this.source = animationSpec2;
    }

    @Override
    public final Object doWork() throws IOException {
        // The parser is read when work starts, not when the task is built.
        ResponseParser parser = this.task.manifestParser;
        return ParsedLoad.load(this.cache, parser, this.source, 4);
    }
}
