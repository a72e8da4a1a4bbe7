package com.lantefen.Model.Testimonail;

/** Reply of testimonial_text.php; no caller reads a member yet. */
public class Example {
}
