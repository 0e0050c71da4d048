// Stands in for Hyphenate (Easemob 3.x) EMOptions: kept, though only autoLogin has a meaning here
// (it is off in this app, so nothing logs in by itself).
package com.hyphenate.chat;

public class EMOptions {
    boolean acceptInvitationAlways = true;
    boolean autoTransferMessageAttachments = true;
    boolean autoDownloadThumbnail = true;
    boolean autoLogin = true;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setAutoTransferMessageAttachments(boolean value) {
        autoTransferMessageAttachments = value;
    }

    public void setAutoDownloadThumbnail(boolean value) {
        autoDownloadThumbnail = value;
    }

    public void setAutoLogin(boolean value) {
        autoLogin = value;
    }
}
