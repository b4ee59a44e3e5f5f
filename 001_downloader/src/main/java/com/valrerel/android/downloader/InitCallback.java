/*
 * Single no-argument hook reporting that initialization has finished.
 */
package com.valrerel.android.downloader;

public interface InitCallback {
    void onInitialized();
}
