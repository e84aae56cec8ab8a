/*
 * Hosts the EPUB reading screen: it reads the book source from intent extras, extracts and parses
 * the book on a background task, then shows its spine as pages in a swipeable pager. The order is
 * fixed: onCreate starts readEpub, whose onPostExecute calls loadBook, which fills the TOC and
 * spine lists before building the pager, so pager-dependent methods only work after loading
 * finishes. Page fragments call back through FolioPageFragmentCallback for chapter HTML, file
 * paths and toolbar toggling. Reading time per chapter is measured between page changes and pauses
 * and sent as a local broadcast. The reading position is saved on back, close and backgrounding.
 */
package com.gallelio.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gallelio.AnnotationEpubSourceType;
import com.gallelio.Config;
import com.gallelio.R;
import com.gallelio.adapter.FolioPageFragmentAdapter;
import com.gallelio.fragments.FolioPageFragment;
import com.gallelio.manager.FileManager;
import com.gallelio.model.Highlight;
import com.gallelio.model.WebViewPosition;
import com.gallelio.smil.AudioElement;
import com.gallelio.smil.SmilFile;
import com.gallelio.smil.TextElement;
import com.gallelio.sqlite.DbAdapter;
import com.gallelio.util.AppUtil;
import com.gallelio.util.EpubManipulator;
import com.gallelio.util.FileUtil;
import com.gallelio.view.AudioViewBottomSheetDailogFragment;
import com.gallelio.view.ConfigBottomSheetDialogFragment;
import com.gallelio.view.DirectionalViewpager;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.SpineReference;
import nl.siegmann.epublib.domain.TOCReference;
import nl.siegmann.epublib.util.StringUtil;

/**
 * Reader screen that owns the pager, toolbar, watermark and per-chapter timing, and answers
 * page-fragment and config-dialog callbacks.
 */
