package com.lanvavik.talkinganimal.data.models;

/**
 * Declares no fields or methods, so instances carry no data.
 */
public class GalleryImage {
}
