package com.dalvebex.bean;

import java.util.List;

/**
 * Occupation categories (从业类别) in two levels. Also used for the {"data":[...]} selection that
 * ApcategoryActivity hands back to RegisterActivity, and for the plain code/msg reply of
 * register_apcategory.
 */
public class ApcategoryBean {

    private String code;
    private String msg;
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * A first-level category. checked is a screen flag (group ticked/expanded), not sent by the
     * server.
     */
    public static class DataDTO {

        private String id;
        private String title;
        private boolean checked;
        private List<DatatwoDTO> datatwo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<DatatwoDTO> getDatatwo() {
            return datatwo;
        }

        public void setDatatwo(List<DatatwoDTO> datatwo) {
            this.datatwo = datatwo;
        }

        /**
         * A second-level category; id is compared as text with
         * ApcategoryCheckBean.DataDTO.apcategory_two.
         */
        public static class DatatwoDTO {

            private String id;
            private String title;
            private boolean checked;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
