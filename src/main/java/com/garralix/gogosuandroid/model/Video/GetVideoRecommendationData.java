/*
 * Declares no fields or methods, so a value of it carries nothing but its type.
 */
package com.garralix.gogosuandroid.model.Video;

public class GetVideoRecommendationData {
}
