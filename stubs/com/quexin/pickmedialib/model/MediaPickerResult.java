// Stand-in for the media picker's MediaPickerResult, which no registry serves: the picked image's
// address, or nothing.
package com.quexin.pickmedialib.model;

public class MediaPickerResult {
    private final String path;

    public MediaPickerResult(String path) {
        this.path = path;
    }

    public boolean isPicked() {
        return path != null;
    }

    public String getPath() {
        return path;
    }
}
