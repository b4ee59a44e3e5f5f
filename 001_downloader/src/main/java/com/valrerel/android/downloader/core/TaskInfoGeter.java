/*
 * Read-only view of a task: request url, method and headers, target file, progress counts and
 * speed, status, timestamps, temporary flag and last error.
 */
package com.valrerel.android.downloader.core;

import com.valrerel.android.downloader.Status;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

interface TaskInfoGeter {
    long getId();
    String getUrl();
    String getMethod();
    Map<String, List<String>> getHeaders();
    File getFile();
    long getCompleted();
    long getTotal();
    long getSpeed();
    Status getStatus();
    Date getCreateTime();
    Date getUpdateTime();
    boolean getTemporary();
    Throwable getErrorInfo();
}
