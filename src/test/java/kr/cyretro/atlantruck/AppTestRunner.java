package kr.cyretro.atlantruck;

import java.lang.reflect.Method;

import javax.inject.Named;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric as the app's host: like a device, it installs the manifest's content providers
 * (Firebase's init provider) before the application starts.
 *
 * The engine library (stubs/engine) is loaded once per JVM, here, by the class loader that also
 * holds jni.Natives, which stays out of the sandboxes: a library binds to one class loader, and each
 * sandbox has its own. AtlanSmart's own System.loadLibrary call is then Robolectric's no-op, as it
 * is for the framework's classes, since AtlanSmart is instrumented like them.
 *
 * Each test runs in a sandbox of its own, a fresh app process.
 *
 * The server stand-in (package stubserver, stubs/server) also stays out of the sandboxes: one
 * server per JVM serves every test.
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        System.loadLibrary("atlanengine");
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass, defaultInjector()
                .bind(AndroidSandbox.TestEnvironmentSpec.class,
                        new AndroidSandbox.TestEnvironmentSpec(HostEnvironment.class))
                .build());
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("kr.cyretro.atlantruck.jni.Natives")
                .doNotAcquirePackage("stubserver")
                .addInstrumentedClass("kr.cyretro.atlantruck.AtlanSmart")
                // a sandbox of its own per test, as each start of the app is a new process: the
                // app's singletons (MgrConfig, AppState, the managers) start fresh
                .doNotAcquireClass("test.process." + method.getDeclaringClass().getName() + "." + method.getName())
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return DeviceLifecycle.class;
    }

    /**
     * Like a device: the media player opens every source (a 1 s clip), the device has an id, the app's
     * package has its signing certificate, and Retrofit hands its callbacks to the main thread (it does
     * so on Dalvik; each sandbox loads it anew).
     */
    public static class DeviceLifecycle extends DefaultTestLifecycle {
        private static final String VM = System.getProperty("java.vm.name");

        @Override
        public void beforeTest(Method method) {
            System.setProperty("java.vm.name", "Dalvik");
            super.beforeTest(method);
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            // a device has an id of its own
            android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID, "5f3c2a9e1b7d4c60");
            // and lists the app's signing certificate
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            org.robolectric.Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                    new android.content.pm.Signature[] {new android.content.pm.Signature("0a0b")};
        }

        @Override
        public void afterTest(Method method) {
            System.setProperty("java.vm.name", VM);
            super.afterTest(method);
        }
    }

    public static class HostEnvironment extends AndroidTestEnvironment {
        public HostEnvironment(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] plugins) {
            super(runtimeSdk, compileSdk, shadowProviders, plugins);
            setInstallContentProviders(true);
        }
    }
}
