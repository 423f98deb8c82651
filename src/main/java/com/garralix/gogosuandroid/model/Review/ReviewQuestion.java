package com.garralix.gogosuandroid.model.Review;

/**
 * Declares no fields or methods, so an instance carries only its type.
 */
public class ReviewQuestion {
}