public class FolioActivity extends FolioBaseActivity
        implements FolioPageFragment.FolioPageFragmentCallback, ConfigBottomSheetDialogFragment.ConfigDialogCallback {

    private static final String HIGHLIGHT_ITEM = "highlight_item";

    /**
     * Holds an int raw resource id when the source type is 0, otherwise a string file path;
     * onCreate reads it with the matching getter.
     */
    public static final String INTENT_EPUB_SOURCE_PATH = "com.gallelio.epub_asset_path";
    public static final String INTENT_EPUB_SOURCE_TYPE = "epub_source_type";
    public static final String INTENT_EPUB_ID = "epub_id";
    public static final String INTENT_EPUB_TITLE = "epub_title";
    public static final String INTENT_EPUB_EMAIL = "epub_email";

    public static final String INTENT_EPUB_DESTINATION_PATH = "epub_destination_path";

    public static final String INTENT_EPUB_INFO = "epub_info";

    public static final String INTENT_EPUB_RETURN_URL = "epub_return_url";

    public static final String INTENT_EPUB_ENABLE_SCREENSHOT = "epub_enable_screenshot";


    /**
     * Request code for ContentHighlightActivity; onActivityResult acts only on results carrying
     * this code.
     */
    public static final int ACTION_CONTENT_HIGHLIGHT = 77;
    /**
     * Static, so one bus is shared by every instance; ThreadEnforcer.ANY allows posting from
     * worker threads, as parseSmil does.
     */
    public static final Bus BUS = new Bus(ThreadEnforcer.ANY);
    private FolioPageFragmentAdapter mFolioPageFragmentAdapter;
    private boolean mIsSmilParsed = false;
    private List<TextElement> mTextElementList = new ArrayList<>();
    private boolean mIsSmilAvailable = false;
    private boolean mIsbookOpened = false;
    private boolean mReviewStatus;
    private Book mBook;
    private AudioViewBottomSheetDailogFragment mAudioBottomSheetDialogFragment;
    private ConfigBottomSheetDialogFragment mConfigBottomSheetDialogFragment;
    private List<AudioElement> mAudioElementArrayList;

    private ArrayList<TOCReference> mTocReferences;
    private List<SpineReference> mSpineReferences;

    /**
     * Current spine index, updated in onPageSelected; onActivityResult briefly stores a TOC index
     * here before the page change overwrites it.
     */
    private int mChapterPosition;
    /**
     * Last scroll offset reported by a page through setLastWebViewPosition, saved together with
     * the page index in saveBookState.
     */
    private int mWebViewScrollPosition;

    private String mEpubFilePath;
    private int mEpubRawId;
    private int mSourceType;
    private long mEpubId;
    private String mEpubTitle;
    private String emailUser;
    private String mEpubFileName;
    private String mEpubDestinationPath;

    private String mEpubInfo;

    private String mReturnUrl;
    private DirectionalViewpager mFolioPageViewPager;
    private Toolbar mToolbar;
    private boolean mIsActionBarVisible;
    /**
     * Posts the delayed auto-hide of the toolbar; its pending messages are cleared each time the
     * toolbar is shown.
     */
    private final Handler mToolbarHandler = new Handler();


    private TextView tvWaterMarkPosition1;
    private TextView tvWaterMarkPosition2;
    private TextView tvWaterMarkPosition3;
    private TextView tvWaterMarkPosition4;
    private String waterMarkLabel;
    private boolean isFirstLaunch = true;
    /**
     * Start time of the current reading interval, reset in onResume and after every logged chapter
     * view.
     */
    private long readPageMilis = 0;
    /**
     * Chapter whose time is reported by the next logChapterView call, so a report covers the
     * chapter just left, not the new one.
     */
    private int previousChapterPosition = 0;
    /**
     * Orientation reported with each chapter view; set at creation and in onConfigurationChanged.
     */
    private boolean isLandscape;
    private double maxDuration = 0;

    /**
     * Sets up the window, reads the intent extras, starts loading the book and registers on BUS;
     * the pager is not created here but later, when readEpub finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.folio_activity);
        // Page-fragment preferences are wiped only on a fresh start; a recreated activity with
        // saved state keeps them.
        if (savedInstanceState == null) {
            SharedPreferences preferences =
                    getSharedPreferences("com.gallelio.fragments.FolioPageFragment.SP_FOLIO_PAGE_FRAGMENT", Context.MODE_PRIVATE);
            preferences.edit().clear().apply();
        }
        tvWaterMarkPosition1 = (TextView) findViewById(R.id.tvWaterMark);
        tvWaterMarkPosition2 = (TextView) findViewById(R.id.tvWaterMarkPosition2);
        tvWaterMarkPosition3 = (TextView) findViewById(R.id.tvWaterMarkPosition3);
        tvWaterMarkPosition4 = (TextView) findViewById(R.id.tvWaterMarkPosition4);
        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        mSourceType = AnnotationEpubSourceType.convertIntToEpubSourceType(getIntent().getIntExtra
                (INTENT_EPUB_SOURCE_TYPE, 2));
        // source type 0 is a raw resource, addressed by id
        if(mSourceType == 0){
            mEpubRawId = getIntent().getIntExtra(INTENT_EPUB_SOURCE_PATH, 0);
        } else {
            mEpubFilePath = getIntent().getStringExtra(INTENT_EPUB_SOURCE_PATH);
        }
        mEpubId = getIntent().getLongExtra(INTENT_EPUB_ID,0);
        mEpubTitle = getIntent().getStringExtra(INTENT_EPUB_TITLE);
        emailUser = getIntent().getStringExtra(INTENT_EPUB_EMAIL);
        // Needs source type, path and raw id set just above, so it must stay after that branch.
        mEpubFileName = FileUtil.getEpubFilename(this, mSourceType, mEpubFilePath, mEpubRawId);
        mEpubDestinationPath = getIntent().getStringExtra(INTENT_EPUB_DESTINATION_PATH);

        mEpubInfo = getIntent().getStringExtra(INTENT_EPUB_INFO);
        mReturnUrl = getIntent().getStringExtra(INTENT_EPUB_RETURN_URL);
        initBook();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (Config.getConfig(this).isNightMode()) {
            mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            ((TextView) findViewById(R.id.lbl_center)).setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            ((TextView) findViewById(R.id.lbl_center)).setTextColor(ContextCompat.getColor(this, R.color.black));
        }
        findViewById(R.id.btn_drawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntentContentHighlight();
            }
        });
        watermark();

        // Plain concatenation with no separator, so the destination path is expected to end with
        // one.
        String path = String.format("%s%s", mEpubDestinationPath, mEpubFileName);
        FileManager.getInstance().setFilePath(path);

        // Registered here and unregistered in onDestroy, so the instance receives bus events for
        // its whole lifetime.
        BUS.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the timing window that logChapterView measures from.
        readPageMilis = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the time spent on the current chapter whenever the screen leaves the foreground.
        logChapterView();
    }

    @Override
    protected void onStop() {

        // State is saved here only when AppUtil.isAppIsInBackground reports true; back and close
        // save on their own.
        if (AppUtil.isAppIsInBackground(this)) {
            saveBookState();
        }

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The audio sheet is detached from the bus and its playback stopped before the reference
        // is dropped.
        if (mAudioBottomSheetDialogFragment != null) {
            mAudioBottomSheetDialogFragment.unRegisterBus();
            mAudioBottomSheetDialogFragment.stopAudioIfPlaying();
            mAudioBottomSheetDialogFragment = null;
        }


        BUS.unregister(this);
        super.onDestroy();
    }

    /**
     * Opens the contents and highlights screen at the TOC entry matching the current spine page;
     * it relies on the spine having loaded, and its result comes back through onActivityResult.
     */
    private void startIntentContentHighlight() {
        // Maps the current spine index to its TOC index, since the contents screen lists TOC
        // entries.
        int pos = AppUtil.getTOCpos(mTocReferences, mSpineReferences.get(mChapterPosition));
        Intent intent = new Intent(FolioActivity.this, ContentHighlightActivity.class);
        intent.putExtra("keyIntentEpubSourceType", mSourceType);
        intent.putExtra("keyIntentEpubFilePath", mEpubFilePath);
        intent.putExtra("keyIntentEpubFileName", mEpubFileName);
        intent.putExtra("keyIntentEpubRawId", mEpubRawId);
        intent.putExtra("keyIntentEpubDestinationPath", mEpubDestinationPath);
        intent.putExtra("keyIntentEpubInfo", mEpubInfo);
        intent.putExtra("selected_chapter_position", pos);
        startActivityForResult(intent, ACTION_CONTENT_HIGHLIGHT);
    }

    /**
     * Starts the background load; the book is usable only after readEpub.onPostExecute calls
     * loadBook.
     */
    private void initBook() {
        readEpub readEpub = new readEpub();
        readEpub.execute();

        DbAdapter dbAdapter = new DbAdapter(this);

    }

    /**
     * TOC and spine lists must be filled before configFolio builds the pager adapter from them.
     */
    private void loadBook() {
        configRecyclerViews();
        configFolio();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Button listeners are attached after layout inflation in onCreate.
        configDrawerLayoutButtons();
    }

    /**
     * Writes the email extra, the current date as ddMMyy and a fixed suffix into all four
     * watermark views, then shows exactly one of them at random; called again on every page
     * change, so the visible position moves.
     */
    private void watermark() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyy");
        Date now = new Date();
        waterMarkLabel = emailUser + "/" + simpleDateFormat.format(now) + "/" + "GDA";
        tvWaterMarkPosition1.setText(waterMarkLabel);
        tvWaterMarkPosition2.setText(waterMarkLabel);
        tvWaterMarkPosition3.setText(waterMarkLabel);
        tvWaterMarkPosition4.setText(waterMarkLabel);
        // upper bound is exclusive: picks one of the four positions
        int current = ThreadLocalRandom.current().nextInt(1, 5);
        // Each branch first hides all four views, so only the chosen one stays visible.
        if (current == 1) {
            watermarkDefaultUi();
            tvWaterMarkPosition1.setVisibility(View.VISIBLE);

        } else if (current == 2) {
            watermarkDefaultUi();
            tvWaterMarkPosition2.setVisibility(View.VISIBLE);

        } else if (current == 3) {
            watermarkDefaultUi();
            tvWaterMarkPosition3.setVisibility(View.VISIBLE);
        } else if (current == 4) {
            watermarkDefaultUi();
            tvWaterMarkPosition4.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Hides rather than removes the views, so the layout keeps its space.
     */
    private void watermarkDefaultUi() {
        tvWaterMarkPosition1.setVisibility(View.INVISIBLE);
        tvWaterMarkPosition2.setVisibility(View.INVISIBLE);
        tvWaterMarkPosition3.setVisibility(View.INVISIBLE);
        tvWaterMarkPosition4.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // State is saved before deleteFile runs and before the activity finishes.
        saveBookState();
        deleteFile();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Logged before isLandscape changes, so the elapsed time is reported with the orientation
        // it was read in.
        logChapterView();
        switch (newConfig.orientation) {

            case Configuration.ORIENTATION_PORTRAIT:
                isLandscape = false;
                break;

            case Configuration.ORIENTATION_LANDSCAPE:
                isLandscape = true;
                break;

            default:
                break;
        }
    }

    /**
     * Rebuilds the pager adapter in the new direction and returns to the current chapter;
     * orientation 0 gives vertical paging with one offscreen page, anything else horizontal
     * paging.
     */
    @Override
    public void onOrientationChange(int orientation) {

        if (orientation == 0) {
            mFolioPageViewPager.setDirection(DirectionalViewpager.Direction.VERTICAL);
            // Skipped while the book is still loading, when there is no spine to page through.
            if (mBook != null && mSpineReferences != null) {
                mFolioPageFragmentAdapter = new FolioPageFragmentAdapter(getSupportFragmentManager(), mSpineReferences, mBook.getTitle(), mEpubFileName, mEpubDestinationPath, mSourceType);
                mFolioPageViewPager.setAdapter(mFolioPageFragmentAdapter);
                mFolioPageViewPager.setOffscreenPageLimit(1);
                mFolioPageViewPager.setCurrentItem(mChapterPosition);
            }
        } else {
            mFolioPageViewPager.setDirection(DirectionalViewpager.Direction.HORIZONTAL);
            if (mBook != null && mSpineReferences != null) {
                mFolioPageFragmentAdapter = new FolioPageFragmentAdapter(getSupportFragmentManager(), mSpineReferences, mBook.getTitle(), mEpubFileName, mEpubDestinationPath, mSourceType);
                mFolioPageViewPager.setAdapter(mFolioPageFragmentAdapter);
                mFolioPageViewPager.setCurrentItem(mChapterPosition);
            }
        }
    }

    /**
     * Fills the TOC and spine lists from the parsed book, then gives each spine item a display
     * title.
     */
    private void configRecyclerViews() {


        mTocReferences = (ArrayList<TOCReference>) mBook.getTableOfContents().getTocReferences();
        mSpineReferences = mBook.getSpine().getSpineReferences();
        setSpineReferenceTitle();
    }

    /**
     * Moves to the page of the text element at the given index, if it is not already shown.
     * Example: a src of "ch1.xhtml#p3" loses its fragment and becomes "text//ch1.xhtml", which is
     * compared case-insensitively with the current spine href. Returns false when that is the
     * current page, true after handing off to the href overload.
     */
    public boolean setPagerToPosition(final int position) {

        String[] temp = mTextElementList.get(position).getSrc().split("#");

        String href = "text//" + temp[0];
        if (href.equalsIgnoreCase(mSpineReferences.get(mFolioPageViewPager.getCurrentItem())
                .getResource().getHref())) {
            return false;
        }
        setPagerToPosition(href);
        return true;
    }

    @Override
    public void setPagerToPosition(String href) {
        // Selects the first spine index whose full file path matches per AppUtil.compareUrl and
        // hides the toolbar; with no match the pager stays where it is.
        for (int i = 0; i < mSpineReferences.size(); i++) {
            if (AppUtil.compareUrl(href, pageHref(i))) {
                mFolioPageViewPager.setCurrentItem(i, true);
                toolbarAnimateHide();
                break;
            }
        }
    }

    /**
     * Builds the pager and its page listener, then restores a saved position if AppUtil has one
     * for this book.
     */
    private void configFolio() {
        mFolioPageViewPager = (DirectionalViewpager) findViewById(R.id.folioPageViewPager);
        mFolioPageViewPager.addOnPageChangeListener(new DirectionalViewpager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // On each page change: records the new index, shows its title or falls back to the
            // book title, reports the time spent on the previous chapter, and moves the watermark.
            @Override
            public void onPageSelected(int position) {
                mChapterPosition = position;
                String title = mSpineReferences.get(position).getResource().getTitle();
                if (title == null || title.isEmpty()) {
                    title = mEpubTitle;
                }
                ((TextView) findViewById(R.id.lbl_center)).setText(title);
                // Runs after mChapterPosition is updated but reports previousChapterPosition, so
                // the time goes to the chapter just left.
                logChapterView();
                watermark();
            }
        });
        if (mBook != null && mSpineReferences != null) {
            mFolioPageFragmentAdapter = new FolioPageFragmentAdapter(getSupportFragmentManager(), mSpineReferences, mBook.getTitle(), mEpubFileName, mEpubDestinationPath, mSourceType);
            mFolioPageViewPager.setAdapter(mFolioPageFragmentAdapter);

            // Without saved state the pager stays on its first page.
            if (AppUtil.checkPreviousBookStateExist(this, mBook)) {
                mFolioPageViewPager.setCurrentItem(AppUtil.getPreviousBookStatePosition(this, mBook));
            }
        }
    }

    /**
     * Each spine item gets the title of the first TOC entry whose href matches its own
     * case-insensitively; each non-matching entry scanned sets the book title, so a spine item
     * with no match ends up with the book title. An empty TOC leaves titles unchanged.
     */
    private void setSpineReferenceTitle() {

        for (int i = 0; i < mSpineReferences.size(); i++) {

            String spineHref = mSpineReferences.get(i).getResource().getHref();


            for (int j = 0; j < mTocReferences.size(); j++) {

                String tocHref = mTocReferences.get(j).getResource().getHref();
                if (tocHref.equalsIgnoreCase(spineHref)) {
                    mSpineReferences.get(i).getResource().setTitle(mTocReferences.get(j).getTitle());
                    break;
                } else {
                    mSpineReferences.get(i).getResource().setTitle(mEpubTitle);

                }


            }
        }
        // Sets the toolbar label for the first page, since onPageSelected has not fired yet; an
        // empty spine or blank title falls back to the book title.
        String title = null;
        if (mSpineReferences != null && !mSpineReferences.isEmpty()) {
            title = mSpineReferences.get(0).getResource().getTitle();
        }
        if (title == null || title.isEmpty()) {
            title = mEpubTitle;
        }
        ((TextView) findViewById(R.id.lbl_center)).setText(title);
    }

    /**
     * Close saves state, calls deleteFile and finishes, like onBackPressed; config opens a new
     * settings sheet each time it is tapped.
     */
    private void configDrawerLayoutButtons() {
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBookState();
                deleteFile();
                FolioActivity.this.finish();
            }
        });
        findViewById(R.id.btn_config).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfigBottomSheetDialogFragment = new ConfigBottomSheetDialogFragment();
                mConfigBottomSheetDialogFragment.show(getSupportFragmentManager(), mConfigBottomSheetDialogFragment.getTag());
            }
        });

    }

    /**
     * A no-op while the book is loading, as the pager does not exist yet; otherwise stores the
     * current page index and the last reported scroll offset.
     */
    private void saveBookState() {
        if (mFolioPageViewPager == null) {
            return;
        }
        AppUtil.saveBookState(this, mBook, mFolioPageViewPager.getCurrentItem(), mWebViewScrollPosition);
    }

    /**
     * Page-fragment callback: returns the chapter text read from the extracted book folder.
     */
    @Override
    public String getChapterHtmlContent(int position) {
        return readHTmlString(position);
    }

    @Override
    public String getPageHref(int position) {
        return pageHref(position);
    }

    /**
     * Toggles the toolbar; showing passes offset 1, so it gets elevation 1 when the animation
     * starts.
     */
    @Override
    public void hideOrshowToolBar() {
        if (mIsActionBarVisible) {
            toolbarAnimateHide();
        } else {
            toolbarAnimateShow(1);
        }
    }

    @Override
    public void hideToolBarIfVisible() {
        if (mIsActionBarVisible) {
            toolbarAnimateHide();
        }
    }

    @Override
    public boolean isFixedLayout() {
        // Delegates to EpubManipulator's static state.
        return EpubManipulator.isFixedLayout();
    }

    /**
     * Loads the book off the UI thread behind a non-cancelable spinner, then builds the reader on
     * the UI thread.
     */
    private class readEpub extends AsyncTask<Void, Void, Void> {
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog style depends on the SDK level, Lollipop and later or earlier.
            pDialog = new ProgressDialog(FolioActivity.this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.style.AppCompatAlertDialogStyle : R.style.AppCompatAlertDialogStyleKitkat);
            pDialog.setCancelable(false);
            pDialog.setMessage(getString(R.string.please_wait));
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // mBook is written on the worker thread and read in onPostExecute, which runs only
            // after this returns.
            mBook = FileUtil.saveEpubFile(FolioActivity.this, mSourceType, mEpubFilePath,mEpubRawId, mEpubFileName, mEpubDestinationPath, mEpubInfo);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Loads the reader before dismissing the dialog, so the spinner covers setup.
            loadBook();

            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }



    /**
     * Builds the chapter file path the same way as pageHref and returns the page read by
     * EpubManipulator.readPage with the epub info extra.
     */
    private String readHTmlString(int position) {
        String path = mSpineReferences.get(position).getResource().getHref();
        String opfFile = AppUtil.getPathOPF(FileUtil.getFolioEpubFolderPath(mSourceType, mEpubFileName, mEpubDestinationPath),this);
        String attr = AppUtil.checkOPFInRootDirectory(FileUtil.getFolioEpubFolderPath(mSourceType, mEpubFileName, mEpubDestinationPath),this) ? (FileUtil.getFolioEpubFolderPath(mSourceType, mEpubFileName, mEpubDestinationPath) + "/" + path) : (FileUtil.getFolioEpubFolderPath(mSourceType, mEpubFileName, mEpubDestinationPath) + "/" + opfFile + "/" + path);
        String pathHtml = EpubManipulator.readPage(attr, mEpubInfo);
        return pathHtml;


    }

    /**
     * Path is the extracted folder plus "/" plus the spine href when the OPF is in the root;
     * otherwise the OPF path from getPathOPF sits between them. Example: folder "/x/book", href
     * "ch1.xhtml" and an OPF path of "OEBPS" give "/x/book/OEBPS/ch1.xhtml".
     */
    private String pageHref(int position) {
        String path = mSpineReferences.get(position).getResource().getHref();

        String opfFile = AppUtil.getPathOPF(FileUtil.getFolioEpubFolderPath(mSourceType, mEpubFileName, mEpubDestinationPath),this);
        String attr = AppUtil.checkOPFInRootDirectory(FileUtil.getFolioEpubFolderPath(mSourceType, mEpubFileName, mEpubDestinationPath),this) ? (FileUtil.getFolioEpubFolderPath(mSourceType, mEpubFileName, mEpubDestinationPath) + "/" + path) : (FileUtil.getFolioEpubFolderPath(mSourceType, mEpubFileName, mEpubDestinationPath) + "/" + opfFile + "/" + path);
        String pathHtml = attr;

        return pathHtml;

    }

    /**
     * Slides the toolbar into view over 180 ms and schedules an auto-hide after 10 seconds; offset
     * 0 gives no elevation, any other value gives 1.
     */
    private void toolbarAnimateShow(final int verticalOffset) {
        mToolbar.animate()
                .translationY(0)
                .setInterpolator(new LinearInterpolator())
                .setDuration(180)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        toolbarSetElevation(verticalOffset == 0 ? 0 : 1);
                    }
                });

        // Dropping pending hides restarts the 10 second timer on each show instead of stacking
        // hides.
        mToolbarHandler.removeCallbacksAndMessages(null);
        mToolbarHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hides only if the toolbar is still marked visible when the delay runs
                        // out.
                        if (mIsActionBarVisible) {
                            toolbarAnimateHide();
                        }
                    }
                });
            }
        }, 10000);

        // Set at once, not at animation end, so a quick toggle reverses even mid-animation.
        mIsActionBarVisible = true;
    }

    /**
     * Slides the toolbar up by its own height over 180 ms and clears its elevation once the slide
     * ends.
     */
    private void toolbarAnimateHide() {
        mToolbar.animate()
                .translationY(-mToolbar.getHeight())
                .setInterpolator(new LinearInterpolator())
                .setDuration(180)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        toolbarSetElevation(0);
                    }
                });

        mIsActionBarVisible = false;
    }

    /**
     * Elevation needs Lollipop or later; on older versions this does nothing.
     */
    private void toolbarSetElevation(float elevation) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        mToolbar.setElevation(elevation);
    }

    /**
     * Stamps the current page index on the highlight and returns the same object; onActivityResult
     * later reads it back to jump to that page.
     */
    public Highlight setCurrentPagerPostion(Highlight highlight) {
        highlight.setCurrentPagerPostion(mFolioPageViewPager.getCurrentItem());
        return highlight;
    }

    /**
     * Stored and sent as max_duration with every chapter-view broadcast.
     */
    public void setMaxDuration(double maxDuration) {
        this.maxDuration = maxDuration;
    }
