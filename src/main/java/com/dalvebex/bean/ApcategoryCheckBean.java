package com.dalvebex.bean;

import java.util.List;

/**
 * The second-level categories a user already holds (userModel_Apcategory), or the same shape built
 * locally from a pick.
 */
public class ApcategoryCheckBean {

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

    public static class DataDTO {

        /** Id of a second-level category. */
        private String apcategory_two;

        public String getApcategory_two() {
            return apcategory_two;
        }

        public void setApcategory_two(String apcategory_two) {
            this.apcategory_two = apcategory_two;
        }
    }
}
