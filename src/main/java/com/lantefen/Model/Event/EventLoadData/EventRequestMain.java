package com.lantefen.Model.Event.EventLoadData;

/** Reply of events_request.php. */
public class EventRequestMain {

}
