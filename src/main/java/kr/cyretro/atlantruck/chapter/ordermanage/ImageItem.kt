/*
 * Pairs an image path with a flag marking whether it is selected.
 */
package kr.cyretro.atlantruck.chapter.ordermanage

class ImageItem(
    var imgPath: String,
    var selected: Boolean
)
