package com.torberio.scoop.presentation.reader.fragment.audiosummary;

/**
 * Lets the injector fill the injected members of a AudioSummaryFragment instance.
 */
public interface AudioSummaryFragment_GeneratedInjector {
  void injectAudioSummaryFragment(AudioSummaryFragment audioSummaryFragment);
}
