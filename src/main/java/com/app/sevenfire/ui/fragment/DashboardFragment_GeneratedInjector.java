package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given DashboardFragment instance.
 */
public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
