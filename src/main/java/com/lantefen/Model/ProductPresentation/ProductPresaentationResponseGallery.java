package com.lantefen.Model.ProductPresentation;

/** One gallery item of ProductPresaentationResponse; no caller reads a member yet. */
public class ProductPresaentationResponseGallery {
}
