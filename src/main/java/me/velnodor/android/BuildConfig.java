package me.velnodor.android;

public final class BuildConfig {
}
