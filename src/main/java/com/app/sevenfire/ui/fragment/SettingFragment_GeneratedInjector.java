package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given SettingFragment instance.
 */
public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
