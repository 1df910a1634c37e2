/*
 * Turns each view click into a call to the stored callback, passing the index fixed at
 * construction, so one callback can tell many clicked views apart.
 */
package kr.cyretro.atlantruck.generated.callback;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public interface IndexedClickCallback {
        void onIndexClick(int index, View v);
    }

    final int index;
    final IndexedClickCallback callback;

    public IndexedClickListener(IndexedClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        callback.onIndexClick(index, view);
    }
}
