/*
 * Holds an ID card response: a success string, response and create messages, a create_id and a
 * nested IDCardUser_data. All are set and read as they are, with no check tying create_id or
 * user_data to success.
 */
package com.lantefen.Model.Profile;

public class IDCard {

	private String success;
	private String create_id;
	private String response_msg;
	private IDCardUser_data user_data;
	private String create_msg;

    public String getCreate_msg() {
        return create_msg;
    }

    public void setCreate_msg(String create_msg) {
        this.create_msg = create_msg;
    }

    public String getCreate_id() {
        return create_id;
    }

    public void setCreate_id(String create_id) {
        this.create_id = create_id;
    }

    public String getSuccess(){
		return success;
	}

	public void setSuccess(String success){
		this.success = success;
	}

	/**
	 * Returns the nested object itself, so calling its setters changes this response's data.
	 */
	public IDCardUser_data getUser_data(){
		return user_data;
	}

	public void setUser_data(IDCardUser_data user_data){
		this.user_data = user_data;
	}

	public String getResponse_msg(){
		return response_msg;
	}

	public void setResponse_msg(String response_msg){
		this.response_msg = response_msg;
	}
}
