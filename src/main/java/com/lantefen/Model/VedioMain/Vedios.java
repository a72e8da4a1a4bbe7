/*
 * Holds a video catalogue result: status and message strings, an int filter value and a String
 * array of languages for each of the corporate and product groups, and six video lists. Only
 * CorporateVideo uses VediosCorporateVideo; ProductVideo, ProductsVideoBrochure, Media, Others and
 * UpcomingBrand all hold VediosProductVideo. Getters hand back the stored arrays and lists
 * themselves, so a caller's change to them shows up here.
 */
package com.lantefen.Model.VedioMain;

import java.util.List;

public class Vedios {

    private String success;

    /**
     * Primitive int, so it reads 0 when never set, unlike the String, array and list members,
     * which read null.
     */
    private int Corporate_Lang_Filter;

    private int Product_Lang_Filter;

    /**
     * The array is kept by reference, not copied.
     */
    private String[] Corporate_Lang;

    private String[] Product_Lang;

    private List<VediosCorporateVideo> CorporateVideo;

    private List<VediosProductVideo> ProductVideo;

    private String response_msg;

    private List<VediosProductVideo> ProductsVideoBrochure;

    private List<VediosProductVideo> Media;

    private List<VediosProductVideo> Others;

    private List<VediosProductVideo> UpcomingBrand;

    public List<VediosProductVideo> getProductsVideoBrochure() {
        return ProductsVideoBrochure;
    }

    /**
     * No this prefix is needed because the lowercase parameter name differs from the capitalized
     * field and does not shadow it; giving the parameter the field's exact name would make this
     * line assign the parameter to itself.
     */
    public void setProductsVideoBrochure(List<VediosProductVideo> productsVideoBrochure) {
        ProductsVideoBrochure = productsVideoBrochure;
    }

    public List<VediosProductVideo> getMedia() {
        return Media;
    }

    public void setMedia(List<VediosProductVideo> media) {
        Media = media;
    }

    public List<VediosProductVideo> getOthers() {
        return Others;
    }

    public void setOthers(List<VediosProductVideo> others) {
        Others = others;
    }

    public List<VediosProductVideo> getUpcomingBrand() {
        return UpcomingBrand;
    }

    public void setUpcomingBrand(List<VediosProductVideo> upcomingBrand) {
        UpcomingBrand = upcomingBrand;
    }

    public List<VediosCorporateVideo> getCorporateVideo() {
        return CorporateVideo;
    }

    public void setCorporateVideo(List<VediosCorporateVideo> corporateVideo) {
        CorporateVideo = corporateVideo;
    }

    public int getCorporate_Lang_Filter() {
        return Corporate_Lang_Filter;
    }

    public void setCorporate_Lang_Filter(int corporateLangFilter) {
        Corporate_Lang_Filter = corporateLangFilter;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String[] getCorporate_Lang() {
        return Corporate_Lang;
    }

    public void setCorporate_Lang(String[] corporateLang) {
        Corporate_Lang = corporateLang;
    }

    public List<VediosProductVideo> getProductVideo() {
        return ProductVideo;
    }

    public void setProductVideo(List<VediosProductVideo> productVideo) {
        ProductVideo = productVideo;
    }

    public String[] getProduct_Lang() {
        return Product_Lang;
    }

    public void setProduct_Lang(String[] productLang) {
        Product_Lang = productLang;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public int getProduct_Lang_Filter() {
        return Product_Lang_Filter;
    }

    public void setProduct_Lang_Filter(int productLangFilter) {
        Product_Lang_Filter = productLangFilter;
    }
}
