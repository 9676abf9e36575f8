/*
 * Wraps one Info record whose number, real name, code URL and mobile are plain strings. The
 * getters return the public fields as they are.
 */
package com.mivafen.jiazheng.bean;

public class AftersalesEntity {

    /**
     * info is null until assigned, so getInfo().getNo() then throws NullPointerException.
     */
    public Info info;

    public Info getInfo() {
        return info;
    }

    public static class Info {

        public String no;
        public String realName;
        public String codeUrl;
        public String mobile;

        public String getNo() {
            return no;
        }

        public String getRealName() {
            return realName;
        }

        public String getCodeUrl() {
            return codeUrl;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
