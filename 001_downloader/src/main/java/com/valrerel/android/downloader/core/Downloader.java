/*
 * Runs download tasks on a fixed thread pool, keeping each task's state in a Record that
 * DataStorage saves and writing the bytes into a file from FileStorage. init sets up both storages
 * and turns each saved record into a task, and create adds a new one. start queues download, which
 * sends a Range header to resume from the saved byte count, and stop, reset and delete move a task
 * out of its queued or running state. Each state change goes through update, which stamps the
 * time, saves the record and tells the task's listeners. The task list and each Record are shared
 * between the caller's thread and the pool threads.
 */
package com.valrerel.android.downloader.core;

import android.content.Context;

import com.valrerel.android.downloader.*;
import com.valrerel.android.downloader.network.*;
import com.valrerel.android.downloader.storage.*;
import com.valrerel.android.downloader.storage.Record;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;

public class Downloader implements TaskDispatch {
    private final ConnectFactory connectFactory;
    private final DataStorage dataStorage;
    private final FileStorage fileStorage;
    private final DownloaderCallback callback;
    private final ExecutorService executor;
    /**
     * Copy-on-write, so the list can be read while tasks are added or removed from other threads.
     */
    private final List<Task> tasks = new CopyOnWriteArrayList<>();

    public Downloader(ConnectFactory connectFactory, DataStorage dataStorage, FileStorage fileStorage,
                      DownloaderCallback callback, int threadCount) {
        this.connectFactory = connectFactory;
        this.dataStorage = dataStorage;
        this.fileStorage = fileStorage;
        this.callback = callback;
        // threadCount caps how many downloads run at once; tasks past the cap stay WAIT until a
        // thread is free.
        executor = Executors.newFixedThreadPool(threadCount);
    }

    public void init(Context context, File folder, InitCallback initCallback) {
        dataStorage.onInit(context);
        fileStorage.onInit(context, folder);
        for (Record record : dataStorage.onQueryAll()) {
            DownloaderTask task = new DownloaderTask(this, record);
            // A record saved as WAIT or RUNNING, for example when the process died mid-download,
            // becomes STOP here and fires onTaskStopped; other states are left as they are.
            stop(task);
            tasks.add(task);
        }
        initCallback.onInitialized();
    }

    public List<Task> getTasks() {
        return Collections.unmodifiableList(tasks);
    }

    public Task create(String url, String method, Map<String, List<String>> headers, File file, boolean temporary) {
        StringBuilder header = new StringBuilder();
        // Headers are flattened to one "name: value" line per value, so Accept with [a, b] gives
        // "Accept: a\nAccept: b\n", which the DownloaderTask constructor parses back.
        headers.forEach((name, values) -> values.forEach(value -> header.append(name).append(": ").append(value).append('\n')));
        DownloaderTask task = new DownloaderTask(this, dataStorage.onInsert(url, method, header.toString(),
                file.getParent(), file.getName(), temporary ? 1 : 0));
        tasks.add(task);
        callback.onTaskCreated(task);
        return task;
    }

    private void update(DownloaderTask task) {
        // Besides the timestamp, download uses this as the start of the next speed sample.
        task.record.updateTime = new Date();
        dataStorage.onUpdate(task.record);
        for (OnStatusListener listener : task.listeners) listener.onUpdate(task);
    }

    @Override
    public void start(DownloaderTask task) {
        // STOP and FAILED tasks may restart; queued, running, completed or deleted tasks are
        // ignored.
        if (task.isStarted() || task.isCompleted() || task.isDeleted()) return;
        task.setStatus(Status.WAIT);
        update(task);
        task.setFuture(executor.submit(() -> download(task)));
    }

    /**
     * Runs on a pool thread through start, or on the caller's thread through syncStart, and
     * returns the target file.
     */
    File download(DownloaderTask task) throws IOException {
        Record record = task.record;
        task.setStatus(Status.RUNNING);
        // Records which thread owns this run, so an older run that is still reading can tell that
        // a newer one has taken over.
        task.runner = Thread.currentThread();
        update(task);
        callback.onTaskStarted(task);
        Connect connect = connectFactory.create();
        try (RandomAccessFile file = fileStorage.onOpen(record.path, record.todoPath)) {
            Map<String, List<String>> headers = new HashMap<>(task.headers);
            boolean continuation = record.completed > 0;
            // After 5000 saved bytes this sends "Range: bytes=5000-".
            if (continuation) headers.put("Range", Collections.singletonList("bytes=" + record.completed + "-"));
            ConnectResponse response = connect.connect(record.url, record.method, headers, continuation);
            // The server did not resume, so the download restarts from byte zero.
            if (!response.continuation) record.completed = 0;
            // For example, 5000 bytes already saved plus 15000 remaining gives a total of 20000.
            record.total = record.completed + response.length;
            // Truncating to the saved count drops bytes past it before appending at that offset.
            file.setLength(record.completed);
            file.seek(record.completed);
            byte[] buffer = new byte[8192];
            for (int count; (count = response.inputStream.read(buffer)) != -1; update(task)) {
                // Ends without COMPLETED after stop, reset or delete changes the status, or after
                // another thread takes over; the status those calls set is kept.
                if (task.getStatus() != Status.RUNNING || task.runner != Thread.currentThread()) return task.getFile();
                file.write(buffer, 0, count);
                record.completed += count;
                // Bytes per second for this chunk since the previous update: 8192 bytes in 4 ms
                // gives 2048000, and max(1, …) avoids dividing by zero.
                task.speed = count * 1000L / Math.max(1, System.currentTimeMillis() - record.updateTime.getTime());
            }
        } catch (IOException e) {
            task.error = e;
            task.setStatus(Status.FAILED);
            update(task);
            callback.onTaskFailed(task, e);
            // Rethrown so the Future or the syncStart caller sees the failure as well.
            throw e;
        } finally {
            connect.close();
        }
        // Total is set to the bytes actually written, whatever length the server reported.
        record.total = record.completed;
        task.setStatus(Status.COMPLETED);
        update(task);
        callback.onTaskCompleted(task);
        return task.getFile();
    }

    @Override
    public void stop(DownloaderTask task) {
        if (!task.isStarted()) return;
        // cancel(false) only keeps a queued run from starting; a running download sees STOP at its
        // next chunk.
        removeForWait(task);
        task.setStatus(Status.STOP);
        update(task);
        callback.onTaskStopped(task);
    }

    /**
     * Zeroing completed means the next run sends no Range header; callers choose whether to save
     * the record afterwards.
     */
    private void drop(DownloaderTask task, Status status) {
        removeForWait(task);
        task.setStatus(status);
        fileStorage.onDelete(task.record.path, task.record.todoPath);
        task.record.completed = 0;
    }

    @Override
    public void reset(DownloaderTask task) {
        drop(task, Status.STOP);
        update(task);
        callback.onTaskReset(task);
    }

    @Override
    public void delete(DownloaderTask task) {
        drop(task, Status.DELETED);
        // The record is removed from storage instead of updated, so listeners get no final update.
        dataStorage.onDelete(task.record);
        tasks.remove(task);
        callback.onTaskDeleted(task);
    }

    @Override
    public void removeForWait(DownloaderTask task) {
        if (task.future != null) task.future.cancel(false);
    }
}
