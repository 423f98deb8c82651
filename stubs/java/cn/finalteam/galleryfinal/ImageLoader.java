// Replacement for the photo picker's image loader: the platform's picker draws its own images, so nothing is asked of it.
package cn.finalteam.galleryfinal;

public interface ImageLoader {
}
