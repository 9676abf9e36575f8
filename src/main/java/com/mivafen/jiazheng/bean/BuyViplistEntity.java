/*
 * Wraps vipList, a list of purchasable entries. Each entry holds an id, title, price and old price
 * as text, plus an isChoose flag.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class BuyViplistEntity {

    public List<Blacklist> vipList;

    public List<Blacklist> getVipList() {
        return vipList;
    }

    /**
     * BuyViplistEntity.Blacklist is a separate class that only shares its simple name with the
     * nested classes in BlacklistEntity and CertificatelistEntity.
     */
    public static class Blacklist {

        public String id;
        public String title;
        public String price;
        public String oldPrice;
        /**
         * Starts false like any boolean field, and setChoose is the only method here that changes
         * it.
         */
        public boolean isChoose;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public void setChoose(boolean choose) {
            this.isChoose = choose;
        }
    }
}
