package hu.obratix.nfl;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
