/*
 * A single string field, codeUrl, which getCodeUrl returns unchanged and which is null when unset.
 */
package com.mivafen.jiazheng.bean;

public class CompanyQRCodeEntity {

    public String codeUrl;

    public String getCodeUrl() {
        return codeUrl;
    }
}
