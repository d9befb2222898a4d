package com.hl.firekingdb;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
