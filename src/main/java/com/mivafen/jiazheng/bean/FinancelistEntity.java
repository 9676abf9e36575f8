/*
 * Holds a list of Financelist records, each with id, title, type name, amount, remark, source and
 * book date, all stored as strings.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class FinancelistEntity {

    public List<Financelist> list;

    public List<Financelist> getList() {
        return list;
    }

    public static class Financelist {

        public String id;
        public String title;
        public String typeName;
        /**
         * The amount is text; sums must parse it and cope with null. bookDate below is likewise an
         * unparsed string.
         */
        public String amount;
        public String remark;
        public String source;
        public String bookDate;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getAmount() {
            return amount;
        }

        public String getRemark() {
            return remark;
        }

        public String getSource() {
            return source;
        }

        public String getBookDate() {
            return bookDate;
        }
    }
}
