/*
 * Plain data holder for a group entry: five string fields with getters, setters and a public
 * no-argument constructor, so Firestore can store it and read it back field by field.
 */
package com.pelderel.imcayurveda.ui.profile.profilemodel;

/**
 * Group stored in the Group collection by WhatsappGroup and listed by WhatSappAdapter.
 */
public class WhatsappGroupModel {

    private String name;
    private String description;
    private String link;
    private String useruid;
    private String type;


    /**
     * Firestore's toObject() needs this constructor; removing it breaks reading the group list.
     */
    public WhatsappGroupModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUseruid() {
        return useruid;
    }

    public void setUseruid(String useruid) {
        this.useruid = useruid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
