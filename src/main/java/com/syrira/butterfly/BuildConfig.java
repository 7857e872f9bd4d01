package com.syrira.butterfly;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
