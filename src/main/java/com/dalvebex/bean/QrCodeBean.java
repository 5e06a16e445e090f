/*
 * Holds a flat set of text values that can be written and read through Java serialization. The
 * class implements Serializable and every field is a String, which is itself serializable. Values
 * are only stored and returned, never parsed or checked, so numeric-looking fields such as vi_id
 * and vi_kilometre stay as text.
 */
package com.dalvebex.bean;

import java.io.Serializable;

/**
 * The serialization version id is computed from the class shape. Adding, removing or retyping a
 * field makes instances serialized earlier fail to read, with an InvalidClassException.
 */
public class QrCodeBean implements Serializable {
    /**
     * There is only the implicit constructor, so every field starts as null until its setter is
     * called.
     */
    private String id;
    private String userId;
    private String name;
    private String vi_id;
    private String car_num;
    private String type;
    private String vi_affiliate;
    private String vi_affiliate_text;
    private String vi_enterprise;
    /**
     * Stored as text. A caller needing a number must parse it and handle empty or non-numeric
     * values.
     */
    private String vi_kilometre;
    /**
     * vi_picone, vi_pictwo and vi_picthree are three separate fields rather than a list. Adding
     * another would need a new field, which also changes the serialized form.
     */
    private String vi_picone;
    private String vi_pictwo;
    private String vi_picthree;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVi_id() {
        return vi_id;
    }

    public void setVi_id(String vi_id) {
        this.vi_id = vi_id;
    }

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVi_affiliate() {
        return vi_affiliate;
    }

    public void setVi_affiliate(String vi_affiliate) {
        this.vi_affiliate = vi_affiliate;
    }

    public String getVi_affiliate_text() {
        return vi_affiliate_text;
    }

    public void setVi_affiliate_text(String vi_affiliate_text) {
        this.vi_affiliate_text = vi_affiliate_text;
    }

    public String getVi_enterprise() {
        return vi_enterprise;
    }

    public void setVi_enterprise(String vi_enterprise) {
        this.vi_enterprise = vi_enterprise;
    }

    public String getVi_kilometre() {
        return vi_kilometre;
    }

    public void setVi_kilometre(String vi_kilometre) {
        this.vi_kilometre = vi_kilometre;
    }

    public String getVi_picone() {
        return vi_picone;
    }

    public void setVi_picone(String vi_picone) {
        this.vi_picone = vi_picone;
    }

    public String getVi_pictwo() {
        return vi_pictwo;
    }

    public void setVi_pictwo(String vi_pictwo) {
        this.vi_pictwo = vi_pictwo;
    }

    public String getVi_picthree() {
        return vi_picthree;
    }

    public void setVi_picthree(String vi_picthree) {
        this.vi_picthree = vi_picthree;
    }
}
