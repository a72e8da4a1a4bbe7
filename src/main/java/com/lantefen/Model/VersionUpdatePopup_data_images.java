package com.lantefen.Model;

/** Element of VersionUpdatePopup_data._images; no caller reads its fields yet. */
public class VersionUpdatePopup_data_images {
}
