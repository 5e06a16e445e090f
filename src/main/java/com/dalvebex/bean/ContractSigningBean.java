package com.dalvebex.bean;

import java.util.List;

/**
 * Contracts waiting for the user's signature (GetContractInfo). A non-empty list opens the signing
 * screen.
 */
public class ContractSigningBean {

    /** Compared as a number (== 200); a reply with "code":"200" also parses into it. */
    private int code;
    private String msg;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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
     * One unsigned contract: its id, title and the address of its text/file.
     */
    public static class DataDTO {

        private String id;
        private String title;
        private String url;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
