/*
 * States a download task moves through while it is queued, run, stopped or removed.
 */
package com.valrerel.android.downloader;

public enum Status {
    STOP, WAIT, RUNNING, COMPLETED, FAILED, DELETED
}