//------------------------------------------------------------------------------------------------//
//    ------------------------------ Handled notes Menu list Click --------------------------------//
//-------------------------------------------------------------------------------------------------//

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Acts only on OK results from the contents screen that carry a type extra.
        if (requestCode == ACTION_CONTENT_HIGHLIGHT && resultCode == RESULT_OK && intent.hasExtra("type")) {

            String type = intent.getStringExtra("type");

            if (type.equals("chapter_selected")) {
                // The returned index is a TOC index; it is mapped to a spine index before the
                // pager moves.
                mChapterPosition = intent.getIntExtra("selected_chapter_position", 0);
                int pos = AppUtil.getSpineRefrecePos(mSpineReferences, mTocReferences.get(mChapterPosition));
                mFolioPageViewPager.setCurrentItem(pos);
            } else if (type.equals("highlight_selected")) {
                Highlight highlight = intent.getParcelableExtra(HIGHLIGHT_ITEM);
                // Jumps to the page stored by setCurrentPagerPostion, then posts the saved scroll
                // offset on BUS for subscribers.
                int mCurrentPagerPostion = highlight.getCurrentPagerPostion();
                mFolioPageViewPager.setCurrentItem(mCurrentPagerPostion);

                WebViewPosition webViewPosition = new WebViewPosition();
                webViewPosition.setWebviewPos(highlight.getCurrentWebviewScrollPos());
                BUS.post(webViewPosition);
            }

        }
    }

    //------------------------------------------------------------------------------------------------//
