/*
 * Plays the downloaded chapters of one audiobook item from an Android service that keeps running
 * in the background. Commands arrive through start intents, media session callbacks and bound
 * clients. Loading an item or a chapter is queued as a message to PlaybackHandler, which runs on
 * its own HandlerThread and calls back into the service. Each chapter is built by joining its
 * chunk files into one mp3 and handed to AudioBookPlayback, with the following chapter set as the
 * next data source. State changes go through notifyChange, which refreshes the notification and
 * media session, saves the position and broadcasts the action.
 */
package com.torberio.scoop.audiobookplayer

import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.audiofx.AudioEffect
import android.os.Binder
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.widget.Toast

import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.audiobookplayer.interfaces.AudioBookPlayback
import com.torberio.scoop.audiobookplayer.notification.AudioNotification
import com.torberio.scoop.audiobookplayer.notification.BaseNotification
import com.torberio.scoop.constant.Status
import com.torberio.scoop.data.local.model.AudioBookFiles
import com.torberio.scoop.data.local.model.AudioBookItem
import com.torberio.scoop.data.local.model.AudioBookSavedPosition
import com.torberio.scoop.data.local.model.LibraryItem
import com.torberio.scoop.data.remote.model.realm.manager.AudioBookManager
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager
import com.torberio.scoop.manager.AudioBookDownloadManager
import com.torberio.scoop.util.getScreenSize
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.nio.ByteBuffer

class AudioBookPlayerService : Service(), AudioBookPlayback.PlaybackCallbacks {

    private val playerBinder = PlayerBinder()
    /**
     * Started in onCreate; its looper drives PlaybackHandler and ThrottledSeekHandler, so message
     * work and position saving run off the main thread.
     */
    private val playerHandlerThread by lazy {
        HandlerThread("PlaybackHandlerThread")
    }
    private var audioBookPlayback: AudioBookPlayback? = null
    private var throttledSeekHandler: ThrottledSeekHandler? = null
    private var playbackHandler: PlaybackHandler? = null
    /**
     * Created in setupMediaSession and released in releaseResource.
     */
    internal var mediaSession: MediaSessionCompat? = null
    private var uiThreadHandler: Handler? = null
    private val becomingNoisyReceiverIntentFilter by lazy {
        IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    }
    private val headsetReceiverIntentFilter by lazy {
        IntentFilter(Intent.ACTION_HEADSET_PLUG)
    }
    private val audioBookManager by lazy {
        AudioBookManager()
    }
    private val libraryItemManager by lazy {
        LibraryItemManager()
    }

    /**
     * Tracks registration so that pause does not unregister the receiver twice and
     * registerBecomingNoisyReceiver does not register it twice.
     */
    private var becomingNoisyReceiverRegistered = false
    private var headsetReceiverRegistered = false
    /**
     * Set while a client is bound; onUnbind and quit use it to decide whether the service may stop
     * itself.
     */
    private var isServiceBound = false
    /**
     * Saved position in milliseconds, loaded by generateChapterList; playChapterImpl seeks to it
     * once and then resets it to 0.
     */
    private var currentMillis: Int = 0

    private lateinit var audioManagerCompat: AudioManagerCompat
    /**
     * When true, the end of the last downloaded chapter quits the service instead of advancing.
     */
    private var pendingQuit: Boolean = false
    /**
     * True if the playback was stopped because [AudioManager.AUDIOFOCUS_LOSS_TRANSIENT].
     * This means playback should be resumed automatically if the focus quickly returns.
     */
    private var pausedByTransientLossOfFocus: Boolean = false
    /**
     * Created non reference counted in onCreate, so one release undoes any number of acquires.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    private var playingNotification: BaseNotification? = null

    var libraryItem: LibraryItem? = null
        private set
    /**
     * Holds a chapter number taken from the stored chapters, not a list index; DEFAULT_CHAPTER is
     * 1.
     */
    var currentChapter: Int = DEFAULT_CHAPTER
        private set

    /**
     * 0 means no item; clearData resets it to 0, and onStartCommand ignores an itemId extra of 0.
     */
    var currentItemId: Long = 0L
        private set

    private var playbackSpeed = 1F
    private var audioBookItem: AudioBookItem? = null

