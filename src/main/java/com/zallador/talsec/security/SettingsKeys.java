package com.zallador.talsec.security;

/**
 * The other name of {@link SecurityFlags}: SettingsKeys.SettingKey is SecurityFlags.SettingKey.
 */
public class SettingsKeys extends SecurityFlags {
}
