package com.lantefen.Model;

/** Element of NewRequestExtraPVResponseUser_detail.details; no caller reads its fields yet. */
public class NewRequestExtraPVResponseUser_data_details {
}
