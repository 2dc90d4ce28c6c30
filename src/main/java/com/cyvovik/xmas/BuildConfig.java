package com.cyvovik.xmas;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
