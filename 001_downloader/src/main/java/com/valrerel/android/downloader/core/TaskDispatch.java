/*
 * Package-private dispatch of start, stop, reset, delete and wait-removal for a task.
 */
package com.valrerel.android.downloader.core;

interface TaskDispatch {
    void start(DownloaderTask task);
    void stop(DownloaderTask task);
    void reset(DownloaderTask task);
    void delete(DownloaderTask task);
    void removeForWait(DownloaderTask task);
}
