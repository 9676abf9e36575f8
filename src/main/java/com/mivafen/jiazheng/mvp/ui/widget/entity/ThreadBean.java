package com.mivafen.jiazheng.mvp.ui.widget.entity;

/**
 * One download thread's byte range of url: from start to ends, of which finished bytes are done.
 */
public class ThreadBean {

    private String url;
    private int start;
    private int ends;
    private int finished;

    public String getUrl() {
        return url;
    }

    public int getStart() {
        return start;
    }

    public int getEnds() {
        return ends;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }
}
