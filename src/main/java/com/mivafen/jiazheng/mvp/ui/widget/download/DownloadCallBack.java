package com.mivafen.jiazheng.mvp.ui.widget.download;

import com.mivafen.jiazheng.mvp.ui.widget.entity.ThreadBean;

/**
 * 下载线程的回调接口
 */
public interface DownloadCallBack {
    //线程下载完成
    void threadDownLoadFinished(ThreadBean threadBean);

    //线程关闭
    void closeCallBack(ThreadBean threadBean);
    //线程暂停
    void pauseCallBack(ThreadBean threadBean);
    //传递本次读取的字节数
    void progressCallBack(int finished);
}
