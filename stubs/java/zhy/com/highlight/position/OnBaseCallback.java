// Stand-in for HighLight (zhy.com.highlight, isanwenyu 1.8.x API; not served): places a tip layout beside its
// highlighted view by filling MarginInfo; offset is the gap in pixels.
package zhy.com.highlight.position;

import zhy.com.highlight.HighLight;

public abstract class OnBaseCallback implements HighLight.OnPosCallback {
    protected float offset;

    public OnBaseCallback() {
    }

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }
}
