/*
 * Holds one selectable answer parameter of a question: an id, a name and Hindi name, a selected
 * value, a remarks id, and five grey strings. Each getter returns its field as stored and each
 * setter overwrites it, so a new instance has every field null.
 */
package com.lantefen.Model;

import java.io.Serializable;

public class TrainingFeedbackResponseFeedbackQuestionsParemeter implements Serializable{
    private String id;
    /**
     * selected is a String, not a boolean, so callers must compare its text themselves. Nothing
     * here defines which values count as selected.
     */
    private String selected;
    private String name_hindi;
    private String name;
    private String _remarks_id;

    /**
     * The five grey fields are independent strings with no shared logic, and no method reads one
     * to set another.
     */
    private String grey;
    private String grey1;
    private String grey2;
    private String grey3;
    private String grey4;


    public String getGrey() {
        return grey;
    }

    public void setGrey(String grey) {
        this.grey = grey;
    }

    public String getGrey1() {
        return grey1;
    }

    public void setGrey1(String grey1) {
        this.grey1 = grey1;
    }

    public String getGrey2() {
        return grey2;
    }

    public void setGrey2(String grey2) {
        this.grey2 = grey2;
    }

    public String getGrey3() {
        return grey3;
    }

    public void setGrey3(String grey3) {
        this.grey3 = grey3;
    }

    public String getGrey4() {
        return grey4;
    }

    public void setGrey4(String grey4) {
        this.grey4 = grey4;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String get_remarks_id() {
        return _remarks_id;
    }

    public void set_remarks_id(String _remarks_id) {
        this._remarks_id = _remarks_id;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getName_hindi() {
        return name_hindi;
    }

    public void setName_hindi(String name_hindi) {
        this.name_hindi = name_hindi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
