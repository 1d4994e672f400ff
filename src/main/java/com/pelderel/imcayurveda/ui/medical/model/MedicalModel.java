/*
 * Holds one condition entry with the same six text fields as MedicalFirModel, but without any
 * advisor data. MedicalAdapter shows the photo and name, and forwards all six fields as extras to
 * DetailMedicalActivity when the entry is tapped.
 */
package com.pelderel.imcayurveda.ui.medical.model;

public class MedicalModel {

    private String photo;
    private String name;
    private String lakshan;
    private String sujhav;
    private String upchar;
    private String note;


    /**
     * Leaves every field null until the matching setter runs.
     */
    public MedicalModel() {
    }

    /**
     * Arguments are taken in field order, from photo to note.
     */
    public MedicalModel(String photo, String name, String lakshan, String sujhav, String upchar, String note) {
        this.photo = photo;
        this.name = name;
        this.lakshan = lakshan;
        this.sujhav = sujhav;
        this.upchar = upchar;
        this.note = note;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLakshan() {
        return lakshan;
    }

    public void setLakshan(String lakshan) {
        this.lakshan = lakshan;
    }

    public String getSujhav() {
        return sujhav;
    }

    public void setSujhav(String sujhav) {
        this.sujhav = sujhav;
    }

    public String getUpchar() {
        return upchar;
    }

    public void setUpchar(String upchar) {
        this.upchar = upchar;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
