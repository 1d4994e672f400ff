/*
 * Plain data holder with four string fields, accessors and a public no-argument constructor, in
 * the shape Firestore maps to and from a document.
 */
package com.pelderel.imcayurveda.ui.profile.profilemodel;

/**
 * Suggestion stored by Suggestion under the user's uid.
 */
public class SuggestionModel {

    private String name;
    private String email;
    private String suggestion;
    /**
     * Held as text, not as a date or timestamp type.
     */
    private String time;


    public SuggestionModel() {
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

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
