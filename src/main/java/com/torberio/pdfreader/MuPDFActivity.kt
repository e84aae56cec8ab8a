/*
 * Displays a PDF edition with the MuPDF core as a fullscreen, screenshot-blocked reader. It has
 * sliding top and bottom toolbars, a page slider, a thumbnail strip, text search, bookmarks, a
 * dimming sunset overlay and a randomly placed watermark. onCreate gets a MuPDFCore in one of
 * three ways (handed over from the previous instance, read from a content stream, or opened from a
 * file path), unlocks it when it needs a password, and then createUI builds the views while
 * makeButtonsView wires the controls. In landscape each displayed view index is a two-page spread,
 * so several methods convert between spread indices and page numbers; the current position is kept
 * in SharedPreferences under "page" plus the file name. onStart and onStop pair the core's alert
 * loop with createAlertWaiter and destroyAlertWaiter, and onPause logs how long the previous page
 * was on screen.
 */
package com.torberio.pdfreader

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.SearchEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ViewAnimator

import androidx.core.content.ContextCompat

import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.application.hideKeyboard
import com.torberio.scoop.config.Logging
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager
import com.torberio.scoop.element.SunsetView
import com.torberio.scoop.jsonparser.MainClass
import com.torberio.scoop.manager.LogManager
import com.torberio.scoop.manager.TokenManager
import com.torberio.pdfreader.Util.FileComparator
import com.artifex.mupdf.AsyncTask
import com.artifex.mupdf.MuPDFAlert
import com.artifex.mupdf.MuPDFCore
import com.artifex.mupdf.MuPDFPageAdapter
import com.artifex.mupdf.MuPDFReaderView
import com.artifex.mupdf.OutlineActivityData
import com.artifex.mupdf.SearchTask
import com.artifex.mupdf.SearchTaskResult
import com.artifex.mupdf.ThreadPerTaskExecutor
import com.artifex.mupdf.ThumbnailPageAdapter
import com.artifex.mupdf.TwoWayView

import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date

/**
 * Acts as its own click listener for the bookmark, bookmark-list and sunset buttons, and as the
 * thumbnail strip's callback, which jumps the reader to the tapped page.
 */
class MuPDFActivity : Activity(), View.OnClickListener, ThumbnailPageAdapter.ThumbnailPageImageOnClickListener {

    /**
     * Numeric form of mFileName, parsed in createUI and used only as the edition id passed to
     * page-view logging.
     */
    private var editionId = 0
    /**
     * Name of the folder holding the opened file, taken as the second-to-last path segment by
     * openFile or restored from the saved state. It is parsed as a number for bookmarks and
     * logging and is part of the preferences key for the saved page.
     */
    private var mFileName: String? = null

    internal lateinit var mDocView: MuPDFReaderView
    /**
     * True while the toolbars are shown; showButtons and hideButtons act only when this differs
     * from the requested state, so a repeated call does not replay the slide animation.
     */
    internal var mButtonsVisible = false

    /* The core rendering instance */
    internal var core: MuPDFCore? = null

    /**
     * Background task blocked in waitForAlert; it is replaced after each answered alert and
     * cancelled by destroyAlertWaiter and onDestroy.
     */
    private var mAlertTask: AsyncTask<Void?, Void?, MuPDFAlert?>? = null
    private var mAlertDialog: AlertDialog? = null
    private var mAlertBuilder: AlertDialog.Builder? = null
    /**
     * Gate for the alert loop: while false, the background task returns without waiting, and
     * dialog callbacks neither reply to the core nor start a new waiter.
     */
    private var mAlertsActive = false
    private var mReflow = false

    private var mSearchTask: SearchTask? = null

    /**
     * Its ordinal doubles as the child index of the top ViewAnimator; searchModeOn and
     * searchModeOff only ever set it to Main (0) or Search (1).
     */
    internal var mTopBarMode = TopBarMode.Main

    /**
     * Page recorded at the last page-view log and reported by the next log call as the page whose
     * reading time is measured; it is one-based in portrait and a spread index in landscape.
     */
    internal var previousPage = 0

    internal var startTime: Long = 0
    /**
     * Start of the current timing window in milliseconds; it is reset in onResume, createUI and
     * after each log so that paused time is not counted.
     */
    private var readPageMilis: Long = 0

    /**
     * Activity-private preferences holding the "Sunset" flag and the last page for each file.
     */
    private val prefs: SharedPreferences by lazy { getPreferences(Context.MODE_PRIVATE) }
    private var filePath: String? = null
    val tokenManager: TokenManager by lazy(TokenManagerFactory)
    /**
     * Number of slider steps per page, computed in createUI; slider progress is always the view
     * index times this value.
     */
    internal var mPageSliderRes = 0
    private var sunsetMode = false
    private lateinit var sunsetView: SunsetView
    internal var firstLaunch = true
    private var bMarkHandler: BookmarkHandler? = null
    private lateinit var txtView: TextView
    private lateinit var txtWatermark: TextView
    private lateinit var txtWatermarkPosition2: TextView
    private lateinit var txtWatermarkPosition3: TextView
    private lateinit var txtWatermarkPosition4: TextView
    /**
     * Page value read back from preferences at startup; in landscape it is a page number, not a
     * spread index.
     */
    private var currentPage = 0
    /**
     * Whether the page or spread on screen is bookmarked, as last worked out by setBookMarkAsset;
     * setBookmark uses it to choose between delete and save.
     */
    private var bookmarked = false
    /**
     * Read once in onCreate. When true, each displayed index is a two-page spread, and stored page
     * numbers are converted with getIndexByPage and the (n + 1) / 2 mapping.
     */
    internal var landscape = false

    private var thumbPageAdapter: ThumbnailPageAdapter? = null
    private var mPreview: TwoWayView? = null
    /**
     * Edition id taken from the intent extras in the password case or from the saved state;
     * checkDatabase falls back to it when mFileName is null, and onSaveInstanceState keeps it.
     */
    private var edition_id: Long = 0
    private var media_id: String = ""
    private var fileVersion: String = ""

