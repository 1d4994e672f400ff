/*
 * Plain data holder for a leader: eleven string fields with a public no-argument constructor and
 * matching getters and setters, the shape Firestore needs to write it with set() and read it back
 * with toObject(). Firestore names each stored field after its getter, so renaming a getter
 * changes the document field.
 */
package com.pelderel.imcayurveda.ui.profile.profilemodel;

/**
 * Leader entry stored in the LeaderList collection under the leader's uid and shown by HelperCatAdapter.
 */
public class ExpertModel {

    private String name;
    private String email;
    /**
     * AssociateRegistration fills this with the dial code in front, e.g. "91" followed by the
     * typed digits.
     */
    private String phone;
    private String imcid;
    /**
     * Photo address as text, or null when the account has no photo.
     */
    private String photo;
    private String state;
    private String city;
    private String pincode;
    private String verification;
    /**
     * The owner's uid, equal to the LeaderList document id.
     */
    private String guid;
    private String aslevel;


    public ExpertModel() {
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImcid() {
        return imcid;
    }

    public void setImcid(String imcid) {
        this.imcid = imcid;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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

    public String getVerification() {
        return verification;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getAslevel() {
        return aslevel;
    }

    public void setAslevel(String aslevel) {
        this.aslevel = aslevel;
    }
}
