// Stand-in for the cn.lightsky infiniteindicator library (not served by any registry), written for
// this project's callers (StoreActivity, GlideImageLoader, StorePresenter, ToolbarStoreBinding):
// the settings of an InfiniteIndicator, made with its Builder.
package cn.lightsky.infiniteindicator;

public class IndicatorConfiguration {

    /** Where the page dots sit over the pager. */
    public enum IndicatorPosition {
        Left_Bottom, Center_Bottom, Right_Bottom
    }

    /** Told the real (not looped) position and the page that was tapped. */
    public interface OnPageClickListener {
        void onPageClick(int position, Page page);
    }

    /** Auto-scroll moves towards the previous page. */
    public static final int LEFT = 0;
    /** Auto-scroll moves towards the next page. */
    public static final int RIGHT = 1;
    static final long DEFAULT_INTERVAL = 2500L;

    final ImageLoader imageLoader;
    final boolean stopWhileTouch;
    final OnPageClickListener onPageClickListener;
    final int direction;
    final IndicatorPosition position;
    final long interval;

    private IndicatorConfiguration(Builder builder) {
        imageLoader = builder.imageLoader;
        stopWhileTouch = builder.stopWhileTouch;
        onPageClickListener = builder.onPageClickListener;
        direction = builder.direction;
        position = builder.position;
        interval = DEFAULT_INTERVAL;
    }

    public static class Builder {
        private ImageLoader imageLoader;
        private boolean stopWhileTouch;
        private OnPageClickListener onPageClickListener;
        private int direction = RIGHT;
        private IndicatorPosition position = IndicatorPosition.Center_Bottom;

        public Builder imageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder isStopWhileTouch(boolean stopWhileTouch) {
            this.stopWhileTouch = stopWhileTouch;
            return this;
        }

        public Builder onPageClickListener(OnPageClickListener listener) {
            this.onPageClickListener = listener;
            return this;
        }

        public Builder direction(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder position(IndicatorPosition position) {
            this.position = position;
            return this;
        }

        public IndicatorConfiguration build() {
            if (imageLoader == null) {
                throw new IllegalStateException("An ImageLoader is required");
            }
            return new IndicatorConfiguration(this);
        }
    }
}
