/*
 * Holds a PLM status response: a success flag and message, the activation flag, title and status,
 * the stage and agreement labels with an agreement URL, the deactivation remarks, and lists of
 * menu entries, stages and phases. Accessors store and return values unchanged, and the lists are
 * returned as the stored objects. The field declarations are spread through the class, with the
 * three lists declared next to their own accessors.
 */
package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlmResponse {
    String success;
    String response_msg;
    String plm_activated;
    String activation_title;
    String activation_status;
    String stage_label;
    String agree_label;
    String disagree_label;
    String agreement_label;
    String agreement_url;
    String deactivation_remarks;

    @Expose
    @SerializedName("plm_menu")
    private List<PlmMenu> plmmenu;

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

    public List<PlmMenu> getPlmmenu() {
        return plmmenu;
    }

    public void setPlmmenu(List<PlmMenu> plmmenu) {
        this.plmmenu = plmmenu;
    }

    public String getPlm_activated() {
        return plm_activated;
    }

    public void setPlm_activated(String plm_activated) {
        this.plm_activated = plm_activated;
    }

    public String getActivation_title() {
        return activation_title;
    }

    public void setActivation_title(String activation_title) {
        this.activation_title = activation_title;
    }



    public String getActivation_status() {
        return activation_status;
    }

    public void setActivation_status(String activation_status) {
        this.activation_status = activation_status;
    }

    public String getStage_label() {
        return stage_label;
    }

    public void setStage_label(String stage_label) {
        this.stage_label = stage_label;
    }

    /**
     * In the same way, the key plm_stages fills plmstage, so renaming this field is safe only
     * while the annotation stays.
     */
    @Expose
    @SerializedName("plm_stages")
    private List<PlmStage> plmstage;

    public List<PlmStage> getPlmstage() {
        return plmstage;
    }

    public void setPlmstage(List<PlmStage> plmstage) {
        this.plmstage = plmstage;
    }

    public String getAgree_label() {
        return agree_label;
    }

    public void setAgree_label(String agree_label) {
        this.agree_label = agree_label;
    }

    public String getDisagree_label() {
        return disagree_label;
    }

    public void setDisagree_label(String disagree_label) {
        this.disagree_label = disagree_label;
    }

    public String getAgreement_label() {
        return agreement_label;
    }

    public void setAgreement_label(String agreement_label) {
        this.agreement_label = agreement_label;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public String getDeactivation_remarks() {
        return deactivation_remarks;
    }

    public void setDeactivation_remarks(String deactivation_remarks) {
        this.deactivation_remarks = deactivation_remarks;
    }

    /**
     * Here the key and the field name are both plm_phases, so the annotation keeps the JSON key
     * fixed if the field is renamed.
     */
    @Expose
    @SerializedName("plm_phases")
    private List<PlmPhase> plm_phases;

    public List<PlmPhase> getPlm_phases() {
        return plm_phases;
    }

    public void setPlm_phases(List<PlmPhase> plm_phases) {
        this.plm_phases = plm_phases;
    }
}
