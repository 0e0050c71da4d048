// Stands in for Hyphenate (Easemob 3.x) EMMessageBody.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
