package unnamed

import com.telnetro.readingsystem.base.SyncMediaPlayer

/** A sync media player created by this reading system; [id] names it to the web client. */
internal abstract class SyncMediaPlayerImpl(val id: Int) : SyncMediaPlayer
