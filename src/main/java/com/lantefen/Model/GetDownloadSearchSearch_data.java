package com.lantefen.Model;

/** One entry of search_data in GetDownloadSearch; no caller reads a member yet. */
public class GetDownloadSearchSearch_data {
}
