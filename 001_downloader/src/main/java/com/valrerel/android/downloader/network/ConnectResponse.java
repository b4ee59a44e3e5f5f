/*
 * Server answer: the body stream, how many bytes it holds, and whether it started at the requested
 * Range offset.
 */
package com.valrerel.android.downloader.network;

import java.io.InputStream;

public class ConnectResponse {
    public final InputStream inputStream;
    public final long length;
    public final boolean continuation;

    public ConnectResponse(InputStream inputStream, long length, boolean continuation) {
        this.inputStream = inputStream;
        this.length = length;
        this.continuation = continuation;
    }
}
