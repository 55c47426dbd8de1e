package com.soldaria.guess.mi;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