    val currentAudioBookItem: AudioBookItem?
        get() = audioBookItem
    /**
     * Holds only chapters whose download status is COMPLETED. The getter hands out this same list
     * object, so callers see later reloads.
     */
    private val listDownloadedChapter = mutableListOf<AudioBookItem>()
    val chapterQueue: List<AudioBookItem>
        get() = listDownloadedChapter

    /**
     * Every chapter of the item regardless of download status; chapterCount counts these, not only
     * the playable ones.
     */
    private val listAllChapter = mutableListOf<AudioBookItem>()
    val allChapter: List<AudioBookItem>
        get() = listAllChapter
    val chapterCount: Int
        get() = listAllChapter.size

    /**
     * Returned from onBind so that a client in the same process can call the service directly.
     */
    inner class PlayerBinder : Binder() {
        val service: AudioBookPlayerService
            get() = this@AudioBookPlayerService
    }

    override fun onBind(intent: Intent?): IBinder {
        isServiceBound = true
        return playerBinder
    }

    override fun onRebind(intent: Intent?) {
        isServiceBound = true
    }

    /**
     * Returning true makes the system call onRebind for later binds. The service stops itself only
     * when nothing is playing, so playback survives the client leaving.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        isServiceBound = false
        if (!isPlaying) {
            stopSelf()
        }
        return true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as after a sticky restart, matches no branch and just keeps the service
        // started.
        when (intent?.action) {
            "com.torberio.scoop.PLAY" -> play()
            "com.torberio.scoop.PAUSE" -> pause()
            "com.torberio.scoop.FAST_FORWARD" -> seekForward()
            "com.torberio.scoop.FAST_BACKWARD" -> seekBackward()
            "com.torberio.scoop.STOP" -> {
                pendingQuit = false
                quit()
            }
            "com.torberio.scoop.QUIT" -> {
                pendingQuit = false
                quit()
            }
            "com.torberio.scoop.PENDING_QUIT" -> {
                // Only records the request; the TRACK_ENDED handler acts on it after the last
                // chapter ends.
                pendingQuit = true
            }
            "com.torberio.scoop._PLAY_ITEM_ID" -> {
                // An absent extra (0) and the item already loaded are both ignored, so resending
                // the same item does not restart it.
                val id = intent!!.getLongExtra("itemId", 0)
                if (id == 0L || id == this.currentItemId) {
                    return START_STICKY
                }
                setAudioBookItemId(id)
            }
            "com.torberio.scoop.TOGGLE_PAUSE" -> if (isPlaying) {
                pause()
            } else {
                play()
            }
        }
        return START_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        // A partial wake lock keeps the CPU running with the screen off; it is acquired in
        // onTrackEnded.
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager?
        wakeLock = powerManager?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, javaClass.name)
        wakeLock?.setReferenceCounted(false)
        // Created on the main thread, so runOnUiThread posts to the main looper.
        uiThreadHandler = Handler()
        // The thread must be started before its looper is read on the next line.
        playerHandlerThread.start()
        val handler = PlaybackHandler(this, playerHandlerThread.looper)
        throttledSeekHandler = ThrottledSeekHandler(handler)
        playbackHandler = handler
        // Callbacks are set after the handler exists, because onTrackEnded and onTrackWentToNext
        // post to playbackHandler.
        audioBookPlayback = AudioBookPlayer(this)
        audioBookPlayback?.setPlaybackCallbacks(this)
        initNotification()
        setupMediaSession()
        sendBroadcast(Intent("com.torberio.scoop.SERVICE_CREATED"))
    }

    private fun setupMediaSession() {
        val mediaButtonReceiverComponentName = ComponentName(
            applicationContext, MediaButtonIntentReceiver::class.java)
        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
        mediaButtonIntent.component = mediaButtonReceiverComponentName
        // The pending intent sends ACTION_MEDIA_BUTTON to MediaButtonIntentReceiver.
        // FLAG_UPDATE_CURRENT refreshes an existing intent, and FLAG_IMMUTABLE keeps its content
        // fixed.
        val mediaButtonReceiverPendingIntent =
            PendingIntent.getBroadcast(
                applicationContext,
                0,
                mediaButtonIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        mediaSession =
            MediaSessionCompat(
                this,
                TAG,
                mediaButtonReceiverComponentName,
                mediaButtonReceiverPendingIntent)
        mediaSession?.let {
            it.isActive = true
            it.setMediaButtonReceiver(mediaButtonReceiverPendingIntent)


            it.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS  or
                    MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)

            // Transport controls map onto the service's own methods. Skip next and skip previous
            // seek within the chapter through seekForward and seekBackward; they do not change the
            // chapter.
            it.setCallback(object: MediaSessionCompat.Callback() {
                override fun onPlay() {
                    play()
                }

                override fun onFastForward() {
                    seekForward()
                }

                override fun onRewind() {
                    seekBackward()
                }

                override fun onPause() {
                    pause()
                }

                override fun onStop() {
                    quit()
                }

                override fun onSkipToNext() {
                    seekForward()
                }

                override fun onSkipToPrevious() {
                    seekBackward()

                }

                override fun onSeekTo(pos: Long) {
                    // The Long position is narrowed to the Int milliseconds that seek takes.
                    seek(pos.toInt())
                }

                override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
                    // When the event intent is null, the intent built for the receiver above is
                    // passed instead.
                    return MediaButtonIntentReceiver.handleIntent(this@AudioBookPlayerService,
                        mediaButtonEvent ?: mediaButtonIntent)
                }
            })
        }
    }

    private fun getAudioManagerCompat(): AudioManagerCompat {
        // Created on first use, then reused.
        if (!this::audioManagerCompat.isInitialized) {
            audioManagerCompat = AudioManagerCompat.getInstance(this)
        }
        return audioManagerCompat
    }

    private val becomingNoisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                when {
                    intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY -> pause()
                }
            }
        }
    }

    private val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            when (state) {
                TelephonyManager.CALL_STATE_OFFHOOK,
                TelephonyManager.CALL_STATE_RINGING -> pause()
                TelephonyManager.CALL_STATE_IDLE -> play()
            }
            super.onCallStateChanged(state, phoneNumber)
        }
    }

    override fun onTrackWentToNext() {
        // Only posts a message; the chapter bookkeeping happens on the playback thread.
        playbackHandler?.sendEmptyMessage(TRACK_WENT_TO_NEXT)
    }

    override fun onTrackEnded() {
        // Keep the CPU awake for up to 30 seconds while the next chapter is opened.
        wakeLock?.acquire(30000L)
        // The handler queues RELEASE_WAKE_LOCK once it has handled this message, so the 30-second
        // timeout only matters if that release never runs.
        playbackHandler?.sendEmptyMessage(TRACK_ENDED)
    }

    fun pause() {
        // Any explicit pause clears the flag; the FOCUS_CHANGE handler sets it again after calling
        // pause.
        pausedByTransientLossOfFocus = false
        audioBookPlayback?.let { audiobookPlayback ->
            if (audiobookPlayback.isPlaying()) {
                audiobookPlayback.pause()
                // The unplug receiver is only kept while playing, so it is dropped here.
                if (becomingNoisyReceiverRegistered) {
                    unregisterReceiver(becomingNoisyReceiver)
                    becomingNoisyReceiverRegistered = false
                }
                notifyChange("com.torberio.scoop.STATE_CHANGED")
            }
        }
    }

    fun play() {
        // The lock serializes play with seek, setDataSource and chapter switches made on the
        // handler thread.
        synchronized(this) {
            if (requestAudioFocus()) {
                audioBookPlayback?.let { audiobookPlayback ->
                    if (!audiobookPlayback.isPlaying()) {
                        // With no source loaded, setChapter only queues CHANGE_CHAPTER.
                        // playChapterImpl then calls play again once the chapter has loaded, and
                        // that call takes the start branch.
                        if (!audiobookPlayback.isInitialized()) {
                            setChapter(currentChapter)
                        }
                        else {
                            audiobookPlayback.start()
                            registerBecomingNoisyReceiver()
                            notifyChange("com.torberio.scoop.META_CHANGED")
                        }
                        // Sent in both branches, so the notification and the saved position update
                        // even while a chapter is still queued.
                        notifyChange("com.torberio.scoop.STATE_CHANGED")
                    }
                }
            } else {
                // When focus is refused, playback is left untouched and a short toast is shown.
                Toast.makeText(this, "audio focus denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * -1 when there is no player, for example after releaseResource.
     */
    val progressMillis: Int
        get() = audioBookPlayback?.let { audiobookPlayback ->
            audiobookPlayback.position()
        } ?: -1

