// Stand-in for lzy ImagePicker (com.lzy.widget:imagepicker): only what this app calls.
package com.lzy.imagepicker.view;

/**
 * Only the crop frame shape is used (the app turns cropping off).
 */
public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    /**
     * Cannot be created, unlike the library's CropImageView, which is a cropping view.
     */
    private CropImageView() {
    }
}
