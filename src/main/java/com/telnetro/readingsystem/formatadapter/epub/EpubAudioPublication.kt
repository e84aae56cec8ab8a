package com.telnetro.readingsystem.formatadapter.epub

import com.telnetro.readingsystem.audio.AudioPublication

/** An EPUB whose media overlays are played as an audio publication. */
interface EpubAudioPublication : AudioPublication
