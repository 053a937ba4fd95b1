package com.smarteist.autoimageslider.IndicatorView.animation.type;

/** Stand-in for com.github.smarteist:autoimageslider's indicator animation types (no registry serves it). */
public enum IndicatorAnimationType {
    WORM
}
