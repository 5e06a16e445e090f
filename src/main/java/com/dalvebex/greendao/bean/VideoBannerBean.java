/*
 * Holds a single nullable Long pid behind a getter and setter; DaoSession registers it with
 * VideoBannerBeanDao.
 */
package com.dalvebex.greendao.bean;

public class VideoBannerBean {
    private Long pid;

    public VideoBannerBean(Long pid) {
        this.pid = pid;
    }

    public VideoBannerBean() {
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

}
