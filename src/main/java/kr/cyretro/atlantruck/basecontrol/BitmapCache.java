/*
 * Process-wide in-memory bitmap cache with two independent static tables, one keyed by integer id
 * and one by URL string, neither synchronized. Values are held through SoftReference, so the
 * garbage collector may drop a bitmap under memory pressure. The getters then return null and
 * remove the dead entry, so a later contains check reports false.
 */
package kr.cyretro.atlantruck.basecontrol;

import android.graphics.Bitmap;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapCache {

	/** args : [id][SoftReference<bitmap>] */
	private static HashMap<Integer, SoftReference<Bitmap>> bitmapsById = new HashMap<Integer, SoftReference<Bitmap>>();
	/** args : [url][SoftReference<bitmap>] */
	private static HashMap<String, SoftReference<Bitmap>> bitmapsByUrl = new HashMap<String, SoftReference<Bitmap>>();

	public static void clearAll() {
		bitmapsById.clear();
		bitmapsByUrl.clear();
	}

	/**
	 * Returns null when the id was never stored or its bitmap was collected, and in the second
	 * case also removes the entry.
	 */
	public static Bitmap getBitmapById(int id) {
		Bitmap result = null;
		Integer key = new Integer(id);

		if (bitmapsById.containsKey(key)) {
			SoftReference<Bitmap> ref = bitmapsById.get(key);
			if (ref != null) {
				result = ref.get();
				if (result == null) {
					bitmapsById.remove(key);
				}
			} else {
				bitmapsById.remove(key);
			}
		}
		return result;
	}

	/**
	 * Same lookup as by id, but it also logs which of the three outcomes occurred.
	 */
	public static Bitmap getBitmapByUrl(String key) {
		Bitmap result = null;
		if (bitmapsByUrl.containsKey(key)) {
			SoftReference<Bitmap> ref = bitmapsByUrl.get(key);
			if (ref != null) {
				result = ref.get();
				if (result == null) {
					bitmapsByUrl.remove(key);
					Log.e("imgcache", "bitmap in cache is removed... with key ="+key);
				}else {
					Log.e("imgcache", "bitmap in cache is not removed and used... with key ="+key);
				}
			} else {
				bitmapsByUrl.remove(key);
			}
		}else {
			Log.e("imgcache", "cache does not contain bm with key ="+key);
		}
		return result;
	}

	/**
	 * True only means an entry exists; its bitmap may already be collected, so callers must still
	 * null-check the getter.
	 */
	public static boolean containsId(int id) {
		return bitmapsById.containsKey(new Integer(id));
	}

	public static boolean containsUrl(String key) {
		return bitmapsByUrl.containsKey(key);
	}

	/**
	 * Replaces any earlier entry for the same id. A null bitmap is stored as a reference that the
	 * getter reports as a miss.
	 */
	public static void putById(int id, Bitmap bitmap) {
		bitmapsById.put(new Integer(id), new SoftReference<Bitmap>(bitmap));
	}

	public static void putByUrl(String key, Bitmap bitmap) {
		bitmapsByUrl.put(key, new SoftReference<Bitmap>(bitmap));
	}
}
