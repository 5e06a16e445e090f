/*
 * Holds a count, an int code, a message, an id and a list of DataDTO records. Each record holds a
 * named entry with five text options, five int values lettered a to e, and a selected value with
 * an int score. Every accessor reads or writes its field directly, and nothing computes a score or
 * validates a selection. Unset ints read as 0 and unset Strings as null.
 */
package com.dalvebex.bean;

import java.util.List;

public class HeartEvaluationTestingQuestionBean {

    /**
     * count stands apart from data and is never derived from its size.
     */
    private int count;
    private String msg;
    private int code;
    private String id;
    /**
     * Stored by reference and null until set.
     */
    private List<DataDTO> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This DataDTO shares no field names with the DataDTO classes in the other Heart beans, and it
     * does not implement Serializable.
     */
    public static class DataDTO {

        private String eqrid;
        private String eqrpid;
        private String eqretid;
        private String eqrname;
        /**
         * eqroptiona to eqroptione are five separate fields rather than a list, so code covering
         * every option must go through each accessor by letter, and a sixth option would need new
         * fields and accessors.
         */
        private String eqroptiona;
        private String eqroptionb;
        private String eqroptionc;
        private String eqroptiond;
        private String eqroptione;
        /**
         * eqranswera to eqranswere are ints that default to 0 when unset. The class does not tie
         * them to the option fields of the same letter, so any such pairing is up to callers.
         */
        private int eqranswera;
        private int eqranswerb;
        private int eqranswerc;
        private int eqranswerd;
        private int eqranswere;
        /**
         * The only field here without the eqr prefix, and written in camelCase, so its bean
         * property name is pqOption.
         */
        private String pqOption;
        /**
         * eqrselected is a String and eqrselectedscore an int. The class does not compute one from
         * the other, so a caller that changes eqrselected must also set the score if the two need
         * to match.
         */
        private String eqrselected;
        /**
         * Defaults to 0, so an unset score and a score of 0 look the same.
         */
        private int eqrselectedscore;
        private String eqrfounder;
        /**
         * Stored as a plain String with no date parsing or format check.
         */
        private String eqrcreatedate;

        public String getEqrid() {
            return eqrid;
        }

        public void setEqrid(String eqrid) {
            this.eqrid = eqrid;
        }

        public String getEqrpid() {
            return eqrpid;
        }

        public void setEqrpid(String eqrpid) {
            this.eqrpid = eqrpid;
        }

        public String getEqretid() {
            return eqretid;
        }

        public void setEqretid(String eqretid) {
            this.eqretid = eqretid;
        }

        public String getEqrname() {
            return eqrname;
        }

        public void setEqrname(String eqrname) {
            this.eqrname = eqrname;
        }

        public String getEqroptiona() {
            return eqroptiona;
        }

        public void setEqroptiona(String eqroptiona) {
            this.eqroptiona = eqroptiona;
        }

        public String getEqroptionb() {
            return eqroptionb;
        }

        public void setEqroptionb(String eqroptionb) {
            this.eqroptionb = eqroptionb;
        }

        public String getEqroptionc() {
            return eqroptionc;
        }

        public void setEqroptionc(String eqroptionc) {
            this.eqroptionc = eqroptionc;
        }

        public String getEqroptiond() {
            return eqroptiond;
        }

        public void setEqroptiond(String eqroptiond) {
            this.eqroptiond = eqroptiond;
        }

        public String getEqroptione() {
            return eqroptione;
        }

        public void setEqroptione(String eqroptione) {
            this.eqroptione = eqroptione;
        }

        public int getEqranswera() {
            return eqranswera;
        }

        public void setEqranswera(int eqranswera) {
            this.eqranswera = eqranswera;
        }

        public int getEqranswerb() {
            return eqranswerb;
        }

        public void setEqranswerb(int eqranswerb) {
            this.eqranswerb = eqranswerb;
        }

        public int getEqranswerc() {
            return eqranswerc;
        }

        public void setEqranswerc(int eqranswerc) {
            this.eqranswerc = eqranswerc;
        }

        public int getEqranswerd() {
            return eqranswerd;
        }

        public void setEqranswerd(int eqranswerd) {
            this.eqranswerd = eqranswerd;
        }

        public int getEqranswere() {
            return eqranswere;
        }

        public void setEqranswere(int eqranswere) {
            this.eqranswere = eqranswere;
        }

        public String getPqOption() {
            return pqOption;
        }

        public void setPqOption(String pqOption) {
            this.pqOption = pqOption;
        }

        public String getEqrselected() {
            return eqrselected;
        }

        public void setEqrselected(String eqrselected) {
            this.eqrselected = eqrselected;
        }

        public int getEqrselectedscore() {
            return eqrselectedscore;
        }

        public void setEqrselectedscore(int eqrselectedscore) {
            this.eqrselectedscore = eqrselectedscore;
        }

        public String getEqrfounder() {
            return eqrfounder;
        }

        public void setEqrfounder(String eqrfounder) {
            this.eqrfounder = eqrfounder;
        }

        public String getEqrcreatedate() {
            return eqrcreatedate;
        }

        public void setEqrcreatedate(String eqrcreatedate) {
            this.eqrcreatedate = eqrcreatedate;
        }
    }
}
