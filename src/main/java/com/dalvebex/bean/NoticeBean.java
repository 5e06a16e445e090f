/*
 * Holds the unread-notices reply as three nested levels: the reply with its text status code and
 * message, the list of notices, and the attached files under each notice. Each notice keeps its
 * id, title, content and creation time as text, and the ids are what the caller gathers to mark
 * notices read.
 */
package com.dalvebex.bean;

import java.util.List;

/**
 * Unread notices for the user (News/notice), each with its attached files.
 */
public class NoticeBean {

    private String code;
    private String msg;
    /**
     * Held under the key "list", not "data" as in several sibling beans. Stays null unless the
     * reply fills it.
     */
    private List<ListDTO> list;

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

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * One notice. Its ids are sent back comma-joined as notice_list when read.
     */
    public static class ListDTO {

        /**
         * An example of the read-back join: notices with ids "3" and "7" give notice_list "3,7".
         */
        private String id;
        private String title;
        private String content;
        /**
         * Kept as the text the server sends; no parsing happens here.
         */
        private String createDate;
        /**
         * May be null or empty for a notice without attachments, so check it before listing files.
         */
        private List<FileDTO> file;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public List<FileDTO> getFile() {
            return file;
        }

        public void setFile(List<FileDTO> file) {
            this.file = file;
        }

        /**
         * An attached file, shown as name.ext.
         */
        public static class FileDTO {

            private String name;
            private String ext;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getExt() {
                return ext;
            }

            public void setExt(String ext) {
                this.ext = ext;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
