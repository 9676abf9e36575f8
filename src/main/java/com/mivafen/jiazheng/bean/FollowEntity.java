/*
 * Holds a list of Follow entries, each with a follow time, content and tag, all strings.
 * followTime is unparsed text.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class FollowEntity {

    public List<Follow> list;

    public List<Follow> getList() {
        return list;
    }

    public static class Follow {

        public String followTime;
        public String followContent;
        public String tag;

        public String getFollowTime() {
            return followTime;
        }

        public String getFollowContent() {
            return followContent;
        }

        public String getTag() {
            return tag;
        }
    }
}
