package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given NotificationFragment instance.
 */
public interface NotificationFragment_GeneratedInjector {
  void injectNotificationFragment(NotificationFragment notificationFragment);
}