    val durationMillis: Int
        get() = audioBookPlayback?.let { audiobookPlayback ->
            audiobookPlayback.duration()
        } ?: -1

    val isPlaying: Boolean
        get() = audioBookPlayback?.isPlaying() ?: false

    /**
     * -1 when no player exists; otherwise the value AudioBookPlayback reports.
     */
    fun seekForward(): Int {
        return audioBookPlayback?.seekForward() ?: -1
    }

    fun seekBackward(): Int {
        return audioBookPlayback?.seekBackward() ?: -1
    }

    fun seek(millis: Int): Int {
        return synchronized(this) {
            try {
                val result = audioBookPlayback?.seek(millis) ?: -1
                // Each seek restarts the save timer. Example: seeks at 0 ms and 300 ms give one
                // save at 800 ms.
                throttledSeekHandler?.notifySeek()
                result
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
        }
    }

    /**
     * Returns 1 while a client is bound: the data is cleared, but focus, the effect session and
     * the service stay. Returns 2 after abandoning focus, closing the effect session and stopping
     * the service.
     */
    fun quit(): Int {
        // pause runs first, so the noisy receiver is dropped and the position is saved under the
        // current item before clearData wipes it.
        pause()
        playingNotification?.stop()
        clearData()
        notifyChange("com.torberio.scoop.STATE_QUIT")
        if (isServiceBound) {
            return 1
        }
        closeAudioEffectSession()
        removeAudioFocus()
        stopSelf()
        return 2
    }

    /**
     * Afterwards currentItemId is 0, so a later start command with the same item id loads it
     * again.
     */
    private fun clearData() {
        currentItemId = 0
        libraryItem = null
        audioBookItem = null
        listAllChapter.clear()
        listDownloadedChapter.clear()
    }

    /**
     * Reloads the chapters from storage so that downloads finished since the last load count. The
     * downloaded list must not be empty, because last() throws on an empty list. The current
     * chapter is compared with the last downloaded chapter in stored order.
     */
    private fun isLastTrack(): Boolean {
        loadChapterList(currentItemId)
        return currentChapter == listDownloadedChapter.last().chapter
    }

    /**
     * Plays only when the item's download status is COMPLETED; otherwise returns false and changes
     * nothing.
     */
    private fun playChapter(chapter: Int): Boolean {
        audioBookItem?.let { audioItem ->
            if (audioItem.downloadStatus == Status.DownloadStatus.COMPLETED.ordinal) {
                val path = generateCombineFiles(chapter)
                // currentChapter and the data source change together under the lock, so play and
                // seek never see one without the other.
                val result = synchronized(this) {
                    this.currentChapter = chapter
                    setDataSource(path)
                }
                if (result) {
                    // The next chapter is preloaded only after a source has loaded.
                    prepareNextImpl()
                }
                // STATE_CHANGED is sent even on failure, so listeners see the attempt.
                notifyChange("com.torberio.scoop.STATE_CHANGED")
                return result
            }
        }
        return false
    }

    private fun playNextChapter() {
        if (!isLastTrack()) {
            // setChapter goes through the handler queue, so the next chapter loads as a fresh
            // CHANGE_CHAPTER message.
            setChapter(getNextChapter())
        } else {
            // At the last chapter playback just stops, and listeners are told the state changed.
            notifyChange("com.torberio.scoop.STATE_CHANGED")
        }
    }

    private fun generateChapterList() {
        synchronized(this) {
            // Download handling for the item and its following chapters starts before the chapter
            // lists are read.
            val audioBookDownloadManager = AudioBookDownloadManager(currentItemId)
            audioBookDownloadManager.autoDownload()
            audioBookDownloadManager.autoNextChapter(true)
            libraryItem = libraryItemManager.getItem(currentItemId)
            loadChapterList(currentItemId)
            // Resume point: the saved chapter and position if there are any, else the first listed
            // chapter at 0 ms, else DEFAULT_CHAPTER when the item has no chapters.
            val savedLatestPlay = audioBookManager.getLatestPlayChapter(currentItemId)
            currentMillis = savedLatestPlay?.positionTrack ?: 0
            currentChapter = savedLatestPlay?.chapter
                ?: (listAllChapter.firstOrNull()?.chapter ?: DEFAULT_CHAPTER)
        }
    }

    private fun loadChapterList(itemId: Long) {
        // A null result counts as no chapters and leaves both lists empty.
        val listAudioFileChapters = audioBookManager.listAudioBookChapter(itemId)
            ?: mutableListOf()
        listAllChapter.clear()
        listAllChapter.addAll(listAudioFileChapters)
        listDownloadedChapter.clear()

        // Keeps storage order; only COMPLETED chapters become playable.
        listAllChapter.forEach { item ->
            if (item.downloadStatus == Status.DownloadStatus.COMPLETED.ordinal) {
                listDownloadedChapter.add(item)
            }
        }
    }

    private fun playChapterImpl(chapter: Int) {
        // audioBookItem must be looked up before playChapter, which checks its download status.
        audioBookItem = audioBookManager.audioBookItemById(currentItemId, chapter)
        val success = playChapter(chapter)
        if (success) {
            // The player is told the chapter number only after its source has loaded.
            audioBookPlayback?.setAudiobookChapter(chapter)
            // The position saved for the item is restored once, in the chapter it was saved in.
            if (currentMillis > 0) {
                audioBookPlayback?.seek(currentMillis)
                currentMillis = 0
            }
            // Playback starts on its own after any successful chapter load, including one queued
            // by setChapter.
            play()
        } else {
            Toast.makeText(this, "Can't play this chapter", Toast.LENGTH_SHORT).show()
        }
    }

    private fun prepareCurrentChapter() {
        // The player learns the item id before that item's first chapter is loaded.
        audioBookPlayback?.setAudiobookItemId(currentItemId)
        playChapterImpl(currentChapter)
    }

    /**
     * Runs on the caller's thread. currentItemId changes at once, while loading happens on the
     * handler thread, which reads currentItemId rather than the message object.
     */
    fun setAudioBookItemId(itemId: Long) {
        if (this.currentItemId == itemId) {
            return
        }
        this.currentItemId = itemId
        playbackHandler?.let {
            // Removing earlier CHANGE_ITEM_ID messages means that rapid item changes load only the
            // latest one.
            it.removeMessages(CHANGE_ITEM_ID)
            it.obtainMessage(CHANGE_ITEM_ID, itemId).sendToTarget()
        }
    }

    fun setChapter(chapter: Int) {
        playbackHandler?.let {
            // Pending chapter changes are dropped, so only the last requested chapter loads.
            it.removeMessages(CHANGE_CHAPTER)
            it.obtainMessage(CHANGE_CHAPTER, chapter, 0).sendToTarget()
        }
    }

    /**
     * Lets code on the handler thread reach the main thread, as the Glide load in
     * updateMediaSessionMetaData does.
     */
    fun runOnUiThread(runnable: Runnable) {
        uiThreadHandler?.post(runnable)
    }

    private fun initNotification() {
        playingNotification = AudioNotification()
        playingNotification?.init(this)
    }

    private fun updateNotification() {
        playingNotification?.update()
    }

    fun mediaSessionToken(): MediaSessionCompat.Token? {
        return mediaSession?.sessionToken
    }

    /**
     * Returns null on any failure while joining the chunks; setDataSource then returns false.
     */
    private fun generateCombineFiles(chapter: Int): String? {
        val listChunk = getListChunkFiles(currentItemId, chapter)
        try {
            val file = combinedFiles(currentItemId, chapter, listChunk)
            return file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Keeps the stored order of the chunks, which decides their order in the joined file.
     */
    private fun getListChunkFiles(itemId: Long, chapter: Int): MutableList<File> {
        val listFiles = mutableListOf<File>()
        val listChunk = audioBookManager.listAudioBookFiles(itemId, chapter)
            ?: mutableListOf<AudioBookFiles>()
        listChunk.forEach { chunk ->
            val file = File(chunk.filePath)
            listFiles.add(file)
        }
        return listFiles
    }

    private fun combinedFiles(itemId: Long, chapter: Int, listFilePath: List<File>): File {
        val file = File(combinedFileName(itemId, chapter))
        // The joined file is rebuilt from scratch on every chapter load and never reused.
        if (file.exists()) {
            file.delete()
        }
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        file.createNewFile()
        // Chunks are appended in list order; an empty list yields an empty file.
        RandomAccessFile(file, "rw").use { output ->
            listFilePath.forEach { inputFile ->
                FileInputStream(inputFile).channel.use { inputStreamChannel ->
                    // Skip the 253-byte header of each chunk
                    inputStreamChannel.position(253)
                    // Example: a 10,253-byte chunk contributes its last 10,000 bytes. The whole
                    // remainder is read into one heap buffer.
                    val size = inputStreamChannel.size().toInt() - 253
                    val buffer = ByteBuffer.allocate(size)

                    inputStreamChannel.read(buffer)
                    // flip switches the filled buffer from writing to reading, so write sends
                    // exactly the bytes just read.
                    buffer.flip()
                    output.channel.write(buffer)
                }
            }
        }
        return file
    }

    /**
     * Example: for item 42 and chapter 3 the path ends in .scoop_android/42/3/42-3.mp3.
     */
    private fun combinedFileName(itemId: Long, chapter: Int): String {
        return AppDelegate.context.filesDir.absolutePath +
                ".scoop_android/" + itemId +
                File.separatorChar + chapter +
                File.separatorChar + itemId + "-" + chapter + ".mp3"
    }

    private fun setDataSource(path: String?): Boolean {
        synchronized(this) {
            // A null path means joining failed; it is reported as false without touching the
            // player.
            if (path == null) {
                return false
            }
            return try {
                // Both a player error and a missing player give false.
                audioBookPlayback?.setDataSource(path) ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    private fun prepareNextImpl(): Boolean {
        return try {
            // The next chapter's file is built in full now, so the later switch to it needs no
            // file work.
            val nextPath = this.generateCombineFiles(getNextChapter())
            synchronized(this) {
                audioBookPlayback?.setNextDataSource(nextPath)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun getNextChapter(): Int {
        var nextChapter = currentChapter

        // Example: at chapter 3, when that is not the last downloaded chapter, the result is 4. At
        // the last downloaded chapter the result is 0.
        if (isLastTrack()) {
            nextChapter = 0
        } else {
            nextChapter++
        }
        return nextChapter
    }

    /**
     * isHeld is checked first, because calling release on a lock that is not held throws.
     */
    private fun releaseWakeLock() {
        wakeLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
    }

    /**
     * Holds the service weakly so that queued messages do not keep a destroyed service alive;
     * messages arriving after it is collected are dropped.
     */
    class PlaybackHandler(audioBookPlayerService: AudioBookPlayerService, looper: Looper) : Handler(looper) {
        private val weakReference = WeakReference(audioBookPlayerService)

        override fun handleMessage(msg: Message) {
            val service = weakReference.get() ?: return

            when (msg.what) {
                RELEASE_WAKE_LOCK -> service.releaseWakeLock()
                TRACK_ENDED -> {
                    // Quits only when a quit was requested and the ended chapter was the last; the
                    // position is rewound to 0 before quitting.
                    if (service.pendingQuit && service.isLastTrack()) {
                        service.notifyChange("com.torberio.scoop.STATE_CHANGED")
                        service.seek(0)
                        if (service.pendingQuit) {
                            service.pendingQuit = false
                            service.quit()
                        }
                    } else {
                        // Any other chapter end moves on to the next chapter, or stops at the last
                        // one.
                        service.playNextChapter()
                    }
                    // Queued after the work above, releasing the lock that onTrackEnded acquired.
                    sendEmptyMessage(RELEASE_WAKE_LOCK)
                }
                // The player has already moved to the preloaded next source by itself. Only the
                // service's bookkeeping advances here: chapter, player chapter, the following
                // preload and the current item.
                TRACK_WENT_TO_NEXT -> {
                    if (service.isLastTrack()) {
                        // Reaching the last chapter here pauses instead of advancing the
                        // bookkeeping.
                        service.pause()
                    }
                    else {
                        service.currentChapter = service.getNextChapter()
                        service.audioBookPlayback?.setAudiobookChapter(service.currentChapter)
                        service.prepareNextImpl()
                        service.audioBookItem = service.audioBookManager.audioBookItemById(service.currentItemId, service.currentChapter)
                        service.notifyChange("com.torberio.scoop.META_CHANGED")
                    }
                }
                CHANGE_CHAPTER -> service.playChapterImpl(msg.arg1)
                CHANGE_ITEM_ID -> {
                    // Order matters: the chapter list and saved position must be loaded before the
                    // current chapter is prepared.
                    service.generateChapterList()
                    service.prepareCurrentChapter()
                }
                // arg1 carries the focus change code forwarded by audioFocusChangeListener.
                FOCUS_CHANGE -> when (msg.arg1) {
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        // isPlaying is read before pause because pause clears
                        // pausedByTransientLossOfFocus; the flag is set again after it.
                        val wasPlaying = service.isPlaying
                        service.pause()
                        service.pausedByTransientLossOfFocus = wasPlaying
                    }
                    AudioManager.AUDIOFOCUS_LOSS -> service.pause()
                    // Ducking keeps playback at full volume, since nothing is done here.
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    }
                    // Resumes only playback that a transient loss paused, never a pause the user
                    // made.
                    AudioManager.AUDIOFOCUS_GAIN -> if (!service.isPlaying && service.pausedByTransientLossOfFocus) {
                        service.play()
                        service.pausedByTransientLossOfFocus = false
                    }
                }
            }
        }
    }

    /**
     * Saves the playback position shortly after the last seek.
     */
    inner class ThrottledSeekHandler(private val handler: Handler) : Runnable {

        /**
         * Runs on the handler passed in, the playback thread's handler, so saving stays off the
         * main thread.
         */
        override fun run() {
            savePosition()
        }

        fun notifySeek() {
            // Removing the pending run first makes a burst of seeks save only once,
            // THROTTLED_POSITION_SAVED_PERIOD after the last seek.
            handler.removeCallbacks(this)
            handler.postDelayed(this, THROTTLED_POSITION_SAVED_PERIOD)
        }
    }

    private fun requestAudioFocus(): Boolean {
        // Requests lasting focus on the music stream; later changes reach
        // audioFocusChangeListener.
        return getAudioManagerCompat().requestAudioFocus(
                audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    private fun removeAudioFocus() {
        getAudioManagerCompat().abandonAudioFocus(audioFocusChangeListener)
    }

    /**
     * Forwards focus changes to the playback thread, so they are handled in order with the other
     * messages.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener {
        focusChange -> playbackHandler?.obtainMessage(FOCUS_CHANGE, focusChange, 0)?.sendToTarget()
    }

    /**
     * Internal updates run first; then the action is broadcast as an intent with no extras.
     */
    private fun notifyChange(what: String) {
        handleChangeInternal(what)
        sendBroadcastState(what)
    }

    private fun handleChangeInternal(what: String) {
        when (what) {
            "com.torberio.scoop.STATE_CHANGED" -> {
                // A state change gets the full update, including saving the position.
                updateNotification()
                updateMediaSessionMetaData()
                updateMediaSessionPlaybackState()
                savePosition()
            }
            "com.torberio.scoop.META_CHANGED" -> {
                // A metadata change updates the session metadata and notification, but neither the
                // playback state nor the saved position.
                updateMediaSessionMetaData()
                updateNotification()
            }
        }
    }

    private fun updateMediaSessionMetaData() {
        val subTitle = "${audioBookItem?.subtitle} - ${audioBookItem?.title}"

        // Fallback art, used until the cover loads and kept if the load fails.
        val defaultBookCover = BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_notification
        )
        // The builder is filled now and built again inside the Glide callbacks once the cover
        // result is known.
        val metaDataBuilder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, getString(R.string.app_name))
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, libraryItem?.name)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, subTitle)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, subTitle)
            .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, defaultBookCover)

        // Glide targets are loaded from the main thread, so the request is posted there.
        runOnUiThread {
            // The cover is requested at the screen's width and height.
            val screenSize = getScreenSize(this)
            Glide.with(this)
                .asBitmap()
                .load("${libraryItem?.mediaBaseUrl}${libraryItem?.thumbImgUrl}")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : SimpleTarget<Bitmap>(screenSize.x, screenSize.y) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The session receives a copy of the loaded bitmap; if copying runs out of
                        // memory, the art is set to null.
                        metaDataBuilder.putBitmap(
                            MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                            (resource ?: defaultBookCover)?.let { copy(it) }
                        )
                        mediaSession?.setMetadata(metaDataBuilder.build())
                    }

                    // On failure the metadata is still sent, with the default art.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        mediaSession?.setMetadata(metaDataBuilder.build())
                    }
                })
        }
    }

    // Returns a copy of the bitmap, or null when it runs out of memory.
    internal fun copy(bitmap: Bitmap): Bitmap? {
        // A bitmap can report a null config; RGB_565 is used in that case.
        val config = bitmap.config ?: Bitmap.Config.RGB_565
        try {
            return bitmap.copy(config, false)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

        return null
    }

    private fun sendBroadcastState(what: String) {
        sendBroadcast(Intent(what))
    }

    private fun updateMediaSessionPlaybackState() {
        // Only playing or paused is reported, with progressMillis as the position (-1 without a
        // player) and playbackSpeed, which is 1 by default.
        mediaSession?.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(MEDIA_SESSION_ACTIONS)
                .setState(if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
                    progressMillis.toLong(), playbackSpeed)
                .build()
        )
    }

    /**
     * Save the latest position for current chapter.
     */
    private fun savePosition() {
        // Saved under currentItemId and currentChapter as they are at the call.
        val audioBookSavedPosition = AudioBookSavedPosition()
        audioBookSavedPosition.let {
            it.chapter = currentChapter
            it.itemId = currentItemId
            it.positionTrack = progressMillis
        }
        audioBookManager.saveLatestPlayed(audioBookSavedPosition)
    }
    private fun registerBecomingNoisyReceiver() {
        //noisy receiver, aka headphones disconnected
        if (!becomingNoisyReceiverRegistered) {
            // Registered only while playing; pause unregisters it.
            registerReceiver(becomingNoisyReceiver, becomingNoisyReceiverIntentFilter)
            becomingNoisyReceiverRegistered = true
        }
    }

    private fun closeAudioEffectSession() {
        val closeAudioEffectSessionIntent = Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION)
        // The extra carries the player's audio session id, or null when there is no player.
        closeAudioEffectSessionIntent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, audioBookPlayback?.audioSessionId)
        closeAudioEffectSessionIntent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, packageName)
        // The broadcast lets audio effect apps end their session for this player.
        sendBroadcast(closeAudioEffectSessionIntent)
    }

    private fun releaseResource() {
        // Drops queued messages and pending position saves before the thread ends.
        playbackHandler?.removeCallbacksAndMessages(null)
        // quitSafely ends the thread after the messages already due, and none remain after the
        // line above.
        playerHandlerThread.quitSafely()
        audioBookPlayback?.release()
        // With the player null, progressMillis, durationMillis and the seek methods return -1, and
        // isPlaying is false.
        audioBookPlayback = null
        mediaSession?.release()
    }

    /**
     * Runs when the app's task is removed: the session is deactivated, playback quits, resources
     * are released and a destroyed broadcast is sent.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        mediaSession?.setActive(false)
        quit()
        releaseResource()
        wakeLock?.release()
        sendBroadcast(Intent("com.torberio.scoop.SERVICE_DESTROYED"))
    }

    override fun onDestroy() {
        // Releases the handler thread, the player and the media session before the service ends.
        releaseResource()
        super.onDestroy()
    }

    companion object {
        /**
         * Message codes for PlaybackHandler; each one must stay distinct.
         */
        const val RELEASE_WAKE_LOCK = 0
        const val TRACK_ENDED = 1
        const val TRACK_WENT_TO_NEXT = 2
        const val FOCUS_CHANGE = 3
        const val CHANGE_CHAPTER = 4
        const val CHANGE_ITEM_ID = 5

        /**
         * The actions the session advertises to controllers in every playback state.
         */
        private val MEDIA_SESSION_ACTIONS = PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                PlaybackStateCompat.ACTION_REWIND or
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                PlaybackStateCompat.ACTION_FAST_FORWARD or
                PlaybackStateCompat.ACTION_STOP

        /**
         * Delay in milliseconds between the last seek and the position save.
         */
        private const val THROTTLED_POSITION_SAVED_PERIOD: Long = 500
        private const val DEFAULT_CHAPTER = 1

        private const val TAG = "AudioBookPlayerService"
    }
}
