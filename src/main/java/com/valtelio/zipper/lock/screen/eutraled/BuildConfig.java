package com.valtelio.zipper.lock.screen.eutraled;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
