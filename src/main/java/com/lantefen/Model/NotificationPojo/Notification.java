/*
 * Holds a notification response: counts of total and unread notifications, a success string, a
 * message, and two lists of notification entries and types. Each is read and set directly, and
 * nothing links the counts to the list sizes.
 */
package com.lantefen.Model.NotificationPojo;

import java.io.Serializable;
import java.util.List;

/**
 * Because this class implements Serializable, Java serialization also writes both lists and their
 * elements, so those element types must be serializable as well or writeObject fails.
 */
public class Notification implements Serializable {

	private String success;
	/**
	 * The int counters read 0 when unset, so a 0 cannot distinguish an empty result from a missing
	 * value.
	 */
	private int total_notifications;
	private int unread_notifications;
	private String response_msg;
	private List<NotificationNotification_data> notification_data;
	private List<NotificationType> notification_type;

	public List<NotificationType> getNotification_type() {
		return notification_type;
	}

	public void setNotification_type(List<NotificationType> notification_type) {
		this.notification_type = notification_type;
	}

	public int getTotal_notifications() {
		return total_notifications;
	}

	public void setTotal_notifications(int total_notifications) {
		this.total_notifications = total_notifications;
	}

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public List<NotificationNotification_data> getNotification_data() {
		return notification_data;
	}

	public void setNotification_data(List<NotificationNotification_data> notification_data) {
		this.notification_data = notification_data;
	}

	public String getResponse_msg() {
		return response_msg;
	}

	public void setResponse_msg(String response_msg) {
		this.response_msg = response_msg;
	}

	public int getUnread_notifications() {
		return unread_notifications;
	}

	public void setUnread_notifications(int unread_notifications) {
		this.unread_notifications = unread_notifications;
	}
}
