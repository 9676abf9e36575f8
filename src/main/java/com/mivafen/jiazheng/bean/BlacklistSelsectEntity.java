/*
 * Holds a status string and a list of BlackSelect entries, each carrying only a description. The
 * status and the list are each null when unset.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class BlacklistSelsectEntity {

    public String status;
    public List<BlackSelect> list;

    public String getStatus() {
        return status;
    }

    public List<BlackSelect> getList() {
        return list;
    }

    public static class BlackSelect {

        public String description;

        public String getDescription() {
            return description;
        }
    }
}
