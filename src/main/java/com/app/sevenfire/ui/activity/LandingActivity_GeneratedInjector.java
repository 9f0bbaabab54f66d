package com.app.sevenfire.ui.activity;

/**
 * Single-method contract an implementing component fulfills to inject a LandingActivity instance.
 */
public interface LandingActivity_GeneratedInjector {
  void injectLandingActivity(LandingActivity landingActivity);
}