//--------------------------------------- READ SMIL FILES -----------------------------------------//
//-------------------------------------------------------------------------------------------------//

    private void parseSmil() {
        // Loads SMIL data on a worker thread; the parsed flag is cleared now and set again on the
        // UI thread once the work ends, whether or not a SMIL file was found.
        mIsSmilParsed = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                SmilFile smilFile = AppUtil.createSmilJson(FolioActivity.this, mEpubFileName, mEpubDestinationPath, mSourceType);
                // On success the audio and text segments are stored and the text list is posted on
                // BUS from this worker thread.
                if (smilFile != null) {
                    mAudioElementArrayList = smilFile.getAudioSegments();
                    mTextElementList = smilFile.getTextSegments();
                    mIsSmilAvailable = true;
                    BUS.post(mTextElementList);
                } else {
                    mIsSmilAvailable = false;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsSmilParsed = true;
                    }
                });
            }
        }).start();
    }

    /**
     * Returns null when no SMIL audio was loaded; an index outside the list throws.
     */
    public AudioElement getElement(int index) {
        if (mAudioElementArrayList != null) {
            return mAudioElementArrayList.get(index);
        }
        return null;
    }

    /**
     * The first call only records the starting chapter. Later calls send a local broadcast with
     * the seconds since readPageMilis (45000 ms gives 45.0), the chapter name, the orientation and
     * the borrowing id, then restart the timer.
     */
    private void logChapterView() {
        try {
            if (isFirstLaunch) {
                isFirstLaunch = false;
            } else {
                double mTime = (System.currentTimeMillis() - readPageMilis);
                double mInSeconds = mTime / 1000;
                readPageMilis = System.currentTimeMillis();
                // Chapter name is the href between the last '/' and the last '.', so
                // "OEBPS/text/chapter3.xhtml" gives "chapter3".
                String chapter = StringUtil.substringAfterLast(StringUtil.substringBeforeLast(mSpineReferences
                        .get(previousChapterPosition).getResource().getHref(), '.'), '/');
                // The borrowing id is the last path segment of the return URL parsed as a long,
                // for example "123" from ".../borrow/123".
                String[] parts = mReturnUrl.split("/");
                String part2 = parts[parts.length - 1];
                long borrowingId = Long.parseLong(part2);
                String pageOrientation;
                if (isLandscape) {
                    pageOrientation = "landscape";
                } else pageOrientation = "portrait";

                Intent intent = new Intent("notificationEpubPageView"); //FILTER is a string to identify this intent
                intent.putExtra("item_id", mEpubId);
                intent.putExtra("chapter", chapter);
                intent.putExtra("duration", mInSeconds);
                intent.putExtra("max_duration", maxDuration);
                intent.putExtra("page_orientation", pageOrientation);
                intent.putExtra("borrowing_id", borrowingId);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
            // The chapter now showing becomes the one the next call reports.
            previousChapterPosition = mFolioPageViewPager.getCurrentItem();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called by page fragments; the value is saved with the page index in saveBookState.
     */
    @Override
    public void setLastWebViewPosition(int position) {
        this.mWebViewScrollPosition = position;
    }

    public String getEpubFileName() {
        return mEpubFileName;
    }

    public String getEpubDestinationPath() {
        return mEpubDestinationPath;
    }



    public int getEpubSourceType() {
        return mSourceType;
    }

    public boolean isSmilAvailable() {
        return mIsSmilAvailable;
    }

    public int getmChapterPosition() {
        return mChapterPosition;
    }

    public boolean isbookOpened() {
        return mIsbookOpened;
    }

    public void setIsbookOpened(boolean mIsbookOpened) {
        this.mIsbookOpened = mIsbookOpened;
    }
}
