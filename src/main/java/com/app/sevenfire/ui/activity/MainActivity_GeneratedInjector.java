package com.app.sevenfire.ui.activity;

/**
 * Single-method contract an implementing component fulfills to inject a MainActivity instance.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
