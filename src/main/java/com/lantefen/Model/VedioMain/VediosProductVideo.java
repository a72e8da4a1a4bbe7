/*
 * Holds one video entry as five Strings: title, language, id, category title and URL. Vedios uses
 * it as the element type of five lists (product, brochure, media, others, upcoming brand), so one
 * entry shape serves all of them. Setters assign without this because each parameter differs in
 * case from its capitalized field.
 */
package com.lantefen.Model.VedioMain;

public class VediosProductVideo {

    private String Video_Title;

    private String Video_Lang;

    private String Video_Id;

    private String Video_Category_Title;

    private String Url;

    public String getVideo_Title() {
        return Video_Title;
    }

    public void setVideo_Title(String videoTitle) {
        Video_Title = videoTitle;
    }

    public String getVideo_Lang() {
        return Video_Lang;
    }

    public void setVideo_Lang(String videoLang) {
        Video_Lang = videoLang;
    }

    public String getVideo_Id() {
        return Video_Id;
    }

    public void setVideo_Id(String videoId) {
        Video_Id = videoId;
    }

    public String getVideo_Category_Title() {
        return Video_Category_Title;
    }

    public void setVideo_Category_Title(String videoCategoryTitle) {
        Video_Category_Title = videoCategoryTitle;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
