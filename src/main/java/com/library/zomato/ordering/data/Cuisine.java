/*
 * Holds one cuisine quick filter parsed by Gson, which the nested Container wraps under a
 * "quick_filter" key. Only the image url, key, display name and id come from JSON. The category
 * text and the eleven suffixed name fields carry no annotations and change only through their
 * setters. Each field is a plain value with a matching getter and setter.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Models a cuisine.
 */

public class Cuisine implements Serializable {

    /**
     * Not bound to JSON; it starts empty and changes only through setCategoriesAvailable.
     */
    private String categoriesAvailable = "";
    /**
     * Bound to the "image_url_2" key; an absent key leaves the empty-string default.
     */
    @Expose
    @SerializedName("image_url_2")
    private String imageUrl = "";
    @Expose
    @SerializedName("key")
    private String key = "";
    /**
     * The display name comes from the "text" key, not from a "name" key.
     */
    @Expose
    @SerializedName("text")
    private String name = "";
    /**
     * Taken from "value" and, unlike the other strings, has no initializer, so getId returns null
     * when the key is absent.
     */
    @Expose
    @SerializedName("value")
    private String id;

    /**
     * These eleven name strings have no JSON annotations; each starts empty and is set only
     * through its own setter.
     */
    private String nameTr = "";
    private String nameHi = "";
    private String nameId = "";
    private String namePor = "";
    private String namePt = "";
    private String nameEs = "";
    private String nameEsCl = "";
    private String nameCs = "";
    private String nameSk = "";
    private String namePl = "";
    private String nameIt = "";

    /**
     * A missing "quick_filter" key leaves the new empty Cuisine in place, so getCuisine does not
     * return null in that case.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("quick_filter")
        private Cuisine cuisine = new Cuisine();

        public Cuisine getCuisine() {
            return cuisine;
        }

        public void setCuisine(Cuisine cuisine) {
            this.cuisine = cuisine;
        }
    }

    public String getCategoriesAvailable() {
        return categoriesAvailable;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getNameCs() {
        return nameCs;
    }

    public String getNameEs() {
        return nameEs;
    }

    public String getNameEsCl() {
        return nameEsCl;
    }

    public String getNameHi() {
        return nameHi;
    }

    public String getNameId() {
        return nameId;
    }

    public String getNameIt() {
        return nameIt;
    }

    public String getNamePl() {
        return namePl;
    }

    public String getNamePor() {
        return namePor;
    }

    public String getNamePt() {
        return namePt;
    }

    public String getNameSk() {
        return nameSk;
    }

    public String getNameTr() {
        return nameTr;
    }

    public void setCategoriesAvailable(String categoriesAvailable) {
        this.categoriesAvailable = categoriesAvailable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameCs(String nameCs) {
        this.nameCs = nameCs;
    }

    public void setNameEs(String nameEs) {
        this.nameEs = nameEs;
    }

    public void setNameEsCl(String nameEsCl) {
        this.nameEsCl = nameEsCl;
    }

    public void setNameHi(String nameHi) {
        this.nameHi = nameHi;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public void setNameIt(String nameIt) {
        this.nameIt = nameIt;
    }

    public void setNamePl(String namePl) {
        this.namePl = namePl;
    }

    public void setNamePor(String namePor) {
        this.namePor = namePor;
    }

    public void setNamePt(String namePt) {
        this.namePt = namePt;
    }

    public void setNameSk(String nameSk) {
        this.nameSk = nameSk;
    }

    public void setNameTr(String nameTr) {
        this.nameTr = nameTr;
    }

}
