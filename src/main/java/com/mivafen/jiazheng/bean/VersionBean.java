/*
 * Four strings, code, version, changelog and path, each exposed both as a public field and through
 * a getter that returns it unchanged.
 */
package com.mivafen.jiazheng.bean;

public class VersionBean {

    public String code;
    public String version;
    public String changelog;
    public String path;

    public String getCode() {
        return code;
    }

    public String getVersion() {
        return version;
    }

    public String getChangelog() {
        return changelog;
    }

    public String getPath() {
        return path;
    }
}
