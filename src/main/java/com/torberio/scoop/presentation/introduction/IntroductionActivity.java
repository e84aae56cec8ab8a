/*
 * Runs the introduction screen: a pager of pages with a circle indicator, a parallax transformer
 * that shifts image layers while pages slide, and an Open Store button that is shown only on page
 * index 3. Each page's root view carries its page index as a tag, and the transformer reads that
 * tag to pick the page's motion. Pressing the button stores a preference flag, opens the store
 * screen and closes this one.
 */
package com.torberio.scoop.presentation.introduction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torberio.scoop.R;
import com.torberio.scoop.activity.BaseActivity;
import com.torberio.scoop.presentation.adapter.IntroductionPageAdapter;
import com.torberio.scoop.presentation.store.StoreActivity;

import me.relex.circleindicator.CircleIndicator;

public class IntroductionActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.view_pager_intro)
    ViewPager viewPager;

    @BindView(R.id.view_pager_indicator)
    CircleIndicator viewPagerIndicator;

    @BindView(R.id.btn_open_store)
    Button btnOpenStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        ButterKnife.bind(this);
        // Views must be bound first, because loadViews uses the bound pager and indicator.
        this.loadViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.sendAnalyticScreen("Introduction Page");
    }

    private void loadViews() {
        IntroductionPageAdapter pageAdapter = new IntroductionPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageAdapter);
        // Passing false keeps the normal drawing order, and the transformer runs for each attached
        // page on every scroll step.
        viewPager.setPageTransformer(false, new PageTransformer());
        // The activity listens for page selection itself, and this drives the button fade in
        // onPageSelected.
        viewPager.addOnPageChangeListener(this);
        // The indicator is attached after the adapter is set, because it needs the pager's adapter
        // to draw its dots.
        viewPagerIndicator.setViewPager(viewPager);
    }

    @OnClick(R.id.btn_open_store)
    void onOpenStoreClicked() {
        SharedPreferences preferences = getSharedPreferences("com.torberio.scoop", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("pref.introduction.isNeeded", false);
        // commit writes synchronously, so the flag is stored before the store screen starts.
        editor.commit();

        startActivity(new Intent(this, StoreActivity.class));
        // finish removes this screen from the back stack, so pressing Back in the store does not
        // return here.
        finish();
    }

    @Override
    public void onPageSelected(int position) {

        // This code is responsible for fading the Open Store button.
        if (position == 3) {
            btnOpenStore.setEnabled(true);
            btnOpenStore.animate().alpha(1f);
            viewPagerIndicator.animate().alpha(0f);
        } else {
            btnOpenStore.setEnabled(false);
            btnOpenStore.animate().alpha(0f);
            viewPagerIndicator.animate().alpha(1f);
        }
    }

    /** Custom page transformer class for the view pager. **/
    class PageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            // The tag is the page position that IntroductionFragment.onCreateView sets on its root
            // view.
            int pageIndex = (Integer) view.getTag();
            float pageWidth = view.getWidth();
            // position runs from -1 to 1 as a page slides across; for example, at a width of 1080
            // and position 0.5 the offset is 540 px.
            float pageOffset = position * pageWidth;
            // Only partly visible pages move, so the centred page at exactly 0 and pages more than
            // one width away keep their current translations.
            if ((position >= -1 && position <= 1) && position != 0) {
                displayViewAnimation(view, pageIndex, pageOffset);
            }
        }

        private void displayViewAnimation(View view, int pageIndex, float pageOffset) {
            // Each lookup returns null when the page has no such layer, which is why the per-page
            // methods check each layer before moving it.
            View imgLayer1 = view.findViewById(R.id.img_layer_1);
            View imgLayer2 = view.findViewById(R.id.img_layer_2);
            View imgLayer3 = view.findViewById(R.id.img_layer_3);

            // Indexes outside 0 to 3 match no case and leave the layers untouched.
            switch (pageIndex) {

                case 0:
                    displayViewAnimationForPageOne(imgLayer1, imgLayer2, imgLayer3, pageOffset);
                    break;

                case 1:
                    displayViewAnimationForPageTwo(imgLayer1, imgLayer2, imgLayer3, pageOffset);
                    break;

                case 2:
                    displayViewAnimationForPageThree(imgLayer1, imgLayer2, imgLayer3, pageOffset);
                    break;

                case 3:
                    displayViewAnimationForPageFour(imgLayer1, imgLayer2, imgLayer3, pageOffset);
                    break;
            }
        }

        private void displayViewAnimationForPageOne(View imgLayer1, View imgLayer2, View imgLayer3, float pageOffset) {
            if (imgLayer2 != null) {
                // Layer 2 drifts less than layer 3, which gives depth: with an offset of 540 it
                // moves 32.4 px right and 21.6 px up, while layer 3 moves 54 px right and 27 px
                // up.
                imgLayer2.setTranslationX(pageOffset * 0.06f);
                imgLayer2.setTranslationY(-pageOffset * 0.04f);
            }
            if (imgLayer3 != null) {
                imgLayer3.setTranslationX(pageOffset * 0.10f);
                imgLayer3.setTranslationY(-pageOffset * 0.05f);
            }
        }

        private void displayViewAnimationForPageTwo(View imgLayer1, View imgLayer2, View imgLayer3, float pageOffset) {
            if (imgLayer2 != null) {
                imgLayer2.setTranslationX(pageOffset * 0.10f);
            }
        }

        private void displayViewAnimationForPageThree(View imgLayer1, View imgLayer2, View imgLayer3, float pageOffset) {
            if (imgLayer1 != null) {
                // The negative factor moves this layer against the page's own motion.
                imgLayer1.setTranslationX(-pageOffset * 0.08f);
            }
        }

        private void displayViewAnimationForPageFour(View imgLayer1, View imgLayer2, View imgLayer3, float pageOffset) {
            if (imgLayer1 != null) {
                imgLayer1.setTranslationX(pageOffset * 0.07f);
            }
            if (imgLayer2 != null) {
                imgLayer2.setTranslationY(pageOffset * 0.05f);
            }
        }
    }

    /**
     * This method is required by the listener interface, and scroll motion is handled by the page
     * transformer instead.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
