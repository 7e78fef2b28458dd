// Stand-in for the PDF view library's scroll handle: the stand-in view does not scroll.
package scrolling;

import android.content.Context;

public final class ScrollHandle {
    public ScrollHandle(Context context) {
    }
}
