package com.smarteist.autoimageslider;

/** Stand-in for com.github.smarteist:autoimageslider's page transformations (no registry serves it). */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
