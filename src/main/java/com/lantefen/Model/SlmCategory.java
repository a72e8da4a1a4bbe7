package com.lantefen.Model;

/** Element of SlmTypeResponse.category; no caller reads its fields yet. */
public class SlmCategory {
}
