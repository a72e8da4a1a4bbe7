/*
 * Holds a response with a success string, a message and a list of gallery entries, each exposed by
 * a plain getter and setter.
 */
package com.lantefen.Model.ProductPresentation;

import java.util.List;

public class ProductPresaentationResponse {

	private String success;
	private String response_msg;
	private List<ProductPresaentationResponseGallery> gallery;

	/**
	 * Returns the held list reference, which is null until setGallery runs.
	 */
	public List<ProductPresaentationResponseGallery> getGallery() {
		return gallery;
	}

	public void setGallery(List<ProductPresaentationResponseGallery> gallery) {
		this.gallery = gallery;
	}

	public String getSuccess(){
		return success;
	}

	public void setSuccess(String success){
		this.success = success;
	}

	public String getResponse_msg(){
		return response_msg;
	}

	public void setResponse_msg(String response_msg){
		this.response_msg = response_msg;
	}

	
}
