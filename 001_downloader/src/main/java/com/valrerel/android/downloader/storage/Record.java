/*
 * Saved state of one download; status is volatile because callers and pool threads read and write
 * it.
 */
package com.valrerel.android.downloader.storage;

import com.valrerel.android.downloader.Status;

import java.util.Date;

public class Record {
    public long id, completed, total;
    public String url, method, header, path, todoPath;
    public int temporary;
    public volatile Status status = Status.STOP;
    public Date createTime = new Date(), updateTime = createTime;
}
