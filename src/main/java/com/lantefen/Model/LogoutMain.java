package com.lantefen.Model;

/** Reply of logout.php; no caller reads it yet. */
public class LogoutMain {
}
