package com.pellabex.attache;

public final class BuildConfig {
}
