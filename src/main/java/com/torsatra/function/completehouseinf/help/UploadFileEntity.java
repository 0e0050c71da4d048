/*
 * Holds one image for upload: either a local file tagged with the slot it fills, or an already
 * known URL.
 */
package com.torsatra.function.completehouseinf.help;

import java.io.File;

public class UploadFileEntity {

    public int imgTag;

    public UploadFileEntity(int imgTag, File file) {
        this.imgTag = imgTag;
        this.file = file;
    }

    /**
     * Leaves file null and imgTag at zero, so an entity built this way cannot be passed to
     * UploadHelp.uploadFile.
     */
    public UploadFileEntity(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public File file;
    public String imgUrl;
}