    /**
     * The constant order must match the order of the top switcher's children, because the ordinal
     * is passed to setDisplayedChild.
     */
    enum class TopBarMode {
        Main, Search, Annot, Delete, More, Accept
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.book_mark -> {
                // mFileName must hold a number here: toLong throws on other text and yields null
                // when no file name is known, and in that case setBookmark changes nothing.
                val lEditionId = mFileName?.toLong()
                setBookmark(lEditionId, mDocView.displayedViewIndex)
            }
            R.id.btn_bookmark_list -> {
                val bookList = Intent(this, BookMarkListActivity::class.java)
                bookList.putExtra("edition_id", mFileName)
                // The extras tell the list activity which edition's bookmarks to load and where
                // its thumbnails lie; request code 1 is the one onActivityResult reacts to.
                bookList.putExtra("path", AppDelegate.context.filesDir.absolutePath + ".scoop_android/" + mFileName + "/thumbs/")
                mButtonsVisible = false
                startActivityForResult(bookList, 1)
            }
            // If the overlay's main layout is visible, sunset mode is turned off; otherwise it is
            // turned on.
            R.id.sunset_btn -> setSunsetView(sunsetView.mainLayoutVisibility != View.VISIBLE)
        }
    }


    /**
     * Any running waiter and any open dialog are dropped first, so only one task waits on the core
     * at a time.
     */
    fun createAlertWaiter() {
        mAlertsActive = true
        // This creates an asynchronous task that waits for alert requests from the core
        // and shows a dialog for them. The user's reply is sent to the core via
        // replyToAlert, and another alert-waiting task is then created to pick up
        // the next alert.
        if (mAlertTask != null) {
            mAlertTask!!.cancel(true)
            mAlertTask = null
        }
        if (mAlertDialog != null) {
            mAlertDialog!!.cancel()
            mAlertDialog = null
        }
        mAlertTask = object : AsyncTask<Void?, Void?, MuPDFAlert?>() {
            override fun doInBackground(vararg params: Void?): MuPDFAlert? {
                // Returning null here ends the loop: onPostExecute shows nothing and no new waiter
                // is created.
                return if (!mAlertsActive || core == null) null else core!!.waitForAlert()
            }

            override fun onPostExecute(result: MuPDFAlert?) {
                if (result == null) return
                // Maps the dialog's button slots 0 to 2 to the reply value; slots that the button
                // group does not fill stay None.
                val pressed = arrayOfNulls<MuPDFAlert.ButtonPressed>(3)
                for (i in pressed.indices) {
                    pressed[i] = MuPDFAlert.ButtonPressed.None
                }
                // Translates the platform button id to a slot; for example, BUTTON2 in a YesNo
                // alert gives index 1, which holds No. A reply is sent only while alerts are
                // active, and then a fresh waiter is started for the next alert.
                val listener = DialogInterface.OnClickListener { dialog, which ->
                    mAlertDialog = null
                    if (mAlertsActive) {
                        var index = 0
                        when (which) {
                            AlertDialog.BUTTON1 -> index = 0
                            AlertDialog.BUTTON2 -> index = 1
                            AlertDialog.BUTTON3 -> index = 2
                        }
                        result.buttonPressed = pressed[index]
                        core?.replyToAlert(result)
                        createAlertWaiter()
                    }
                }
                // A new dialog is made from the shared builder for each alert, and each button is
                // registered together with the value its slot reports.
                mAlertDialog = mAlertBuilder?.create()
                mAlertDialog?.setTitle(result.title)
                mAlertDialog?.setMessage(result.message)
                when (result.buttonGroupType) {
                    MuPDFAlert.ButtonGroupType.OkCancel -> {
                        mAlertDialog?.setButton(AlertDialog.BUTTON2, getString(R.string.cancel), listener)
                        pressed[1] = MuPDFAlert.ButtonPressed.Cancel
                        mAlertDialog?.setButton(AlertDialog.BUTTON1, getString(R.string.okay), listener)
                        pressed[0] = MuPDFAlert.ButtonPressed.Ok
                    }
                    MuPDFAlert.ButtonGroupType.Ok -> {
                        mAlertDialog?.setButton(AlertDialog.BUTTON1, getString(R.string.okay), listener)
                        pressed[0] = MuPDFAlert.ButtonPressed.Ok
                    }
                    MuPDFAlert.ButtonGroupType.YesNoCancel -> {
                        // Cancel sits in the third slot for YesNoCancel but in the second for
                        // OkCancel, which is why the pressed table is filled separately for each
                        // type.
                        mAlertDialog?.setButton(AlertDialog.BUTTON3, getString(R.string.cancel), listener)
                        pressed[2] = MuPDFAlert.ButtonPressed.Cancel
                        mAlertDialog?.setButton(AlertDialog.BUTTON1, getString(R.string.yes), listener)
                        pressed[0] = MuPDFAlert.ButtonPressed.Yes
                        mAlertDialog?.setButton(AlertDialog.BUTTON2, getString(R.string.no), listener)
                        pressed[1] = MuPDFAlert.ButtonPressed.No
                    }
                    MuPDFAlert.ButtonGroupType.YesNo -> {
                        mAlertDialog?.setButton(AlertDialog.BUTTON1, getString(R.string.yes), listener)
                        pressed[0] = MuPDFAlert.ButtonPressed.Yes
                        mAlertDialog?.setButton(AlertDialog.BUTTON2, getString(R.string.no), listener)
                        pressed[1] = MuPDFAlert.ButtonPressed.No
                    }
                }
                // Closing the dialog without a button, for example with Back, answers the core
                // with None and starts the next waiter, just as a button press would.
                mAlertDialog?.setOnCancelListener(object : DialogInterface.OnCancelListener {
                    override fun onCancel(dialog: DialogInterface) {
                        mAlertDialog = null
                        if (mAlertsActive) {
                            result.buttonPressed = MuPDFAlert.ButtonPressed.None
                            core?.replyToAlert(result)
                            createAlertWaiter()
                        }
                    }
                })
                mAlertDialog?.show()
            }
        }
        // doInBackground keeps the blocking waitForAlert call off the UI thread; the dialog work
        // happens in onPostExecute.
        mAlertTask!!.executeOnExecutor(ThreadPerTaskExecutor())
    }

    /**
     * Clears mAlertsActive before cancelling, so neither the dialog's cancel callback nor a late
     * task result replies to the core or starts a new waiter.
     */
    private fun destroyAlertWaiter() {
        mAlertsActive = false
        if (mAlertDialog != null) {
            mAlertDialog!!.cancel()
            mAlertDialog = null
        }
        if (mAlertTask != null) {
            mAlertTask!!.cancel(true)
            mAlertTask = null
        }
    }

    /**
     * Expects a path whose parent folder is the edition id; for example, "/x/123/magazine.pdf"
     * gives mFileName "123". If the core cannot be built, the exception is printed and null is
     * returned, which onCreate stores and then reports with the cannot-open dialog.
     */
    private fun openFile(path: String): MuPDFCore? {

        // Trailing empty segments are dropped, so "/x/123/magazine.pdf/" still gives "123"; the
        // path needs at least two segments for the index below.
        val m = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        mFileName = m[m.size - 2]

        Log.i(TAG, "Trying to open $path")
        try {
            core = MuPDFCore(this, path)
            // New file: drop the old outline data
            OutlineActivityData.set(null)
        } catch (e: Exception) {
            println(e)
            return null
        }

        return core

    }

    /**
     * Opens a document held in memory, passing the intent's MIME type as magic; unlike openFile,
     * it leaves mFileName unset.
     */
    private fun openBuffer(buffer: ByteArray, magic: String?): MuPDFCore? {
        Log.i(TAG, "Trying to openBuffer")
        try {
            core = MuPDFCore(this, buffer, magic)
            // New file: drop the old outline data
            OutlineActivityData.set(null)
        } catch (e: Exception) {
            println(e)
            return null
        }

        return core

    }

    /**
     * Window features are requested here because they must precede the setContentView call in
     * createUI. The core is tried first from the previous instance, then from the intent; a
     * password-protected core is unlocked, and a core with no pages is discarded.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = window

        // FLAG_FULLSCREEN hides the status bar, and FLAG_SECURE keeps the window out of
        // screenshots and off non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        val oConfig = resources.configuration
        landscape = oConfig.orientation == Configuration.ORIENTATION_LANDSCAPE

        mAlertBuilder = AlertDialog.Builder(this)
        bMarkHandler = BookmarkHandler()
        // A new instance starts with no core; lastNonConfigurationInstance is the core handed over
        // by onRetainNonConfigurationInstance, and the saved bundle restores the file identity
        // that belongs with it.
        if (core == null) {
            core = lastNonConfigurationInstance as? MuPDFCore
            if (savedInstanceState != null && savedInstanceState.containsKey("FileName")) {
                mFileName = savedInstanceState.getString("FileName")
                filePath = savedInstanceState.getString("filePath")
                edition_id = savedInstanceState.getLong("edition_id", 0L)
            }
        }
        if (core == null) {
            val intent = intent
            if (Intent.ACTION_VIEW == intent.action) {
                var uri: Uri? = intent.data
                Log.i(TAG, "URI to open is: $uri")
                var buffer: ByteArray? = null
                // Content URIs are read fully into memory. If the stream fails, the provider is
                // asked for a file path in its DATA column, and uri is replaced with it so the
                // file branch below opens it.
                if (uri != null && uri.toString().startsWith("content://")) {
                    var reason: String? = null
                    try {
                        val cr = contentResolver
                        val `is` = cr.openInputStream(uri)
                        if (`is` != null) {
                            buffer = `is`.use { it.readBytes() }
                        }
                    } catch (e: OutOfMemoryError) {
                        Log.e(TAG, "Out of memory during buffer reading")
                        reason = e.toString()
                    } catch (e: Exception) {
                        Log.e(TAG, "Exception reading from stream: $e")

                        // Handle view requests from the Transformer Prime's file manager
                        var cursor: Cursor? = null
                        try {
                            val cr = contentResolver
                            cursor = cr.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    val str = cursor.getString(0)
                                    if (str == null) {
                                        reason = "Couldn't parse data in intent"
                                    } else {
                                        uri = Uri.parse(str)
                                    }
                                }
                            }
                            cursor?.close()
                        } catch (e2: Exception) {
                            Log.e(TAG, "Exception in Transformer Prime file manager code: $e2")
                            reason = e2.toString()
                        }
                    }
                    // Any recorded reason shows an error dialog whose button finishes the
                    // activity, and creation stops before a core is opened.
                    if (reason != null) {
                        val alert = mAlertBuilder?.create()
                        if (alert != null) {
                            alert.setTitle(resources.getString(R.string.cannot_open_document_Reason, reason))
                            alert.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.dismiss)) { dialog, which -> finish() }
                            alert.show()
                        }
                        return
                    }
                }

                // buffer is non-null only when the content stream was read; otherwise the URI's
                // decoded path is opened as a file and kept with a trailing slash for the
                // thumbnail lookup.
                if (buffer != null) {
                    core = openBuffer(buffer, intent.type)
                } else {
                    val decodedPath: String
                    decodedPath = Uri.decode(uri?.encodedPath)
                    core = openFile(decodedPath)
                    filePath = Uri.decode(uri?.encodedPath) + '/'
                }
                // Clears search highlights left over from a previously opened document.
                SearchTaskResult.set(null)
            }


            // For protected documents, the extras identify the file, the password comes from
            // MainClass for that version, media id and edition id, and the UI is built at once,
            // skipping the page-count check and setDisplayPage below. Extraction failures are only
            // printed, which leaves the default values in place.
            if (core != null && core!!.needsPassword()) {
                try {
                    fileVersion = intent.getStringExtra("file_version").toString()
                    media_id = intent.getStringExtra("media_id").toString()
                    val editionId = intent.getStringExtra("edition_id")
                    edition_id = editionId!!.toLong()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                Logging.setLog(Logging.LOGTYPE.info, "file version mupdf", fileVersion, null)
                Logging.setLog(Logging.LOGTYPE.info, "media_id mupdf", media_id, null)
                Logging.setLog(Logging.LOGTYPE.info, "edition_id mupdf " + edition_id, null, null)
                core!!.authenticatePassword(MainClass().getPassword(fileVersion, media_id, edition_id.toString()))
                createUI()
                return
            }
            // A document with zero pages is treated as unopenable.
            if (core != null && core!!.countPages() == 0) {
                core = null
            }
        }
        // Also reached when the intent action was not ACTION_VIEW and no core was carried over;
        // both dismissing and cancelling the dialog finish the activity.
        if (core == null) {
            mAlertBuilder?.create()?.apply {
                setTitle(R.string.cannot_open_document)
                setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.dismiss)) { dialog, which ->
                    finish()
                }
                setOnCancelListener { finish() }
                show()
            }
            return
        }

        core?.apply {
            setDisplayPage(oConfig.orientation)
            createUI()
        }

    }

    /**
     * Restarts the page timer so that time spent paused is left out of the next page-view log.
     */
    override fun onResume() {
        super.onResume()
        readPageMilis = System.currentTimeMillis()
    }

    /**
     * Builds the page view with its adapter and a search task over the same core, sets the slider
     * resolution, and stacks the overlays in a RelativeLayout where later children draw on top; it
     * then wires the controls and places the watermark. When mFileName is set, it must parse as an
     * integer.
     */
    private fun createUI() {
        // Now create the UI, starting with the document view
        try {
            readPageMilis = System.currentTimeMillis()
            startTime = System.currentTimeMillis()

        } catch (exception: Exception) {
            Logging.setLog(Logging.LOGTYPE.error, "", "send log at", exception)
        }
        if (mFileName != null) {
            editionId = Integer.parseInt(mFileName!!)
        }

        mDocView = PageReaderView(this)
        mDocView.adapter = MuPDFPageAdapter(this, { }, core)
        mSearchTask = SearchResultTask(this, core)

        // Integer maths gives ((n + 9) / n) * 2 with n = max(pages - 1, 1). For example, 5 pages
        // give n = 4 and 13 / 4 = 3, so res is 6; one page gives n = 1 and res 20; 20 pages give n
        // = 19 and res 2.
        if (core != null) {
            // Slider resolution per page
            mPageSliderRes = ((10 + Math.max(core!!.countPages() - 1, 1) - 1) / Math.max(core!!.countPages() - 1, 1) * 2)
            val bGHandler = bMarkHandler

            bGHandler?.let {
                it.setTotalPage(core!!.totalPage)
            }
        }

        // Hidden label that animateLastPage reuses for the end-of-document notice.
        txtView = TextView(this)
        with(txtView) {
            setBackgroundResource(R.drawable.endofpageasset)
            visibility = View.INVISIBLE
        }

        txtWatermark = TextView(this)
        txtWatermarkPosition2 = TextView(this)
        txtWatermarkPosition3 = TextView(this)
        txtWatermarkPosition4 = TextView(this)

        findViewById<ImageButton>(R.id.search_btn)?.let {
            it.visibility = View.VISIBLE
        }


        sunsetView = SunsetView(this).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }
        // Restores the saved page; in landscape a page number maps to its spread, so page 5 gives
        // (5 + 1) / 2 = 3, the inverse of getIndexByPage, which turns 3 back into 5.
        currentPage = prefs.getInt("page" + mFileName, 0)
        mDocView.displayedViewIndex = if (landscape) ((currentPage + 1) / 2) else currentPage

        val mainLayout = RelativeLayout(this)
        with(mainLayout) {
            setBackgroundColor(ContextCompat.getColor(this@MuPDFActivity, R.color.background_reader_scoopv4))
        }
        val lp = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
        // The child order sets the stacking: the sunset overlay draws above the pages and
        // toolbars, and the centred label and watermark views draw above the overlay.
        mainLayout.addView(mDocView)
        mainLayout.addView(layoutInflater.inflate(R.layout.buttons, null))
        mainLayout.addView(sunsetView)
        mainLayout.addView(txtView, lp)
        mainLayout.addView(txtWatermark, lp)
        mainLayout.addView(txtWatermarkPosition2, lp)
        mainLayout.addView(txtWatermarkPosition3, lp)
        mainLayout.addView(txtWatermarkPosition4, lp)
        setContentView(mainLayout)
        makeButtonsView()

        watermark()
    }

    /**
     * Picks one of four watermark positions at random, hides all four, shows the chosen one, and
     * writes the same text into all of them, so the visible one carries the account email, the
     * day's short date and a fixed suffix. It assumes all four views exist in the inflated buttons
     * layout.
     */
    internal fun watermark() {
        val position = (1..4).random()
        val date = Date()
        val formatter = SimpleDateFormat("ddMyy")
        val strDate = formatter.format(date)

        val watermarkText = "${tokenManager.getEmail()}/$strDate/GDA"
        when (position) {
            1 -> {
                defaultHideWatermark()
                findViewById<TextView>(R.id.tvWaterMark).visibility = View.VISIBLE
            }
            2 -> {
                defaultHideWatermark()
                findViewById<TextView>(R.id.tvWaterMarkPosition2).visibility = View.VISIBLE
            }
            3 -> {
                defaultHideWatermark()
                findViewById<TextView>(R.id.tvWaterMarkPosition3).visibility = View.VISIBLE
            }
            4 -> {
                defaultHideWatermark()
                findViewById<TextView>(R.id.tvWaterMarkPosition4).visibility = View.VISIBLE
            }
            else -> {
            }
        }
        findViewById<TextView>(R.id.tvWaterMark).text = watermarkText
        findViewById<TextView>(R.id.tvWaterMarkPosition2).text = watermarkText
        findViewById<TextView>(R.id.tvWaterMarkPosition3).text = watermarkText
        findViewById<TextView>(R.id.tvWaterMarkPosition4).text = watermarkText
    }

    private fun defaultHideWatermark() {
        findViewById<TextView>(R.id.tvWaterMark)?.visibility = View.GONE
        findViewById<TextView>(R.id.tvWaterMarkPosition2)?.visibility = View.GONE
        findViewById<TextView>(R.id.tvWaterMarkPosition3)?.visibility = View.GONE
        findViewById<TextView>(R.id.tvWaterMarkPosition4)?.visibility = View.GONE
    }

    /**
     * Fades the end-of-page label in, and when that animation ends, starts the fade-out on the
     * same label.
     */
    internal fun animateLastPage() {
        val getAnimationPageIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        val setAnimationPageOut = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        txtView.setText(R.string.end_of_page)
        txtView.textSize = 20f
        txtView.setTextColor(Color.WHITE)
        txtView.gravity = Gravity.CENTER
        getAnimationPageIn.setAnimationListener(
                object : Animation.AnimationListener {

                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation) {
                        txtView.startAnimation(setAnimationPageOut)
                    }
                }
        )
        txtView.startAnimation(getAnimationPageIn)
    }

    /**
     * Hands the open core to the next instance and clears the field, so this instance's onDestroy
     * does not release a core still in use.
     */
    override fun onRetainNonConfigurationInstance(): Any? {
        val mycore = core
        core = null
        return mycore
    }

    /**
     * Saves the file identity that onCreate restores alongside the carried-over core, and writes
     * the position to preferences as a page number through getIndexByPage.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
        if (mFileName != null) {
            outState.putString("FileName", mFileName)
            outState.putString("filePath", filePath)
            outState.putLong("edition_id", edition_id)
            val index = getIndexByPage(mDocView.displayedViewIndex)
            prefs.edit().putInt("page" + mFileName, index).apply()
        }

        // Store current mButtonsVisible/search state to bundle
        if (!mButtonsVisible)
            outState.putBoolean("ButtonsHidden", true)
        if (mTopBarMode == TopBarMode.Search)
            outState.putBoolean("SearchMode", true)
        if (mReflow)
            outState.putBoolean("ReflowMode", true)
    }


    /**
     * Stops any running search, stores the page position, and logs the time spent on the page that
     * was showing.
     */
    override fun onPause() {
        super.onPause()
        if (mSearchTask != null) mSearchTask!!.stop()

        // mDocView exists only after createUI, which never runs when the document failed to open.
        if (::mDocView.isInitialized) {
            val index = getIndexByPage(mDocView.displayedViewIndex)
            prefs.edit().putInt("page" + mFileName, index).apply()
        }
        saveDataPageViewForLog()
    }

    /**
     * Frees the bitmaps held by thumbnails and page views before the core is destroyed; after a
     * configuration change, the core is already null here.
     */
    override fun onDestroy() {
        releaseThumbPageAdapterTextView()
        if (::mDocView.isInitialized) mDocView.applyToChildren(ReleaseBitmapsViewMapper())
        core?.onDestroy()

        mAlertTask?.cancel(true)

        super.onDestroy()
    }

    /**
     * Walks the strip's current child views and clears both thumbnail images in each, so their
     * bitmaps are no longer referenced.
     */
    private fun releaseThumbPageAdapterTextView() {
        mPreview?.run {
            (0 until count).forEach { index ->
                (getChildAt(index)?.findViewById<View>(R.id.reader_thumbnail_cell_image_left) as? ImageView)?.run {
                    setImageBitmap(null)
                    destroyDrawingCache()
                }
                (getChildAt(index)?.findViewById<View>(R.id.reader_thumbnail_cell_image_right) as? ImageView)?.run {
                    setImageBitmap(null)
                    destroyDrawingCache()
                }
            }
        }
    }

    /**
     * Refreshes the bookmark icon, page label, slider and thumbnail selection for the displayed
     * view, and handles search focus. It then slides the top bar down from above and the bottom
     * bar up from below over 200 ms.
     */
    internal fun showButtons() {
        if (core == null)
            return

        if (!mButtonsVisible) {
            mButtonsVisible = true
            // Update page number text and slider
            val index = mDocView.displayedViewIndex
            checkDatabase(index)
            updatePageNumView(index)
            val pageSlider = findViewById<SeekBar>(R.id.page_slider)
            pageSlider?.let {
                // For example, 5 pages at res 6 give a max of 24, and view index 3 gives progress
                // 18.
                it.max = (core!!.countPages() - 1) * mPageSliderRes
                it.progress = index * mPageSliderRes
                val thumbnailProgress = pageSlider.progress
                setSelectionThumbnail(thumbnailProgress)
            }

            if (mTopBarMode == TopBarMode.Search) {
                val text1 = findViewById<EditText>(R.id.search_text)
                val search = text1?.text
                // In search mode, an empty query takes focus and opens the keyboard, while a
                // non-empty one hides the keyboard.
                if (search?.isBlank() == true) {
                    findViewById<EditText>(R.id.search_text)?.run {
                        requestFocus()
                        showKeyboard()
                    }
                } else {
                    hideKeyboard()
                }
            }

            val switcher = findViewById<ViewAnimator>(R.id.switcher)
            switcher?.let {

                // Starts one bar height above its place and ends at its layout position.
                val anim = TranslateAnimation(0.0f, 0.0f, -it.height.toFloat(), 0f)
                anim.duration = 200
                anim.setAnimationListener(ShowButtonsFirstListener(it))
                it.startAnimation(anim)
            }

            val bottomSwitcher = findViewById<ViewAnimator>(R.id.reader_options_bottom_layout)
            bottomSwitcher?.let {
                var anim = TranslateAnimation(0.0f, 0.0f, it.height.toFloat(), 0f)
                anim.duration = 200
                anim.setAnimationListener(ShowButtonsSecondListener(it))
                it.startAnimation(anim)
            }

        }

    }

    /**
     * Mirror of showButtons: each bar slides out by its own height, the top one upward and the
     * bottom one downward, and each listener gets the bar it animates.
     */
    internal fun hideButtons() {
        if (mButtonsVisible) {
            mButtonsVisible = false

            var switcher = findViewById<ViewAnimator>(R.id.switcher)
            switcher?.let {
                var anim = TranslateAnimation(0.0f, 0.0f, 0.0f, -it.height.toFloat())
                anim.duration = 200
                anim.setAnimationListener(HideButtonsFirstListener(it))
                it.startAnimation(anim)
            }

            var bottomSwitcher = findViewById<ViewAnimator>(R.id.reader_options_bottom_layout)
            bottomSwitcher?.let {
                var anim = TranslateAnimation(0.0f, 0.0f, 0.0f, it.height.toFloat())
                anim.duration = 200
                anim.setAnimationListener(HideButtonsSecondListener(it))
                it.startAnimation(anim)
            }
        }
    }

    /**
     * Toggles the bookmark for the displayed view index using the flag from the last
     * checkDatabase, refreshing the handler's page total first; the orientation is passed with
     * each save or delete.
     */
    private fun setBookmark(editionId: Long?, pageNumber: Int?) {
        val infoLog = ("editionId=" + editionId
                + "& page number=" + pageNumber)
        Logging.setLog(Logging.LOGTYPE.info, "pdf check edition id & pageNumber", infoLog, null)
        bMarkHandler?.let { bookmarkHandler ->
            core?.countPages()?.let { bookmarkHandler.setTotalPage(it) }

            editionId?.let { lEditionId ->
                if (pageNumber != null) {
                    if (bookmarked) {
                        bookmarkHandler.deleteBookmarkFromDB(landscape, lEditionId, pageNumber)
                        findViewById<ImageButton>(R.id.book_mark)?.run {
                            setImageResource(R.drawable.reader_bookmark_asset)
                        }
                        bookmarked = false
                    } else {
                        bookmarkHandler.saveBookmarkToDB(landscape, lEditionId, pageNumber)
                        findViewById<ImageButton>(R.id.book_mark)?.run {
                            setImageResource(R.drawable.reader_bookmark_asset_on)
                        }
                        bookmarked = true
                    }
                }
            }
        }
    }

    /**
     * Persists the choice under "Sunset" so that makeButtonsView restores it on the next launch,
     * then swaps the button icon and shows or hides the overlay.
     */
    private fun setSunsetView(isSunset: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("Sunset", isSunset)
        editor.apply()
        sunsetMode = isSunset
        if (sunsetMode) {
            findViewById<ImageButton>(R.id.sunset_btn)?.run {
                setImageResource(R.drawable.reader_sunsetmode_asset)
            }
            sunsetView.show()
        } else {
            findViewById<ImageButton>(R.id.sunset_btn)?.run {
                setImageResource(R.drawable.reader_lightmode_asset)
            }
            sunsetView.hide()
        }
    }

    /**
     * Acts only when leaving another mode: it focuses the query field, opens the keyboard and
     * flips the top switcher to the Search child.
     */
    private fun searchModeOn() {
        if (mTopBarMode != TopBarMode.Search) {
            mTopBarMode = TopBarMode.Search

            findViewById<EditText>(R.id.search_text)?.requestFocus()

            showKeyboard()
            findViewById<ViewAnimator>(R.id.switcher)?.setDisplayedChild(mTopBarMode.ordinal)
        }
    }

    /**
     * Returns the top bar to Main, closes the keyboard and drops the stored result; it does
     * nothing unless search mode is on.
     */
    private fun searchModeOff() {
        if (mTopBarMode == TopBarMode.Search) {
            mTopBarMode = TopBarMode.Main

            hideKeyboard()
            findViewById<ViewAnimator>(R.id.switcher)?.setDisplayedChild(mTopBarMode.ordinal)
            SearchTaskResult.set(null)
            // Make the ReaderView act on the cleared search result
            mDocView.resetupChildren()
        }
    }

    /**
     * In portrait the label shows index + 1. In landscape, view 0 is page 1 alone, the last view
     * is the single page 2 × index, and other views show a pair, so index 3 gives "6 - 7".
     */
    private fun updatePageNumView(index: Int) {
        val pageNum = index + 1
        var pageNumText: String? = pageNum.toString()
        val localpage = core

        if (landscape) {
            if (index == 0) {
                pageNumText = pageNum.toString()
            } else if (localpage != null && index == localpage.countPages() - 1) {
                val lPage = (((index * 2) - 1) + 1)
                pageNumText = lPage.toString()
            } else {
                val lPage = (((index * 2) - 1) + 1)
                pageNumText = lPage.toString() + " - " + (lPage + 1).toString()
            }
        }

        localpage?.apply {
            findViewById<TextView>(R.id.txtInfoPage)?.run {
                text = getString(R.string.pdf_reader_toolbar_title, pageNumText, totalPage)
            }
        }
    }

    /**
     * Wires every toolbar control after setContentView. Both bars start INVISIBLE, and since
     * mButtonsVisible is still false, the hideButtons call below leaves them untouched.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun makeButtonsView() {

        findViewById<ImageButton>(R.id.cancel_search)?.setOnClickListener {
            searchModeOff()
        }

        findViewById<ViewAnimator>(R.id.switcher)?.run {
            visibility = View.INVISIBLE
        }

        findViewById<ViewAnimator>(R.id.reader_options_bottom_layout)?.run {
            visibility = View.INVISIBLE
        }

        findViewById<ImageButton>(R.id.book_mark)?.run {
            setOnClickListener(this@MuPDFActivity)
        }

        findViewById<ImageButton>(R.id.btn_bookmark_list)?.run {
            setOnClickListener(this@MuPDFActivity)
        }

        findViewById<ImageButton>(R.id.search_btn)?.run {
            // Search is offered only in portrait.
            visibility = if (landscape) View.GONE else View.VISIBLE
            setOnClickListener {
                searchModeOn()
            }
        }
        // The thumbnail strip is built and placed in its container before the slider listener can
        // select items in it.
        createThumbnailPageLayout()
        findViewById<LinearLayout>(R.id.reader_thumbnail_layout)?.run {
            addView(mPreview)
        }

        hideButtons()

        //pageSlider thumb thumbnail listener
        findViewById<SeekBar>(R.id.page_slider)?.run {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Every progress change, whether from the user or from code, moves the thumbnail
                // selection.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    setSelectionThumbnail(progress)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }
            })
        }

        // Both search arrows start disabled and grey until the query holds non-blank text.
        findViewById<ImageButton>(R.id.search_back)?.run {
            isEnabled = false
            setColorFilter(Color.argb(255, 128, 128, 128))
            setOnClickListener { search(-1) }
        }

        findViewById<ImageButton>(R.id.search_forward)?.run {
            setColorFilter(Color.argb(255, 128, 128, 128))
            isEnabled = false
            setOnClickListener { search(1) }
        }

        findViewById<EditText>(R.id.search_text)?.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Enables the arrows for non-blank text, and clears a stored result whose text no
                // longer matches the query so that stale highlights disappear.
                override fun afterTextChanged(editable: Editable?) {
                    val hasSearch = editable != null && !editable.toString().isBlank()
                    setButtonEnabled(this@MuPDFActivity.findViewById<ImageButton>(R.id.search_back), hasSearch)
                    setButtonEnabled(this@MuPDFActivity.findViewById<ImageButton>(R.id.search_forward), hasSearch)

                    if (SearchTaskResult.get() != null && this@MuPDFActivity.findViewById<EditText>(R.id.search_text)?.text.toString() != SearchTaskResult.get()?.txt) {
                        SearchTaskResult.set(null)
                        mDocView.resetupChildren()
                    }
                }

            })

            // Both the keyboard's Done action and a hardware Enter press search forward; returning
            // false lets default handling continue.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    search(1)
                }
                false
            }

            setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN)
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            search(1)
                        }
                    }
                false
            }

            setOnClickListener {
                requestFocus()
            }
        }

        findViewById<ImageButton>(R.id.sunset_btn)?.run {
            setOnClickListener(this@MuPDFActivity)
        }

        setSunsetView(prefs.getBoolean("Sunset", false))
    }

    /**
     * The thumbnail folder comes from filePath with "magazine.pdf" replaced by "thumbs", so
     * "/x/123/magazine.pdf/" becomes "/x/123/thumbs/". With no filePath or no such folder, the
     * list is empty. Only plain files are kept, and they are sorted by FileComparator before the
     * adapter gets them.
     */
    private fun createThumbnailPageLayout() {
        Logging.setLog(Logging.LOGTYPE.info, "create thumbnail", "add thumbnail", null)
        mPreview = TwoWayView(this).apply {
            orientation = TwoWayView.Orientation.HORIZONTAL
            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val filesList = ArrayList<File>()
        val thumbsPath = filePath?.replace("magazine.pdf", "thumbs") ?: ""
        var files: Array<File> = arrayOf()
        files = File(thumbsPath).listFiles() ?: arrayOf()
        try {
            for (file in files) {
                if (!file.isDirectory) {
                    filesList.add(file)
                }
            }

            val fileName = FileComparator()
            Collections.sort(filesList, fileName)
        } catch (e: Exception) {
            System.out.println(e.toString())
        }
        thumbPageAdapter = ThumbnailPageAdapter(this, filesList, this)
        mPreview?.adapter = thumbPageAdapter
    }

    private fun showKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(findViewById(R.id.search_text), 0)
    }

    /**
     * Hides the keyboard and starts the search task from the displayed page. direction is 1 for
     * forward or -1 for back, and the page of the last result is passed along, or -1 when there is
     * none.
     */
    private fun search(direction: Int) {

        hideKeyboard()
        val displayPage = mDocView.displayedViewIndex
        val currentTaskResult = SearchTaskResult.get()?.pageNumber ?: -1
        mSearchTask?.go(findViewById<EditText>(R.id.search_text)?.text.toString(), direction, displayPage, currentTaskResult)
    }

    /**
     * Hides the bars when they are already showing in search mode; otherwise shows them and enters
     * search mode.
     */
    override fun onSearchRequested(): Boolean {
        if (mButtonsVisible && mTopBarMode == TopBarMode.Search) {
            hideButtons()
        } else {
            showButtons()
            searchModeOn()
        }

        return super.onSearchRequested()
    }

    /**
     * Alerts are enabled on the core before the waiting task starts; onStop undoes both in reverse
     * order.
     */
    override fun onStart() {
        if (core != null) {
            core!!.startAlerts()
            createAlertWaiter()
        }

        super.onStart()
    }

    override fun onStop() {
        if (core != null) {
            destroyAlertWaiter()
            core!!.stopAlerts()
        }

        super.onStop()
    }

    /**
     * With unsaved changes, a dialog asks whether to save; Yes saves, and both answers finish the
     * activity. Without changes, normal Back handling applies.
     */
    override fun onBackPressed() {
        val changedCore = core
        if (changedCore != null && changedCore.hasChanges()) {
            val listener = DialogInterface.OnClickListener { dialog, which ->
                if (which == AlertDialog.BUTTON_POSITIVE)
                    changedCore.save()

                finish()
            }
            val alert = mAlertBuilder?.create()
            if (alert != null) {
                alert.setTitle("MuPDF")
                alert.setMessage(getString(R.string.document_has_changes_save_them_))
                alert.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), listener)
                alert.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), listener)
                alert.show()
            }
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Converts a displayed view index to the stored page value: in landscape 3 becomes 5 and 0
     * becomes -1; portrait values are unchanged.
     */
    private fun getIndexByPage(page: Int): Int {
        return if (landscape) ((page * 2) - 1) else page
    }

    /**
     * Thumbnail positions are page numbers; in landscape they map to a spread, so 5 gives (5 + 1)
     * / 2 = 3. The bookmark icon, label, page view and slider are then all moved to that index.
     */
    override fun thumbnailPageImageOnClick(position: Int) {
        var index: Int = position
        if (landscape) {
            index += 1
            index /= 2
            checkDatabase(index)
        } else {
            checkDatabase(index)
        }
        updatePageNumView(index)
        mDocView.displayedViewIndex = index
        val seekBar = findViewById<SeekBar>(R.id.page_slider)
        seekBar?.run {
            setProgress(index * mPageSliderRes)
        }
    }

    /**
     * Loads the bookmarked pages stored for this edition and removes stored entries equal to -1 or
     * to the page count. It then sets the bookmark icon for the given view index from the list as
     * loaded. Each call replaces bMarkHandler with a fresh handler.
     */
    internal fun checkDatabase(index: Int) {
        var listPage: MutableList<Int> = ArrayList()
        val listEditionId = mFileName?.toLong() ?: edition_id
        bMarkHandler = BookmarkHandler()
        mFileName?.let {
            val lstDB = LibraryItemManager().showBookmarkList(it.toLong())
            for (i in lstDB.orEmpty()) i?.let { listPage.add(it) }
        }

        if (listPage.contains(-1))
            bMarkHandler?.deleteBookmarkFromDB(landscape, listEditionId, -1)

        val lastPage = core
        lastPage?.apply {
            if (listPage.contains(countPages()))
                bMarkHandler?.deleteBookmarkFromDB(landscape, listEditionId, countPages())
        }

        setBookMarkAsset(listPage, index)
    }

    /**
     * In landscape, the first and last views hold a single page, so either page of the pair
     * counts, while a middle spread counts only when both of its pages are bookmarked. Portrait
     * checks the index itself, and the icon is set to match.
     */
    private fun setBookMarkAsset(listPage: MutableList<Int>, indexPage: Int) {
        val localCore = core
        if (landscape) {
            val realPage = bMarkHandler?.calculateLeftPage(indexPage) ?: 0
            bookmarked = if ((localCore != null && indexPage == localCore.countPages() - 1) || indexPage == 0) {
                listPage.contains(realPage) || listPage.contains(realPage + 1)
            } else {
                listPage.contains(realPage) && listPage.contains(realPage + 1)
            }
        } else {
            bookmarked = listPage.contains(indexPage)
        }

        findViewById<ImageButton>(R.id.book_mark)?.run {
            setImageResource(if (bookmarked) R.drawable.reader_bookmark_asset_on else R.drawable.reader_bookmark_asset)
        }
    }


    /**
     * Maps slider progress to a thumbnail position, clamped at 0. In portrait, progress 18 gives
     * (18 + 2) / 4 - 1 = 4; in landscape, it gives 18 / 2 - 2 = 7.
     */
    private fun setSelectionThumbnail(progressSlider: Int) {
        var index: Int = if (landscape) ((progressSlider / 2) - 2) else (((progressSlider + 2) / 4) - 1)
        if (index < 0) {
            index = 0
        }
        mPreview?.setSelection(index)
    }

    /**
     * Returning from any started activity leaves both bars invisible, matching mButtonsVisible,
     * which was cleared before the list was launched. From the bookmark list (request 1), the
     * returned page number moves the reader, mapped to a spread in landscape (5 becomes 3); a
     * missing extra gives 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        findViewById<ViewAnimator>(R.id.switcher)?.run {
            visibility = View.INVISIBLE
        }
        findViewById<ViewAnimator>(R.id.reader_options_bottom_layout)?.run {
            visibility = View.INVISIBLE
        }

        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                var result = data.getIntExtra("result", 0)
                if (landscape) {
                    result += 1
                    result /= 2
                }
                mDocView.displayedViewIndex = result
            }
        }
    }

    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        if (mButtonsVisible && mTopBarMode == TopBarMode.Search) {
            hideButtons()
        } else {
            showButtons()
            searchModeOn()
        }

        return super.onSearchRequested(searchEvent)
    }

    /**
     * The menu key toggles the bars: it hides them when they show outside search mode, and
     * otherwise shows them and leaves search mode.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (mButtonsVisible && mTopBarMode != TopBarMode.Search) {
            hideButtons()
        } else {
            showButtons()
            searchModeOff()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * True only when the core reports the "GPROOF" format; false when there is no core.
     */
    private val isProofing: Boolean
        get() {
            var fileFormat: String? = null
            if (core != null)
                fileFormat = core!!.fileFormat()

            return "GPROOF" == fileFormat
        }


    /**
     * Logs the seconds since readPageMilis for the page in previousPage (4500 ms gives 4.5), then
     * restarts the timer and records the current view as the next previousPage. Portrait stores
     * the one-based page, so view 4 gives 5; landscape stores the spread index, which
     * getLandscapePage turns into "6,7" for view 3. Exceptions are swallowed here.
     */
    internal fun saveDataPageViewForLog() {
        try {
            val duration = (System.currentTimeMillis() - readPageMilis).toDouble() / 1000
            readPageMilis = System.currentTimeMillis()
            val pageIndex = getDisplayPreviousIndex(previousPage)

            val lOrientationPortrait: String = if (landscape) "landscape" else "portrait"
            LogManager.getInstance().logPageView(duration, pageIndex, lOrientationPortrait, editionId.toLong())

            previousPage = if (landscape) {
                mDocView.displayedViewIndex
            } else {
                (mDocView.displayedViewIndex + 1).toString().toInt()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Landscape values are spread indices and are converted to page text; portrait values are
     * already one-based pages.
     */
    private fun getDisplayPreviousIndex(index: Int): String {
        var pageIndex: String = index.toString()
        if (landscape) {
            pageIndex = getLandscapePage(index)
        }
        return pageIndex
    }


    /**
     * Uses the same mapping as updatePageNumView but joins pages with a comma: 0 gives "1", the
     * last view gives 2 × index, and other views give "2i,2i+1", so 3 gives "6,7".
     */
    private fun getLandscapePage(index: Int): String {
        val local = core
        return if (index == 0) {
            ((index + 1).toString())
        } else if (local != null && index == local.countPages() - 1) {
            ((((index * 2) - 1) + 1).toString())
        } else {
            val lPage = (((index * 2) - 1) + 1)
            "${lPage.toString()},${(lPage + 1)}"
        }
    }

    /**
     * White when enabled and grey when disabled, matching the initial grey of the search arrows; a
     * null button is ignored.
     */
    private fun setButtonEnabled(button: ImageButton?, enabled: Boolean) {
        button?.run {
            isEnabled = enabled
            setColorFilter(if (enabled) Color.argb(255, 255, 255, 255) else Color.argb(255, 128, 128, 128))
        }
    }

    companion object {
        private const val TAG = "MuPdfActivity"
    }
}
