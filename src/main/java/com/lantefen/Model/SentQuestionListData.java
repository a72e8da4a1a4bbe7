/*
 * Links one id to a list of SendParameterListData pairs. The getter returns that same list, so
 * edits made through it change this object.
 */
package com.lantefen.Model;

import java.util.List;

public class SentQuestionListData {

    String _id;
    List<SendParameterListData> _parameter_data;

    public String get_id() {
        return _id;
    }

    public void set_id(String id) {
        this._id = id;
    }

    public List<SendParameterListData> get_parameter_data() {
        return _parameter_data;
    }

    public void set_parameter_data(List<SendParameterListData> parameter_data) {
        this._parameter_data = parameter_data;
    }
}
