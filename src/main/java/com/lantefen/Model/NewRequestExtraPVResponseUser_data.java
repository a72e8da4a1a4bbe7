package com.lantefen.Model;

/** Element of NewRequestExtraPVResponse.user_data; no caller reads its fields yet. */
public class NewRequestExtraPVResponseUser_data {
}
