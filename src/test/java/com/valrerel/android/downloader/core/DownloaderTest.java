/*
 * Tests Downloader end to end against one dynamic proxy that acts as the connection, data store,
 * file store and callback. Callback names go into events and inserted records into records, while
 * from holds the offset the fake server last served from. The test downloads 20000 seeded random
 * bytes, stops after the first chunk, resumes and checks the file. It then reloads the task,
 * resets it, forces a failed connection and deletes it, and finally checks the full callback
 * order.
 */
package com.valrerel.android.downloader.core;

import static org.junit.Assert.*;

import com.valrerel.android.downloader.*;
import com.valrerel.android.downloader.network.*;
import com.valrerel.android.downloader.storage.*;
import com.valrerel.android.downloader.storage.Record;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

import java.io.*;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.*;

public class DownloaderTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private final byte[] data = new byte[20000];
    private final List<Record> records = new ArrayList<>();
    /**
     * Vector because callbacks arrive from pool threads.
     */
    private final List<String> events = new Vector<>();
    private int from;

    /** The caller's parts; the connection fails while from is -1. */
    private Downloader downloader() {
        new Random(1).nextBytes(data);
        Object caller = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Connect.class, DataStorage.class,
                FileStorage.class, DownloaderCallback.class}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.equals("connect")) {
                if (from < 0) throw new IOException();
                // Keeps only the digits of the Range value, so "bytes=8192-" gives 8192, and a
                // missing Range gives 0.
                from = Integer.parseInt(((Map<String, List<String>>) args[2]).getOrDefault("Range", Arrays.asList("0")).get(0).replaceAll("\\D", ""));
                return new ConnectResponse(new ByteArrayInputStream(data, from, data.length), data.length - from, from > 0);
            }
            if (name.equals("onInsert")) {
                Record record = new Record();
                record.url = (String) args[0];
                record.method = (String) args[1];
                record.header = (String) args[2];
                record.path = (String) args[3];
                record.todoPath = (String) args[4];
                records.add(record);
            }
            if (name.equals("onOpen")) return new RandomAccessFile(new File((String) args[0], (String) args[1]), "rw");
            if (name.equals("onDelete")) return args.length > 1 ? new File((String) args[0], (String) args[1]).delete() : records.remove(args[0]);
            // onTask callbacks are logged; every other call, including onQueryAll, gets the
            // records list.
            return name.startsWith("onTask") ? events.add(name) : name.equals("onInsert") ? records.get(0) : records;
        });
        // Every connection is the same proxy, with two pool threads.
        Downloader downloader = new Downloader(() -> (Connect) caller, (DataStorage) caller, (FileStorage) caller, (DownloaderCallback) caller, 2);
        downloader.init(null, folder.getRoot(), () -> events.add("onInitialized"));
        return downloader;
    }

    @Test
    public void downloadStopGoOnAndComeBackThenResetFailAndDelete() throws Exception {
        Map<String, List<String>> headers = Collections.singletonMap("Accept", Arrays.asList("a", "b"));
        Task task = downloader().create("http://host/f", "GET", headers, folder.newFile(), false);
        task.bindStatusListener(new OnStatusListener() {
            public void onUpdate(Task task) {
                // Stops once the first 8192-byte chunk is written and unbinds, so it fires only
                // once; syncStart then returns before writing the next chunk.
                if (task.getCompleted() > 0) {
                    task.unbindStatusListener(this);
                    task.stop();
                }
            }
        });
        long kept = task.syncStart().length();
        // The async run must resume from the kept length, which the fake server stores in from.
        task.start();
        // Waits up to about five seconds for completion.
        for (int i = 0; i < 500 && !events.contains("onTaskCompleted"); i++) Thread.sleep(10);
        assertEquals(kept, from);
        assertArrayEquals(data, Files.readAllBytes(task.getFile().toPath()));
        assertThrows(IllegalStateException.class, task::syncStart);

        // Simulates a record left RUNNING by a killed process; the new Downloader's init must turn
        // it into STOP, which adds the onTaskStopped before the second onInitialized.
        records.get(0).status = Status.RUNNING;
        task = downloader().getTasks().get(0);
        assertEquals(Status.STOP, task.getStatus());
        assertEquals(headers, task.getHeaders());
        task.reset();
        assertFalse(task.getFile().exists());
        from = -1;
        // The exception thrown by syncStart must be the same object kept as error info.
        assertSame(assertThrows(IOException.class, task::syncStart), task.getErrorInfo());
        assertTrue(task.isFailed());
        task.delete();
        assertTrue(records.isEmpty());
        assertEquals(Arrays.asList("onInitialized", "onTaskCreated", "onTaskStarted", "onTaskStopped", "onTaskStarted",
                "onTaskCompleted", "onTaskStopped", "onInitialized", "onTaskReset", "onTaskStarted", "onTaskFailed", "onTaskDeleted"), events);
    }
}
