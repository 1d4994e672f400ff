/*
 * Plain data holder for one registration request: eleven string fields, each with a getter and
 * setter, and a public no-argument constructor. Firestore creates and stores objects of this shape
 * through the constructor and the accessors whose names match the document fields, so a renamed
 * accessor changes or drops a stored field.
 */
package com.pelderel.imcayurveda.ui.profile.profilemodel;

/**
 * Registration request stored by NewUserRegistrationActivity under the user's uid.
 */
public class RegistrationModel {

    private String name;
    private String email;
    private String state;
    private String city;
    private String pincode;
    private String phone;
    private String msg;
    /**
     * googleName, googleEmail and googleId sit beside name and email, so one object carries both
     * sets of values.
     */
    private String googleName;
    private String googleEmail;
    private String googleId;
    private String status;


    /**
     * Must stay public and take no arguments, or toObject() cannot create instances.
     */
    public RegistrationModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getGoogleName() {
        return googleName;
    }

    public void setGoogleName(String googleName) {
        this.googleName = googleName;
    }

    public String getGoogleEmail() {
        return googleEmail;
    }

    public void setGoogleEmail(String googleEmail) {
        this.googleEmail = googleEmail;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
