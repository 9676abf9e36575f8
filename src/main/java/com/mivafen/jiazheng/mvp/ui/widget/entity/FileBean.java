package com.mivafen.jiazheng.mvp.ui.widget.entity;

/**
 * A file being downloaded.
 */
public class FileBean {

    private String fileName;

    public String getFileName() {
        return fileName;
    }
}
