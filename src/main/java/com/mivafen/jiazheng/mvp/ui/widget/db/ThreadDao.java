/*
 * Stores per-thread download resume records keyed by URL and thread id: insert, update a finished
 * count, query, check existence, delete all for a URL.
 */
package com.mivafen.jiazheng.mvp.ui.widget.db;

import com.mivafen.jiazheng.mvp.ui.widget.entity.ThreadBean;

import java.util.List;

public interface ThreadDao {
    //插入断点信息
    public void insertThread(ThreadBean threadBean);
    //删除断点信息
    public void deleteThread(String url);
    //更新断点信息
    public void updateThread(String url, int threadId, int finished);
    //查询断点信息
    public List<ThreadBean> getThreads(String url);
    //是否存在
    public boolean isExists(String url, int threadId);
}
