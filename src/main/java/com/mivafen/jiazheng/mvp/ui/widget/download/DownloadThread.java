/*
 * Downloads one byte range of a file over HTTP and writes it into the shared local file at the
 * matching offset, so several threads can fill one file. Each chunk is reported to
 * DownloadCallBack and added to the ThreadBean's finished count, which lets a later run resume.
 * Close and pause flags set from another thread stop the loop after the current chunk, reporting
 * through closeCallBack or pauseCallBack; reaching end of stream reports threadDownLoadFinished.
 */
package com.mivafen.jiazheng.mvp.ui.widget.download;

import com.mivafen.jiazheng.mvp.ui.widget.entity.Config;
import com.mivafen.jiazheng.mvp.ui.widget.entity.FileBean;
import com.mivafen.jiazheng.mvp.ui.widget.entity.ThreadBean;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 单个下载线程：按 Range 请求下载文件的一段并写入本地文件
 */
public class DownloadThread extends Thread {
    private FileBean fileBean;
    private ThreadBean threadBean;
    //关闭
    private volatile Boolean isClose = false;
    //暂停
    private volatile Boolean isPause = false;

    private DownloadCallBack callback;

    public DownloadThread(FileBean fileBean, ThreadBean threadBean,
                          DownloadCallBack callback) {
        this.fileBean = fileBean;
        this.threadBean = threadBean;

        this.callback = callback;
    }

    public void setPause(Boolean pause) {
        // The volatile field lets the running loop see the change at its next chunk.
        isPause = pause;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        RandomAccessFile raf = null;
        InputStream is = null;
        try {
            URL url = new URL(threadBean.getUrl());
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setRequestMethod("GET");
            //根据start and end去定我们的range
            int start = threadBean.getStart() + threadBean.getFinished();
            // Resumes after bytes already done: start 1000, finished 300, ends 1999 gives
            // "bytes=1300-1999", inclusive at both ends.
            conn.setRequestProperty("Range"
                    , "bytes=" + start + "-" + threadBean.getEnds());

            //设置文件写入的位置
            File files = new File(Config.downLoadPath, fileBean.getFileName());
            //random access file
            raf = new RandomAccessFile(files, "rwd");
            // Seeks to the same offset as the request so resumed bytes land where they belong;
            // "rwd" writes content to storage synchronously.
            raf.seek(start);

            // Only a 206 Partial Content reply is read; any other code ends the run with no
            // callback.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                is = conn.getInputStream();
                byte[] buffer = new byte[1024];
                int len = -1;
                //读取数据
                while ((len = is.read(buffer)) != -1) {
                    //写数据
                    raf.write(buffer, 0, len);

                    // The callback gets this chunk's length, not a total, and runs before finished
                    // is updated.
                    callback.progressCallBack(len);
                    threadBean.setFinished(threadBean.getFinished() + len);

                    // Flags are checked after the chunk is written and counted, so the reported
                    // finished matches the bytes on disk; close wins if both are set.
                    if (isClose) {
                        callback.closeCallBack(threadBean);
                        return;
                    }
                    if (isPause) {
                        callback.pauseCallBack(threadBean);
                        return;
                    }
                }
                callback.threadDownLoadFinished(threadBean);
            }
        } catch (Exception e) {
            //下载出错
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (raf != null) {
                    raf.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
