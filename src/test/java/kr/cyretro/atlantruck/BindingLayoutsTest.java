package kr.cyretro.atlantruck;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Every binding class in the build inflates its layout through its own inflate method and binds
 * it: a layout that lacks a view the binding looks up, or holds it as another type, fails here.
 * The data-binding layouts are inflated in each resource folder the mapper knows.
 */
@RunWith(AppTestRunner.class)
public class BindingLayoutsTest {
    private static final String PACKAGE = "kr.cyretro.atlantruck.databinding";

    /** The folder variants of the data-binding layouts, as qualifiers of this device. */
    private static final String[] VARIANTS = {"", "land", "xxxhdpi", "land-xxxhdpi", "ko-land-xxxhdpi"};

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // the app's views read the running activity (AtlanSmart.appContext) while they inflate
        Robolectric.buildActivity(AtlanSmart.class).setup();
        List<String> failures = new ArrayList<>();
        boolean mapperInBuild = classExists("kr.cyretro.atlantruck.DataBinderMapperImpl");
        int inflated = 0;
        for (String variant : VARIANTS) {
            RuntimeEnvironment.setQualifiers(variant.isEmpty() ? "port-mdpi" : variant);
            // bindings are inflated with the activity's context, which carries the app theme
            Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
            for (Class<?> binding : bindingClasses()) {
                boolean dataBinding = ViewDataBinding.class.isAssignableFrom(binding);
                // view bindings don't change with the folder; data bindings bind through the mapper
                if ((!dataBinding && !variant.isEmpty()) || (dataBinding && !mapperInBuild)) {
                    continue;
                }
                Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                try {
                    Object result = inflate.invoke(null, LayoutInflater.from(context), new FrameLayout(context), false);
                    if (result == null) {
                        failures.add(variant + " " + binding.getSimpleName() + ": no binding");
                    } else {
                        inflated++;
                    }
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    Throwable root = cause;
                    while (root.getCause() != null) {
                        root = root.getCause();
                    }
                    String failure = variant + " " + binding.getSimpleName() + ": " + cause + (root != cause ? " <- " + root : "");
                    failures.add(failure);
                }
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue("no binding class in the build", inflated > 0);
    }

    /** The binding classes of the build that inflate a layout of their own. */
    private static List<Class<?>> bindingClasses() throws Exception {
        ClassLoader loader = BindingLayoutsTest.class.getClassLoader();
        URL url = loader.getResource(PACKAGE.replace('.', '/'));
        List<Class<?>> out = new ArrayList<>();
        File[] files = new File(url.toURI()).listFiles();
        for (File file : files) {
            String name = file.getName();
            if (!name.endsWith(".class") || name.contains("$")) {
                continue;
            }
            Class<?> c = Class.forName(PACKAGE + "." + name.substring(0, name.length() - 6), false, loader);
            if (!ViewBinding.class.isAssignableFrom(c) || !hasInflate(c)) {
                continue;
            }
            out.add(c);
        }
        out.sort((a, b) -> a.getName().compareTo(b.getName()));
        return out;
    }

    private static boolean hasInflate(Class<?> c) {
        try {
            Method m = c.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return Modifier.isStatic(m.getModifiers());
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private static boolean classExists(String name) {
        try {
            Class.forName(name, false, BindingLayoutsTest.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
