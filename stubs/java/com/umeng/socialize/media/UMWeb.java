// Stands in for Umeng U-Share's UMWeb (a link card).
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** The text the card becomes when handed to another app. */
    public String toText() {
        StringBuilder sb = new StringBuilder();
        if (title != null && !title.isEmpty()) {
            sb.append(title).append('\n');
        }
        if (description != null && !description.isEmpty()) {
            sb.append(description).append('\n');
        }
        return sb.append(url == null ? "" : url).toString();
    }
}
