/*
 * Holds one response's data as plain fields: two lists of BussinessPresentationResponseGallery
 * items (anthem and gallery), a lyrics heading and body, and the success and response_msg strings.
 * Each setter stores the value it is given and each getter hands back that same value, with no
 * checks, defaults or copying.
 */
package com.lantefen.Model.Download;

import java.util.List;

public class BussinessPresentationResponse {
    /**
     * anthem and gallery share one element type, so passing a list to the wrong setter still
     * compiles; only the field chosen tells them apart.
     */
    private List<BussinessPresentationResponseGallery> anthem;
    private String lyrics_heading;
    private String lyrics_content;

    private  List<BussinessPresentationResponseGallery> gallery;

    public List<BussinessPresentationResponseGallery> getAnthem() {
        return anthem;
    }

    public void setAnthem(List<BussinessPresentationResponseGallery> anthem) {
        this.anthem = anthem;
    }

    public String getLyrics_heading() {
        return lyrics_heading;
    }

    public void setLyrics_heading(String lyrics_heading) {
        this.lyrics_heading = lyrics_heading;
    }

    public String getLyrics_content() {
        return lyrics_content;
    }

    public void setLyrics_content(String lyrics_content) {
        this.lyrics_content = lyrics_content;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    private String success;
    private String response_msg;

    public List<BussinessPresentationResponseGallery> getGallery() {
        return gallery;
    }

    public void setGallery(List<BussinessPresentationResponseGallery> gallery) {
        this.gallery = gallery;
    }
}
