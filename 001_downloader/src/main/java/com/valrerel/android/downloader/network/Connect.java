/*
 * A connection whose connect takes url, method, headers and a continuation flag, returning
 * ConnectResponse.
 */
package com.valrerel.android.downloader.network;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface Connect {
    boolean isConnect();
    ConnectResponse connect(String url, String method, Map<String, List<String>> headers, boolean continuation) throws IOException;
    void close();
}
