/*
 * Holds contractList, a list of ContractList templates. Each template has an id, title, service
 * type and detail type, status, source and an HTML URL, all strings returned exactly as stored.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class CompanyContractTemplateListEntity {

    public List<ContractList> contractList;

    public List<ContractList> getContractList() {
        return contractList;
    }

    public static class ContractList {

        public String id;
        public String title;
        public String serviceType;
        public String serviceDetailType;
        public String status;
        public String source;
        /**
         * Only an address string: nothing in this class loads or checks it, and it is null when
         * absent.
         */
        public String htmlUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getServiceDetailType() {
            return serviceDetailType;
        }

        public String getStatus() {
            return status;
        }

        public String getSource() {
            return source;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }
    }
}
