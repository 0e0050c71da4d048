package com.torsatra.event;

import java.io.File;

/**
 * The photo file a camera capture will be written to, and the view that asked for it.
 */
public class FileEvent {
    public File file;
    public int viewId;

    public FileEvent(File file, int viewId) {
        this.file = file;
        this.viewId = viewId;
    }
}
