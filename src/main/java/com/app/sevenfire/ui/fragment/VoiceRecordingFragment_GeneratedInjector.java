package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given VoiceRecordingFragment instance.
 */
public interface VoiceRecordingFragment_GeneratedInjector {
  void injectVoiceRecordingFragment(VoiceRecordingFragment voiceRecordingFragment);
}
