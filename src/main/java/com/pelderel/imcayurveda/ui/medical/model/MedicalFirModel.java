/*
 * Holds one condition entry as plain strings: a photo address, a name, four text fields, an
 * advisor name and an advisor uid. MedicalFireAdapter loads the photo, shows the name, and on a
 * tap copies photo, name, lakshan, sujhav, upchar, note and advisor name into extras for
 * DetailMedicalActivity. Every field can be set either through the full constructor or one at a
 * time through the setters.
 */
package com.pelderel.imcayurveda.ui.medical.model;

public class MedicalFirModel {

    private String photo;
    private String name;
    private String lakshan;
    private String sujhav;
    private String upchar;
    private String note;
    private String advisorname;
    private String advisoruid;

    /**
     * Leaves every field null, so each getter returns null until its setter is called.
     */
    public MedicalFirModel() {
    }

    /**
     * Arguments are taken in field order: photo first and advisoruid last.
     */
    public MedicalFirModel(String photo, String name, String lakshan, String sujhav, String upchar, String note, String advisorname, String advisoruid) {
        this.photo = photo;
        this.name = name;
        this.lakshan = lakshan;
        this.sujhav = sujhav;
        this.upchar = upchar;
        this.note = note;
        this.advisorname = advisorname;
        this.advisoruid = advisoruid;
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

    public String getAdvisorname() {
        return advisorname;
    }

    public void setAdvisorname(String advisorname) {
        this.advisorname = advisorname;
    }

    public String getAdvisoruid() {
        return advisoruid;
    }

    public void setAdvisoruid(String advisoruid) {
        this.advisoruid = advisoruid;
    }
}
