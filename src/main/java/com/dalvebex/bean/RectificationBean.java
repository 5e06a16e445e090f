/*
 * Holds one record as private fields, each reached only through its own getter and setter, with no
 * validation or derived values. It implements Serializable without declaring serialVersionUID, so
 * the runtime computes one from the class shape. Adding, removing or retyping a field changes that
 * value, and copies serialized before the change then fail to read back.
 */
package com.dalvebex.bean;

import java.io.Serializable;

public class RectificationBean implements Serializable {

        /**
         * The int fields such as qb_id start at 0 until set, so an unset value reads the same as a
         * stored 0. The String fields start at null.
         */
        private int qb_id;
        private String qb_title;
        private String qb_A;
        private String qb_B;
        private String qb_C;
        private String qb_D;
        private String qb_true;
        /**
         * qb_type and qb_type_id are ints, but qb_count is held as a String, so any arithmetic on
         * it needs parsing first.
         */
        private int qb_type;
        private String qb_count;
        private int qb_type_id;
        private int qb_enterprise;
        private String qb_addperson;
        private String qb_adddate;
        //用户选项即答案
        private String select;
        /**
         * qb_bak, qb_bak1 and qb_bak2 are typed Object and accept any value. When the bean is
         * serialized, each non-null one must itself be Serializable, or writing the bean throws
         * NotSerializableException.
         */
        private Object qb_bak;
        private Object qb_bak1;
        private Object qb_bak2;

        public int getQb_id() {
            return qb_id;
        }

        public void setQb_id(int qb_id) {
            this.qb_id = qb_id;
        }

        public String getQb_title() {
            return qb_title;
        }

        public void setQb_title(String qb_title) {
            this.qb_title = qb_title;
        }

        public String getQb_A() {
            return qb_A;
        }

        public void setQb_A(String qb_A) {
            this.qb_A = qb_A;
        }

        public String getQb_B() {
            return qb_B;
        }

        public void setQb_B(String qb_B) {
            this.qb_B = qb_B;
        }

        public String getQb_C() {
            return qb_C;
        }

        public void setQb_C(String qb_C) {
            this.qb_C = qb_C;
        }

        public String getQb_D() {
            return qb_D;
        }

        public void setQb_D(String qb_D) {
            this.qb_D = qb_D;
        }

        public String getQb_true() {
            return qb_true;
        }

        public void setQb_true(String qb_true) {
            this.qb_true = qb_true;
        }

        public int getQb_type() {
            return qb_type;
        }

        public void setQb_type(int qb_type) {
            this.qb_type = qb_type;
        }

        public String getQb_count() {
            return qb_count;
        }

        public void setQb_count(String qb_count) {
            this.qb_count = qb_count;
        }

        public int getQb_type_id() {
            return qb_type_id;
        }

        public void setQb_type_id(int qb_type_id) {
            this.qb_type_id = qb_type_id;
        }

        public int getQb_enterprise() {
            return qb_enterprise;
        }

        public void setQb_enterprise(int qb_enterprise) {
            this.qb_enterprise = qb_enterprise;
        }

        public String getQb_addperson() {
            return qb_addperson;
        }

        public void setQb_addperson(String qb_addperson) {
            this.qb_addperson = qb_addperson;
        }

        public String getQb_adddate() {
            return qb_adddate;
        }

        public void setQb_adddate(String qb_adddate) {
            this.qb_adddate = qb_adddate;
        }

        public String getSelect() {
            return select;
        }

        /**
         * Stores the value as given; nothing in this class compares it with qb_true or with the
         * option fields qb_A to qb_D.
         */
        public void setSelect(String select) {
            this.select = select;
        }

        public Object getQb_bak() {
            return qb_bak;
        }

        public void setQb_bak(Object qb_bak) {
            this.qb_bak = qb_bak;
        }

        public Object getQb_bak1() {
            return qb_bak1;
        }

        public void setQb_bak1(Object qb_bak1) {
            this.qb_bak1 = qb_bak1;
        }

        public Object getQb_bak2() {
            return qb_bak2;
        }

        /**
         * Like every setter here, this keeps the passed reference without copying, so a mutable
         * object stays shared with whoever passed it.
         */
        public void setQb_bak2(Object qb_bak2) {
            this.qb_bak2 = qb_bak2;
        }
}
