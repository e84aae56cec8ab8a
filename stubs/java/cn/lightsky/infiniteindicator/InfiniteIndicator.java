// Stand-in for the cn.lightsky infiniteindicator library (not served by any registry), written for
// this project's callers (StoreActivity, GlideImageLoader, StorePresenter, ToolbarStoreBinding):
// a ViewPager of banner images that loops without end, scrolls itself on a timer and shows one
// dot per page.
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class InfiniteIndicator extends FrameLayout {

    /** Loop copies on each side of the real pages; large enough that a user never reaches an end. */
    private static final int LOOP_FACTOR = 500;

    private final ViewPager viewPager;
    private final List<Page> pages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IndicatorConfiguration configuration;
    private PageIndicator pagerIndicator;
    private boolean running;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (!running || pages.size() < 2) {
                return;
            }
            int step = configuration != null && configuration.direction == IndicatorConfiguration.LEFT ? -1 : 1;
            viewPager.setCurrentItem(viewPager.getCurrentItem() + step, true);
            handler.postDelayed(this, interval());
        }
    };

    public InfiniteIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfiniteIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pagerIndicator != null && !pages.isEmpty()) {
                    pagerIndicator.onPageSelected(position % pages.size());
                }
            }
        });
    }

    private long interval() {
        return configuration == null ? IndicatorConfiguration.DEFAULT_INTERVAL : configuration.interval;
    }

    /** Applies the settings and places the page dots. */
    public void init(IndicatorConfiguration configuration) {
        this.configuration = configuration;
        if (pagerIndicator == null) {
            pagerIndicator = new PageIndicator(getContext());
            float density = getResources().getDisplayMetrics().density;
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (20 * density));
            addView(pagerIndicator, lp);
        }
        LayoutParams lp = (LayoutParams) pagerIndicator.getLayoutParams();
        switch (configuration.position) {
            case Left_Bottom:
                lp.gravity = Gravity.BOTTOM | Gravity.START;
                break;
            case Right_Bottom:
                lp.gravity = Gravity.BOTTOM | Gravity.END;
                break;
            default:
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
        }
        pagerIndicator.setLayoutParams(lp);
    }

    /** Replaces the pages and shows the first one. */
    public void notifyDataChange(List<Page> newPages) {
        pages.clear();
        if (newPages != null) {
            pages.addAll(newPages);
        }
        viewPager.setAdapter(new LoopAdapter());
        int start = pages.size() > 1 ? pages.size() * LOOP_FACTOR : 0;
        viewPager.setCurrentItem(start, false);
        if (pagerIndicator != null) {
            pagerIndicator.setCount(pages.size());
            pagerIndicator.onPageSelected(0);
        }
    }

    /** Starts scrolling on the timer. */
    public void start() {
        handler.removeCallbacks(scrollStep);
        running = true;
        handler.postDelayed(scrollStep, interval());
    }

    /** Stops the timer. */
    public void stop() {
        running = false;
        handler.removeCallbacks(scrollStep);
    }

    public PageIndicator getPagerIndicator() {
        return pagerIndicator;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (configuration != null && configuration.stopWhileTouch && running) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(scrollStep);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(scrollStep);
                handler.postDelayed(scrollStep, interval());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollStep);
        super.onDetachedFromWindow();
    }

    private final class LoopAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size() > 1 ? pages.size() * LOOP_FACTOR * 2 : pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int realPosition = position % pages.size();
            final Page page = pages.get(realPosition);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (configuration != null && configuration.imageLoader != null) {
                configuration.imageLoader.load(container.getContext(), imageView, page.res);
            }
            imageView.setOnClickListener(v -> {
                if (configuration != null && configuration.onPageClickListener != null) {
                    configuration.onPageClickListener.onPageClick(realPosition, page);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** A row of dots, the selected one filled. */
    public static class PageIndicator extends View implements ViewPager.OnPageChangeListener {

        private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float radius;
        private final float gap;
        private int count;
        private int selected;

        public PageIndicator(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            radius = 3.5f * density;
            gap = 8f * density;
            selectedPaint.setColor(Color.WHITE);
            normalPaint.setColor(Color.argb(128, 255, 255, 255));
        }

        void setCount(int count) {
            this.count = count;
            if (selected >= count) {
                selected = 0;
            }
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = (int) (count * radius * 2 + Math.max(0, count - 1) * gap + getPaddingLeft() + getPaddingRight() + 2 * gap);
            setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                    resolveSize((int) (radius * 2 + 2 * gap), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float cy = getHeight() / 2f;
            float total = count * radius * 2 + Math.max(0, count - 1) * gap;
            float x = (getWidth() - total) / 2f + radius;
            for (int i = 0; i < count; i++) {
                canvas.drawCircle(x, cy, radius, i == selected ? selectedPaint : normalPaint);
                x += radius * 2 + gap;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (count > 0) {
                selected = ((position % count) + count) % count;
                invalidate();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
