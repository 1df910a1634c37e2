package kr.cyretro.atlantruck;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import navigation.AppNavigator;

@RunWith(AppTestRunner.class)
public class ProbeW9dTest {
    void go(int... events) throws Exception {
        AtlanSmart activity = TestApp.startHome().get();
        for (int e : events) {
            try {
                AppNavigator.getInstance().handleEvent(e);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            } catch (Throwable t) {
                System.out.println("PROBE event " + e + " threw");
                t.printStackTrace(System.out);
            }
            android.view.ViewGroup rv = ((kr.cyretro.atlantruck.basechapter.BaseChapterActivity) AppNavigator.getInstance().getCurrentChapter()).rootView;
            System.out.println("PROBE rv " + rv + " navi " + (rv == null ? null : rv.findViewById(R.id.iv_navi_icon)) + " " + (rv == null ? null : rv.findViewById(R.id.tvNavi)));
            System.out.println("PROBE after " + e + " state " + AppNavigator.getInstance().getCurrentStateId());
        }
    }
        @Test public void poi() throws Exception { go(24); }
    @Test public void route() throws Exception { go(12); }
    @Test public void drive() throws Exception { go(7, 105); }
    @Test public void free() throws Exception { go(107); }
    @Test public void around() throws Exception { go(139); }
}
