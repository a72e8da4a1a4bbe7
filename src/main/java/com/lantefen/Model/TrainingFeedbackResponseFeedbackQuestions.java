/*
 * Describes one feedback question: its text and Hindi text, an id, a type string, two lists of
 * answer parameters and remarks, and a yes/no answer state. The answer state is kept as two
 * booleans plus a yesId and no_Id string pair. All members are plain stored values, and the class
 * derives nothing and validates nothing.
 */
package com.lantefen.Model;

import java.io.Serializable;
import java.util.List;

public class TrainingFeedbackResponseFeedbackQuestions implements Serializable{

    private List<TrainingFeedbackResponseFeedbackQuestionsParemeter> paremeter;
    private List<TrainingFeedbackResponseFeedbackQuestionsRemarks> remarks;
    private String ques;
    private String id;
    private String ques_hindi;
    /**
     * ischeckyes and isIscheckno have package access, so other classes in com.lantefen.Model can
     * set them without the setters. Nothing ties the two flags together, and both can be true at
     * once.
     */
    boolean ischeckyes;
    /**
     * This field is read through ischeckno() and written through setIscheckno(), whose names
     * differ from the field's. Both booleans start false, so a new question reads as neither yes
     * nor no until a setter runs.
     */
    boolean isIscheckno;
    private String yesId;
    private String no_Id;

    public String getYesId() {
        return yesId;
    }

    public void setYesId(String yesId) {
        this.yesId = yesId;
    }

    public String getNo_Id() {
        return no_Id;
    }

    public void setNo_Id(String no_Id) {
        this.no_Id = no_Id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean ischeckyes() {
        return ischeckyes;
    }

    public void setIscheckyes(boolean ischeckyes) {
        this.ischeckyes = ischeckyes;
    }

    public boolean ischeckno() {
        return isIscheckno;
    }

    public void setIscheckno(boolean ischeckno) {
        isIscheckno = ischeckno;
    }

    public List<TrainingFeedbackResponseFeedbackQuestionsParemeter> getParemeter() {
        return paremeter;
    }

    public void setParemeter(List<TrainingFeedbackResponseFeedbackQuestionsParemeter> paremeter) {
        this.paremeter = paremeter;
    }

    public List<TrainingFeedbackResponseFeedbackQuestionsRemarks> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<TrainingFeedbackResponseFeedbackQuestionsRemarks> remarks) {
        this.remarks = remarks;
    }

    public String getQues() {
        return ques;
    }

    public void setQues(String ques) {
        this.ques = ques;
    }

    public String getQues_hindi() {
        return ques_hindi;
    }

    public void setQues_hindi(String ques_hindi) {
        this.ques_hindi = ques_hindi;
    }

    /**
     * type is declared after the other fields but is part of the same object state. It is a free
     * string, and nothing here restricts it to known values.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
