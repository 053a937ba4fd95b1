package com.zallador.talsec.security;

/**
 * The name the flag and toggle checks give to {@link ThreatCheck}.
 */
public interface CheckPolicy extends ThreatCheck {
}
