/*
 * Task handle backed by one Record: status, progress and times are read straight from the record,
 * and control calls are handed to the Downloader. The constructor parses the stored header text
 * back into a map. future, runner, error and speed are set by Downloader and are not stored in the
 * record. Listeners are called from Downloader's update.
 */
package com.valrerel.android.downloader.core;

import com.valrerel.android.downloader.*;
import com.valrerel.android.downloader.storage.Record;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;

class DownloaderTask implements Task, TaskInfoSeter {
    final Downloader downloader;
    final Record record;
    /**
     * Insertion-ordered, so header names keep their stored order.
     */
    final Map<String, List<String>> headers = new LinkedHashMap<>();
    /**
     * Copy-on-write, so a listener can unbind itself inside onUpdate while the listener list is
     * being walked.
     */
    final List<OnStatusListener> listeners = new CopyOnWriteArrayList<>();
    Future future;
    Thread runner;
    Throwable error;
    long speed;

    DownloaderTask(Downloader downloader, Record record) {
        this.downloader = downloader;
        this.record = record;
        for (String line : record.header.split("\n")) {
            int i = line.indexOf(": ");
            // Splits at the first ": ", so "Accept: a" gives name "Accept" and value "a"; an empty
            // stored header or a line with no name is skipped.
            if (i > 0) headers.computeIfAbsent(line.substring(0, i), k -> new ArrayList<>()).add(line.substring(i + 2));
        }
    }

    public void bindStatusListener(OnStatusListener listener) { listeners.add(listener); }
    public void unbindStatusListener(OnStatusListener listener) { listeners.remove(listener); }
    public boolean isStarted() { return record.status == Status.WAIT || record.status == Status.RUNNING; }
    public boolean isFailed() { return record.status == Status.FAILED; }
    public boolean isDeleted() { return record.status == Status.DELETED; }
    public boolean isCompleted() { return record.status == Status.COMPLETED; }
    public long getId() { return record.id; }
    public String getUrl() { return record.url; }
    public String getMethod() { return record.method; }
    public Map<String, List<String>> getHeaders() { return headers; }
    public File getFile() { return new File(record.path, record.todoPath); }
    public long getCompleted() { return record.completed; }
    public long getTotal() { return record.total; }
    public long getSpeed() { return speed; }
    public Status getStatus() { return record.status; }
    public Date getCreateTime() { return record.createTime; }
    public Date getUpdateTime() { return record.updateTime; }
    public boolean getTemporary() { return record.temporary == 1; }
    public Throwable getErrorInfo() { return error; }
    public void setStatus(Status status) { record.status = status; }
    public void setFuture(Future future) { this.future = future; }
    public void start() { downloader.start(this); }
    public void stop() { downloader.stop(this); }
    public void reset() { downloader.reset(this); }
    public void delete() { downloader.delete(this); }

    public File syncStart() throws IOException {
        // Same guard as Downloader.start, but it throws instead of ignoring the call.
        if (isStarted() || isCompleted() || isDeleted()) throw new IllegalStateException();
        // Blocks the caller; no Future is set, so stop ends this run only through its status
        // check.
        return downloader.download(this);
    }
}
