// Stand-in for the media picker's MediaPickerParameter, which no registry serves.
package com.quexin.pickmedialib.param;

public class MediaPickerParameter {
    boolean image;
    int max = 1;

    public MediaPickerParameter image() {
        image = true;
        return this;
    }

    public MediaPickerParameter max(int max) {
        this.max = max;
        return this;
    }
}
