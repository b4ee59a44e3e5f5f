/*
 * Supplies a Connect instance each time create is called.
 */
package com.valrerel.android.downloader.network;

public interface ConnectFactory {
    Connect create();
}
