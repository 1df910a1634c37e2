/*
 * Size-bounded cache built on LinkedHashMap in access order, so every get or put moves an entry to
 * the most-recent end. After each insert, removeEldestEntry drops the least recently used entry
 * once size exceeds maxSize. If that entry's value is a BitmapDrawable, its bitmap is recycled
 * first.
 */
package kr.cyretro.atlantruck.obclass;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruBitmapCache<K, V> extends LinkedHashMap<K, V> {
    private static final float LOAD_FACTOR = 0.6F;
    private static final long SERIAL_VERSION_UID = 1L;
    private final int maxSize;

    public LruBitmapCache(int maxEntries) {
        super(calculateInitialCapacity(maxEntries), LOAD_FACTOR, true);

        this.maxSize = maxEntries;
    }

    private static int calculateInitialCapacity(int maxEntries) {
        if (maxEntries < 0) {
            throw new IllegalArgumentException( "capacity must not be negative: " + maxEntries );
        }

        // Sized so maxSize entries plus the one extra inserted before eviction fit without
        // resizing; for example, 30 entries gives (int)(30 / 0.6) + 2 = 52.
        return (int) (maxEntries / LOAD_FACTOR) + 2;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // With maxEntries 0, every insert is removed at once.
        if (size() > maxSize) {
            Object object = eldest.getValue();
            if(object instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable)object;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                // Recycling frees the pixels, so anything still drawing this drawable outside the
                // cache sees a recycled bitmap.
                bitmap.recycle();
            }

            return true;
        }
        return false;
    }
}
