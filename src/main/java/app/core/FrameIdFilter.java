/*
 * Entry predicate tied to one camera frame, usable wherever a one-argument function over map
 * entries is expected. k returns a Boolean for each entry; mode is stored, but both branches apply
 * the same test.
 */
package app.core;

import com.priretia.bluetoothlive.model.CameraFrame;

import java.util.Map;

// Matches map entries whose key is not after the frame's id.
public final class FrameIdFilter extends p6.i_2 implements o6.l_2 {
    public final CameraFrame frame;
    public final int mode;

    public FrameIdFilter(CameraFrame cameraFrame, int i) {
        super(1);
        this.mode = i;
        this.frame = cameraFrame;
    }

    @Override
    public final Object k(Object obj) {
        switch(this.mode) {
            case 0: {
                Map.Entry mapEntry = (Map.Entry) obj;
                p6.h_2.e("it", mapEntry);
                Object key = mapEntry.getKey();
                p6.h_2.d("<get-key>(...)", key);
                // Keys must be numbers. With frame id 42, keys 40 and 42 match and key 43 does
                // not.
                return ((Number) key).longValue() <= frame.getId();
            }
            default: {
                Map.Entry mapEntry2 = (Map.Entry) obj;
                p6.h_2.e("it", mapEntry2);
                Object key2 = mapEntry2.getKey();
                p6.h_2.d("<get-key>(...)", key2);
                return ((Number) key2).longValue() <= frame.getId();
            }
        }
    }
}
