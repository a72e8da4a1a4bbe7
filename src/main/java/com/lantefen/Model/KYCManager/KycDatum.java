/*
 * Holds one KYC form entry as read from JSON by Gson, with each field bound to a key through
 * @SerializedName so spelling in Java can differ from the key, e.g. form_uploaddate into
 * formUploaddate. Getters and setters only store and return values. Most fields are strings,
 * including sizes and statuses, while three date fields are typed Object, so a caller must check
 * their runtime type before use. Fields whose key is absent stay null.
 */
package com.lantefen.Model.KYCManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KycDatum {

    @SerializedName("form_id")
    @Expose
    private String formId;

    @SerializedName("form_name")
    @Expose
    private String formName;

    @SerializedName("form_details")
    @Expose
    private String formDetails;

    /**
     * Stored as a string; what values mark a form as required is not decided here.
     */
    @SerializedName("form_required")
    @Expose
    private String formRequired;

    @SerializedName("form_image")
    @Expose
    private String formImage;

    @SerializedName("form_uploaddate")
    @Expose
    private String formUploaddate;

    /**
     * The key spelling form_sratus_id is bound exactly as written; changing the string would stop
     * this field from being filled.
     */
    @SerializedName("form_sratus_id")
    @Expose
    private String formSratusId;

    /**
     * Separate from formSratusId; both are stored as given and no code here relates them.
     */
    @SerializedName("form_status")
    @Expose
    private String formStatus;

    /**
     * Stored as a string; what its values mean is left to callers.
     */
    @SerializedName("form_self_approved")
    @Expose
    private String formSelfApproved;

    @SerializedName("form_self_approval_date")
    @Expose
    private String formSelfApprovalDate;

    @SerializedName("form_doc_status")
    @Expose
    private String formDocStatus;

    @SerializedName("form_verification_status")
    @Expose
    private String formVerificationStatus;

    /**
     * Typed Object, so Gson fills it with whatever JSON value arrives: null, a String for text, a
     * Double for a number, or a map for an object; a caller casting to String fails when a
     * non-text value comes back.
     */
    @SerializedName("form_verification_date")
    @Expose
    private Object formVerificationDate;

    /**
     * Same Object typing as formVerificationDate, so its runtime type depends on the JSON sent.
     */
    @SerializedName("form_submit_date")
    @Expose
    private Object formSubmitDate;

    @SerializedName("form_receive_status")
    @Expose
    private String formReceiveStatus;

    /**
     * Also Object-typed, unlike the matching formReceiveStatus, which is a String.
     */
    @SerializedName("form_receive_date")
    @Expose
    private Object formReceiveDate;

    @SerializedName("docImage_type")
    @Expose
    private String docImageType;

    /**
     * Thumbnail width and height arrive as strings, so layout code must parse them and handle null
     * or non-numeric text.
     */
    @SerializedName("docImage_width_thumb")
    @Expose
    private String docImageWidthThumb;

    @SerializedName("docImage_height_thumb")
    @Expose
    private String docImageHeightThumb;

    /**
     * Thumb and zoom image fields are independent strings; nothing here derives one from
     * formImage.
     */
    @SerializedName("form_image_thumb")
    @Expose
    private String formImageThumb;

    @SerializedName("form_image_zoom")
    @Expose
    private String formImageZoom;

    /**
     * Full-size width and height pair with the thumb pair above; each is stored as received.
     */
    @SerializedName("docImage_width")
    @Expose
    private String docImageWidth;

    @SerializedName("docImage_height")
    @Expose
    private String docImageHeight;

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getFormDetails() {
        return formDetails;
    }

    public void setFormDetails(String formDetails) {
        this.formDetails = formDetails;
    }

    public String getDocImageType() {
        return docImageType;
    }

    public void setDocImageType(String docImageType) {
        this.docImageType = docImageType;
    }

    public String getDocImageWidthThumb() {
        return docImageWidthThumb;
    }

    public void setDocImageWidthThumb(String docImageWidthThumb) {
        this.docImageWidthThumb = docImageWidthThumb;
    }

    public String getDocImageHeightThumb() {
        return docImageHeightThumb;
    }

    public void setDocImageHeightThumb(String docImageHeightThumb) {
        this.docImageHeightThumb = docImageHeightThumb;
    }

    public String getFormImageThumb() {
        return formImageThumb;
    }

    public void setFormImageThumb(String formImageThumb) {
        this.formImageThumb = formImageThumb;
    }

    public String getFormImageZoom() {
        return formImageZoom;
    }

    public void setFormImageZoom(String formImageZoom) {
        this.formImageZoom = formImageZoom;
    }

    public String getDocImageWidth() {
        return docImageWidth;
    }

    public void setDocImageWidth(String docImageWidth) {
        this.docImageWidth = docImageWidth;
    }

    public String getDocImageHeight() {
        return docImageHeight;
    }

    public void setDocImageHeight(String docImageHeight) {
        this.docImageHeight = docImageHeight;
    }

    public String getFormRequired() {
        return formRequired;
    }

    public void setFormRequired(String formRequired) {
        this.formRequired = formRequired;
    }

    public String getFormImage() {
        return formImage;
    }

    public void setFormImage(String formImage) {
        this.formImage = formImage;
    }

    public String getFormUploaddate() {
        return formUploaddate;
    }

    public void setFormUploaddate(String formUploaddate) {
        this.formUploaddate = formUploaddate;
    }

    public String getFormSratusId() {
        return formSratusId;
    }

    public void setFormSratusId(String formSratusId) {
        this.formSratusId = formSratusId;
    }

    public String getFormStatus() {
        return formStatus;
    }

    public void setFormStatus(String formStatus) {
        this.formStatus = formStatus;
    }

    public String getFormSelfApproved() {
        return formSelfApproved;
    }

    public void setFormSelfApproved(String formSelfApproved) {
        this.formSelfApproved = formSelfApproved;
    }

    public String getFormSelfApprovalDate() {
        return formSelfApprovalDate;
    }

    public void setFormSelfApprovalDate(String formSelfApprovalDate) {
        this.formSelfApprovalDate = formSelfApprovalDate;
    }

    public String getFormDocStatus() {
        return formDocStatus;
    }

    public void setFormDocStatus(String formDocStatus) {
        this.formDocStatus = formDocStatus;
    }

    public String getFormVerificationStatus() {
        return formVerificationStatus;
    }

    public void setFormVerificationStatus(String formVerificationStatus) {
        this.formVerificationStatus = formVerificationStatus;
    }

    /**
     * Returns the stored Object without conversion; callers must check its type before casting.
     */
    public Object getFormVerificationDate() {
        return formVerificationDate;
    }

    public void setFormVerificationDate(Object formVerificationDate) {
        this.formVerificationDate = formVerificationDate;
    }

    public Object getFormSubmitDate() {
        return formSubmitDate;
    }

    public void setFormSubmitDate(Object formSubmitDate) {
        this.formSubmitDate = formSubmitDate;
    }

    public String getFormReceiveStatus() {
        return formReceiveStatus;
    }

    public void setFormReceiveStatus(String formReceiveStatus) {
        this.formReceiveStatus = formReceiveStatus;
    }

    /**
     * Returns the raw Object; a String cast works only when the JSON value was text.
     */
    public Object getFormReceiveDate() {
        return formReceiveDate;
    }

    public void setFormReceiveDate(Object formReceiveDate) {
        this.formReceiveDate = formReceiveDate;
    }

}
