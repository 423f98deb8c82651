/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.garralix.gogosuandroid.model.Review.GetReview;

public class ReviewQuestionData {
}
