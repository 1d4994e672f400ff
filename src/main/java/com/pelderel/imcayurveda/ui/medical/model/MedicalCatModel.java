/*
 * Holds one category's title and image address. MedicalCatAdapter shows the title, loads the image
 * from the address, and passes the title on as the "productName" extra.
 */
package com.pelderel.imcayurveda.ui.medical.model;

public class MedicalCatModel {

    private String cat_title, cat_img_url;

    /**
     * Leaves both fields null until the setters run.
     */
    public MedicalCatModel() {
    }

    public MedicalCatModel(String cat_title, String cat_img_url) {
        this.cat_title = cat_title;
        this.cat_img_url = cat_img_url;
    }

    public String getCat_title() {
        return cat_title;
    }

    public void setCat_title(String cat_title) {
        this.cat_title = cat_title;
    }

    public String getCat_img_url() {
        return cat_img_url;
    }

    public void setCat_img_url(String cat_img_url) {
        this.cat_img_url = cat_img_url;
    }
}
