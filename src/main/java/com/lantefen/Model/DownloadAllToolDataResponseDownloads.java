package com.lantefen.Model;

/** One entry of downloads in DownloadAllToolDataResponse; no caller reads a member yet. */
public class DownloadAllToolDataResponseDownloads {
}
