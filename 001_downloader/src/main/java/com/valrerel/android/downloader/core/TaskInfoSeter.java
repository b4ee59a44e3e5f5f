/*
 * Package-private writes of a task's status and its Future.
 */
package com.valrerel.android.downloader.core;

import com.valrerel.android.downloader.Status;

import java.util.concurrent.Future;

interface TaskInfoSeter {
    void setStatus(Status status);
    void setFuture(Future future);
}
