package com.pelderel.imcayurveda.ui.profile.profilemodel;

/**
 * Learning video listed by YoutubeAdapter; vcode is the YouTube video id.
 */
public class YoutubeModel {

    private String name;
    private String vcode;


    public YoutubeModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
